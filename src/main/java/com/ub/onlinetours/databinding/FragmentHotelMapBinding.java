package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.ub.onlinetours.ui.hotelmap.view.HotelOnMapCardView;
import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Holds references only. Nothing here sets listeners, map state or visibility, so all behaviour
 * comes from whoever holds this object.
 */
public final class FragmentHotelMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout appBarContainer;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  /**
   * handler is a FrameLayout, not an android.os.Handler. Don't post work to it expecting
   * message-queue behaviour.
   */
  @NonNull
  public final FrameLayout handler;

  @NonNull
  public final HotelOnMapCardView hotelCard;

  @NonNull
  public final ConstraintLayout innerContainer;

  /**
   * Five fields here are CardViews: ivBackarrow, ivFilters, ivSearch, loaderContainer and
   * placeholder. ivBackarrow is an ImageView in the gallery binding, so don't share casts between
   * the two.
   */
  @NonNull
  public final CardView ivBackarrow;

  @NonNull
  public final CardView ivFilters;

  @NonNull
  public final CardView ivSearch;

  @NonNull
  public final CardView loaderContainer;

  /**
   * A Google Maps MapView only draws and releases resources when the host forwards its lifecycle
   * calls to it. This binding forwards none of them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView placeholder;

  @NonNull
  public final OLTButton placeholderButton;

  @NonNull
  public final TextView placeholderSubtitle;

  @NonNull
  public final TextView placeholderTitle;

  @NonNull
  public final ConstraintLayout zoomBarHotelMap;

  @NonNull
  public final ImageView zoomMinus;

  @NonNull
  public final ImageView zoomPlus;

  /**
   * Five CardViews, three TextViews, three ImageViews and three FrameLayouts are passed by
   * position. Swapping two of the same type compiles and silently binds the wrong view.
   */
  public FragmentHotelMapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appBarContainer, @NonNull FrameLayout bottomSheet,
      @NonNull LinearLayout bottomSheetContainer, @NonNull ImageView filterIcon,
      @NonNull TextView filterText, @NonNull FrameLayout handler,
      @NonNull HotelOnMapCardView hotelCard, @NonNull ConstraintLayout innerContainer,
      @NonNull CardView ivBackarrow, @NonNull CardView ivFilters, @NonNull CardView ivSearch,
      @NonNull CardView loaderContainer, @NonNull MapView mapView, @NonNull CardView placeholder,
      @NonNull OLTButton placeholderButton, @NonNull TextView placeholderSubtitle,
      @NonNull TextView placeholderTitle, @NonNull ConstraintLayout zoomBarHotelMap,
      @NonNull ImageView zoomMinus, @NonNull ImageView zoomPlus) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.handler = handler;
    this.hotelCard = hotelCard;
    this.innerContainer = innerContainer;
    this.ivBackarrow = ivBackarrow;
    this.ivFilters = ivFilters;
    this.ivSearch = ivSearch;
    this.loaderContainer = loaderContainer;
    this.mapView = mapView;
    this.placeholder = placeholder;
    this.placeholderButton = placeholderButton;
    this.placeholderSubtitle = placeholderSubtitle;
    this.placeholderTitle = placeholderTitle;
    this.zoomBarHotelMap = zoomBarHotelMap;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
