/*
 * Binds the fragment_hotel_overview_on_map layout to a holder of six views under a FrameLayout
 * root. These are an app bar container, an inner FrameLayout, a CardView back control, a MapView
 * and two zoom ImageViews. inflate builds the tree and calls bind on its root, which looks the IDs
 * up in order and throws naming the first absent one.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentHotelOverviewOnMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout appBarContainer;

  @NonNull
  public final FrameLayout innerContainer;

  /**
   * A CardView read from the tvBack ID, so the missing-view message for this field names tvBack.
   */
  @NonNull
  public final CardView ivBackarrow;

  /**
   * Only located here. This class makes no MapView lifecycle calls, which the Maps SDK expects the
   * hosting code to forward.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView zoomMinus;

  @NonNull
  public final ImageView zoomPlus;

  public FragmentHotelOverviewOnMapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appBarContainer, @NonNull FrameLayout innerContainer,
      @NonNull CardView ivBackarrow, @NonNull MapView mapView, @NonNull ImageView zoomMinus,
      @NonNull ImageView zoomPlus) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.innerContainer = innerContainer;
    this.ivBackarrow = ivBackarrow;
    this.mapView = mapView;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelOverviewOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelOverviewOnMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true the next lines add the root, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hotel_overview_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelOverviewOnMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the ID of the view that was not found. For
    // example, it carries inner_container when app_bar_container was found but the next view was
    // not.
    missingId: {
      id = R.id.app_bar_container;
      LinearLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.inner_container;
      FrameLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CardView ivBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackarrow == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.zoom_minus;
      ImageView zoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (zoomMinus == null) {
        break missingId;
      }

      id = R.id.zoom_plus;
      ImageView zoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (zoomPlus == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentHotelOverviewOnMapBinding((FrameLayout) rootView, appBarContainer, innerContainer, ivBackarrow, mapView, zoomMinus, zoomPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
