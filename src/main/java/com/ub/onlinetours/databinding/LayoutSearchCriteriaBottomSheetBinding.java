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

/**
 * Holds the search-criteria bottom sheet: a linear root and sixteen child views, all declared
 * non-null. There is no classId.
 */
public final class LayoutSearchCriteriaBottomSheetBinding implements ViewBinding {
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
   * Takes the children in field order after the root. Five MaterialCardView, five TextView and
   * three LinearLayout arguments are interleaved, so swapping two of the same type still compiles
   * and silently binds the wrong view.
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
}
