/*
 * Binds layout_search_criteria_bottom_sheet, a LinearLayout root with sixteen child views. They
 * include a top bar, a close button, MaterialCardView areas with their value texts, LinearLayout
 * containers and an OLTButton. Both inflate overloads inflate detached, attach to parent on
 * request and delegate to bind. bind looks up the sixteen ids in a fixed order and throws
 * NullPointerException naming the first one absent. The constructor itself stores its arguments
 * without checks.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class LayoutSearchCriteriaBottomSheetBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton btnFindTours;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialCardView countArea;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final MaterialCardView dateArea;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final MaterialCardView destinationArea;

  @NonNull
  public final TextView destinationValue;

  /**
   * hotelsDateArea and toursDateArea are LinearLayouts, while the other area fields are
   * MaterialCardViews.
   */
  @NonNull
  public final LinearLayout hotelsDateArea;

  @NonNull
  public final MaterialCardView livingDateArea;

  @NonNull
  public final TextView livingDateValue;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final LinearLayout tourParamsArea;

  @NonNull
  public final MaterialCardView touristArea;

  @NonNull
  public final TextView touristValue;

  @NonNull
  public final LinearLayout toursDateArea;

  /**
   * Takes seventeen views in the order bind passes them; nothing is checked here.
   */
  public LayoutSearchCriteriaBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull OLTButton btnFindTours, @NonNull ImageView closeButton,
      @NonNull MaterialCardView countArea, @NonNull TextView countValue,
      @NonNull MaterialCardView dateArea, @NonNull TextView dateValue,
      @NonNull MaterialCardView destinationArea, @NonNull TextView destinationValue,
      @NonNull LinearLayout hotelsDateArea, @NonNull MaterialCardView livingDateArea,
      @NonNull TextView livingDateValue, @NonNull ConstraintLayout topBarContainer,
      @NonNull LinearLayout tourParamsArea, @NonNull MaterialCardView touristArea,
      @NonNull TextView touristValue, @NonNull LinearLayout toursDateArea) {
    this.rootView = rootView;
    this.btnFindTours = btnFindTours;
    this.closeButton = closeButton;
    this.countArea = countArea;
    this.countValue = countValue;
    this.dateArea = dateArea;
    this.dateValue = dateValue;
    this.destinationArea = destinationArea;
    this.destinationValue = destinationValue;
    this.hotelsDateArea = hotelsDateArea;
    this.livingDateArea = livingDateArea;
    this.livingDateValue = livingDateValue;
    this.topBarContainer = topBarContainer;
    this.tourParamsArea = tourParamsArea;
    this.touristArea = touristArea;
    this.touristValue = touristValue;
    this.toursDateArea = toursDateArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCriteriaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCriteriaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root stays the inflated layout for bind even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_search_criteria_bottom_sheet, parent, false);
    if (attachToParent) {
      // addView is called on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCriteriaBottomSheetBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_find_tours;
      OLTButton btnFindTours = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTours == null) {
        break missingId;
      }

      // This id is camelCase, closeButton, while the rest use snake_case; the layout must spell it
      // exactly so.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.count_area;
      // findChildViewById searches the whole tree under rootView, so a value text nested inside
      // its card area is still found.
      MaterialCardView countArea = ViewBindings.findChildViewById(rootView, id);
      if (countArea == null) {
        break missingId;
      }

      id = R.id.count_value;
      TextView countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.date_area;
      MaterialCardView dateArea = ViewBindings.findChildViewById(rootView, id);
      if (dateArea == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.destination_area;
      MaterialCardView destinationArea = ViewBindings.findChildViewById(rootView, id);
      if (destinationArea == null) {
        break missingId;
      }

      id = R.id.destination_value;
      TextView destinationValue = ViewBindings.findChildViewById(rootView, id);
      if (destinationValue == null) {
        break missingId;
      }

      id = R.id.hotels_date_area;
      LinearLayout hotelsDateArea = ViewBindings.findChildViewById(rootView, id);
      if (hotelsDateArea == null) {
        break missingId;
      }

      id = R.id.living_date_area;
      MaterialCardView livingDateArea = ViewBindings.findChildViewById(rootView, id);
      if (livingDateArea == null) {
        break missingId;
      }

      id = R.id.living_date_value;
      TextView livingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (livingDateValue == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tour_params_area;
      LinearLayout tourParamsArea = ViewBindings.findChildViewById(rootView, id);
      if (tourParamsArea == null) {
        break missingId;
      }

      id = R.id.tourist_area;
      MaterialCardView touristArea = ViewBindings.findChildViewById(rootView, id);
      if (touristArea == null) {
        break missingId;
      }

      id = R.id.tourist_value;
      TextView touristValue = ViewBindings.findChildViewById(rootView, id);
      if (touristValue == null) {
        break missingId;
      }

      id = R.id.tours_date_area;
      LinearLayout toursDateArea = ViewBindings.findChildViewById(rootView, id);
      if (toursDateArea == null) {
        break missingId;
      }

      // Argument order must match the constructor. Many arguments share a type, so a swap would
      // compile but attach views to the wrong fields.
      return new LayoutSearchCriteriaBottomSheetBinding((LinearLayout) rootView, btnFindTours, closeButton, countArea, countValue, dateArea, dateValue, destinationArea, destinationValue, hotelsDateArea, livingDateArea, livingDateValue, topBarContainer, tourParamsArea, touristArea, touristValue, toursDateArea);
    }
    // Reached only by a break. For example, if only tourist_value is missing, the fourteen lookups
    // before it pass and the message ends with id/tourist_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
