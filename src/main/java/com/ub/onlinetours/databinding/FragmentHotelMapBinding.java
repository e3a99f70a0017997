package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.ub.onlinetours.R;
import com.ub.onlinetours.ui.hotelmap.view.HotelOnMapCardView;

/**
 * The views of the results map screen (layout fragment_hotel_map).
 */
public final class FragmentHotelMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final CardView filtersButton;

  @NonNull
  public final ImageView filtersIcon;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final TextView hotelCounter;

  @NonNull
  public final HotelOnMapCardView hotelPage;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final Button placeholderButton;

  @NonNull
  public final TextView placeholderSubtitle;

  @NonNull
  public final TextView placeholderTitle;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout zoomBarHotelMap;

  @NonNull
  public final ImageView zoomMinus;

  @NonNull
  public final ImageView zoomPlus;

  public FragmentHotelMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton,
      @NonNull FrameLayout bottomSheet,
      @NonNull LinearLayout bottomSheetContainer,
      @NonNull CardView filtersButton,
      @NonNull ImageView filtersIcon,
      @NonNull TextView filtersText,
      @NonNull TextView hotelCounter,
      @NonNull HotelOnMapCardView hotelPage,
      @NonNull LinearLayout innerContainer,
      @NonNull ProgressBar loader,
      @NonNull MapView mapView,
      @NonNull LinearLayout placeholder,
      @NonNull Button placeholderButton,
      @NonNull TextView placeholderSubtitle,
      @NonNull TextView placeholderTitle,
      @NonNull LinearLayout searchBar,
      @NonNull ImageView searchButton,
      @NonNull LinearLayout zoomBarHotelMap,
      @NonNull ImageView zoomMinus,
      @NonNull ImageView zoomPlus) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
    this.filtersButton = filtersButton;
    this.filtersIcon = filtersIcon;
    this.filtersText = filtersText;
    this.hotelCounter = hotelCounter;
    this.hotelPage = hotelPage;
    this.innerContainer = innerContainer;
    this.loader = loader;
    this.mapView = mapView;
    this.placeholder = placeholder;
    this.placeholderButton = placeholderButton;
    this.placeholderSubtitle = placeholderSubtitle;
    this.placeholderTitle = placeholderTitle;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.zoomBarHotelMap = zoomBarHotelMap;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.filter_request;
      CardView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.filters_icon;
      ImageView filtersIcon = ViewBindings.findChildViewById(rootView, id);
      if (filtersIcon == null) {
        break missingId;
      }

      id = R.id.filters_text;
      TextView filtersText = ViewBindings.findChildViewById(rootView, id);
      if (filtersText == null) {
        break missingId;
      }

      id = R.id.hotel_counter;
      TextView hotelCounter = ViewBindings.findChildViewById(rootView, id);
      if (hotelCounter == null) {
        break missingId;
      }

      id = R.id.hotel_page;
      HotelOnMapCardView hotelPage = ViewBindings.findChildViewById(rootView, id);
      if (hotelPage == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_button;
      Button placeholderButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_search_request;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.button_search_form;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.zoom_bar_hotel_map;
      LinearLayout zoomBarHotelMap = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentHotelMapBinding((CoordinatorLayout) rootView, backButton, bottomSheet, bottomSheetContainer, filtersButton, filtersIcon, filtersText, hotelCounter, hotelPage, innerContainer, loader, mapView, placeholder, placeholderButton, placeholderSubtitle, placeholderTitle, searchBar, searchButton, zoomBarHotelMap, zoomMinus, zoomPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
