/*
 * Binds item_social, a CardView root with an icon and a name text view. inflate inflates detached,
 * optionally attaches to parent and delegates to bind. bind checks close, then text_promo, stores
 * them as iconSocial and nameSocial, and throws NullPointerException naming the first id not
 * found.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemSocialBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconSocial;

  @NonNull
  public final TextView nameSocial;

  public ItemSocialBinding(@NonNull CardView rootView, @NonNull ImageView iconSocial,
      @NonNull TextView nameSocial, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.iconSocial = iconSocial;
    this.nameSocial = nameSocial;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Field names differ from the layout ids: iconSocial comes from close and nameSocial from
   * text_promo. Renaming either id in item_social makes bind throw.
   */
  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView iconSocial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSocial == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView nameSocial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameSocial == null) {
        break missingId;
      }

      // classId is always 1 on this path, and the root must be a CardView or the cast throws.
      return new ItemSocialBinding((CardView) rootView, iconSocial, nameSocial, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_social, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
