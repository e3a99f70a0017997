/*
 * Binds item_state_error, keeping only its LinearLayout root. bind still requires cardView_price2
 * to exist and throws NullPointerException naming it when it does not. Otherwise it records
 * classId 3.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemStateErrorBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final LinearLayout rootView;

  public ItemStateErrorBinding(@NonNull LinearLayout rootView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView_price2;
      // Looked up only as a presence check; the card is not stored.
      CardView cardViewPrice2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrice2 == null) {
        break missingId;
      }

      return new ItemStateErrorBinding((LinearLayout) rootView, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
