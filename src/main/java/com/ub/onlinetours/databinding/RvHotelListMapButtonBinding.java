/*
 * Binds the rv_hotel_list_map_button layout, a ConstraintLayout root around a single CardView with
 * id bottom_float_panel. inflate creates the views and passes the root to bind, which finds that
 * card or throws a NullPointerException naming the id. Both fields are final and are set once, in
 * the constructor.
 */
package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvHotelListMapButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final CardView bottomFloatPanel;

    public RvHotelListMapButtonBinding(ConstraintLayout rootView, CardView bottomFloatPanel) {
        this.rootView = rootView;
        this.bottomFloatPanel = bottomFloatPanel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvHotelListMapButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHotelListMapButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind; when
    // attachToParent is true, the root is added to the parent explicitly, and the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.rv_hotel_list_map_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHotelListMapButtonBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to R.id.bottom_float_panel, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.bottom_float_panel;
      CardView bottomFloatPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatPanel == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new RvHotelListMapButtonBinding((ConstraintLayout) rootView, bottomFloatPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
