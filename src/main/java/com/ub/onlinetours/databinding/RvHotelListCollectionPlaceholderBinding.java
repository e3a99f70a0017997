/*
 * Binds the rv_hotel_list_collection_placeholder layout, a ConstraintLayout root holding one
 * LinearLayout with id button, through the usual flow: inflate builds the tree and passes its root
 * to bind, which looks up that single child. If the child is absent, bind throws a
 * NullPointerException naming its id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvHotelListCollectionPlaceholderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * A LinearLayout despite its name; the layout gives it the id button, so no Button class is
     * involved.
     */
    public final LinearLayout button;

    public RvHotelListCollectionPlaceholderBinding(ConstraintLayout rootView,
                                                    LinearLayout button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvHotelListCollectionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHotelListCollectionPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is not left to the inflater; a non-null parent only provides layout params, and
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.rv_hotel_list_collection_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHotelListCollectionPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The block has one lookup; if button is absent, control leaves with id set to R.id.button,
    // and the code after the block builds the error.
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other class makes the cast throw.
      return new RvHotelListCollectionPlaceholderBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
