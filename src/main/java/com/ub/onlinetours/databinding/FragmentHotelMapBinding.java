/*
 * Binds the fragment_hotel_map layout to a holder of twenty views under a FrameLayout root. Among
 * them are a MapView, a HotelOnMapCardView, five CardViews, zoom ImageViews, and placeholder texts
 * with an OLTButton. inflate builds the tree and passes its root to bind, which finds each ID in a
 * fixed order and throws for the first one absent. Several fields are named differently from the
 * IDs they are read from, so a missing-view message names the layout ID, not the field.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentHotelMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout appBarContainer;

  /**
   * bottomSheet and bottomSheetContainer come from separate IDs, bottom_sheet and
   * bottom_sheet_container, and both must exist.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FrameLayout handler;

  @NonNull
  public final HotelOnMapCardView hotelCard;

  @NonNull
  public final ConstraintLayout innerContainer;

  /**
   * Typed CardView, and read from the button_back ID rather than one named after the field.
   */
  @NonNull
  public final CardView ivBackarrow;

  /**
   * A CardView read from the filter_request ID.
   */
  @NonNull
  public final CardView ivFilters;

  /**
   * A CardView read from the layout_search_request ID.
   */
  @NonNull
  public final CardView ivSearch;

  /**
   * A CardView read from the loader ID.
   */
  @NonNull
  public final CardView loaderContainer;

  /**
   * Only located here. This class makes no MapView lifecycle calls, which the Maps SDK expects the
   * hosting code to forward.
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

  /**
   * Read from zoom_bar_hotel_map. The zoom_minus and zoom_plus ImageViews are separate fields,
   * found by their own IDs.
   */
  @NonNull
  public final ConstraintLayout zoomBarHotelMap;

  @NonNull
  public final ImageView zoomMinus;

  @NonNull
  public final ImageView zoomPlus;

  /**
   * Assigns all twenty views as passed, with no null checks; only bind enforces that each was
   * found.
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

  @NonNull
  public static FragmentHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added by the next lines,
    // which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hotel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHotelMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break leaves the first missing one for the
    // message. For example, with no loader view the eleven earlier lookups succeed and the message
    // names loader, not loaderContainer.
    missingId: {
      id = R.id.app_bar_container;
      LinearLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.handler;
      FrameLayout handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.hotel_card;
      // Typed as HotelOnMapCardView. A different view class at hotel_card fails with
      // ClassCastException at this assignment, rather than with the missing-view message.
      HotelOnMapCardView hotelCard = ViewBindings.findChildViewById(rootView, id);
      if (hotelCard == null) {
        break missingId;
      }

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.button_back;
      CardView ivBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackarrow == null) {
        break missingId;
      }

      id = R.id.filter_request;
      CardView ivFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivFilters == null) {
        break missingId;
      }

      id = R.id.layout_search_request;
      CardView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loader;
      CardView loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      CardView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      OLTButton placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholder_subtitle;
      TextView placeholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSubtitle == null) {
        break missingId;
      }

      id = R.id.placeholder_title;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      id = R.id.zoom_bar_hotel_map;
      ConstraintLayout zoomBarHotelMap = ViewBindings.findChildViewById(rootView, id);
      if (zoomBarHotelMap == null) {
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

      // Reached only when all twenty lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new FragmentHotelMapBinding((FrameLayout) rootView, appBarContainer, bottomSheet, bottomSheetContainer, filterIcon, filterText, handler, hotelCard, innerContainer, ivBackarrow, ivFilters, ivSearch, loaderContainer, mapView, placeholder, placeholderButton, placeholderSubtitle, placeholderTitle, zoomBarHotelMap, zoomMinus, zoomPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial holder, so any returned binding has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
