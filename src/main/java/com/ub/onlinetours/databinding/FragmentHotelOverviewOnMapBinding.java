package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * innerContainer is a FrameLayout here but a ConstraintLayout in the hotel map binding, so
 * constraint code can't be shared between the two screens.
 */
public final class FragmentHotelOverviewOnMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout appBarContainer;

  @NonNull
  public final FrameLayout innerContainer;

  @NonNull
  public final CardView ivBackarrow;

  /**
   * This MapView needs the host's lifecycle calls forwarded to it, as the one on the hotel map
   * screen does. Holding the reference alone starts nothing.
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
}
