/*
 * Binds a contact card's icon and name under a CardView root. bind tries the two ids in order and
 * keeps the id it is looking for in id. A break out of the labelled block therefore leaves id
 * naming the missing view for the exception message.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.onlinetours.R;

/**
 * One contact card of the help screen (item_contacts): an icon and a name.
 */
public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconSocial;

  @NonNull
  public final TextView nameSocial;

  private ItemContactsBinding(@NonNull CardView rootView, @NonNull ImageView iconSocial,
      @NonNull TextView nameSocial) {
    this.rootView = rootView;
    this.iconSocial = iconSocial;
    this.nameSocial = nameSocial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and reaches the throw; if icon_social is missing,
    // name_social is never looked up.
    missingId: {
      id = R.id.icon_social;
      ImageView iconSocial = ViewBindings.findChildViewById(rootView, id);
      if (iconSocial == null) {
        break missingId;
      }
      id = R.id.name_social;
      TextView nameSocial = ViewBindings.findChildViewById(rootView, id);
      if (nameSocial == null) {
        break missingId;
      }
      // The root must be a CardView; a root of any other type throws ClassCastException here.
      return new ItemContactsBinding((CardView) rootView, iconSocial, nameSocial);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
