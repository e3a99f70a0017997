package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

/**
 * Holds the summary item: a constraint root and fourteen child views, all declared non-null.
 */
public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider16;

  @NonNull
  public final ConstraintLayout infoBlockSummary;

  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final LinearLayout llShieldAnchor;

  @NonNull
  public final ConstraintLayout roomInfoBlock;

  @NonNull
  public final ShimmerRecyclerView rvSummaryFeatures;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView titleVisa;

  @NonNull
  public final TextView tourName;

  @NonNull
  public final TextView tvHotelInfoText;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final ConstraintLayout visaShield;

  /**
   * Takes the root and then the children in field order. Six TextViews, three ConstraintLayouts
   * and two ImageViews sit among them, so same-typed arguments can be swapped without a compile
   * error.
   */
  public ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView description, @NonNull View divider16,
      @NonNull ConstraintLayout infoBlockSummary, @NonNull ImageView ivHotelImage,
      @NonNull LinearLayout llShieldAnchor, @NonNull ConstraintLayout roomInfoBlock,
      @NonNull ShimmerRecyclerView rvSummaryFeatures, @NonNull TextView summaryTitle,
      @NonNull TextView titleVisa, @NonNull TextView tourName, @NonNull TextView tvHotelInfoText,
      @NonNull TextView tvHotelName, @NonNull ConstraintLayout visaShield) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.divider16 = divider16;
    this.infoBlockSummary = infoBlockSummary;
    this.ivHotelImage = ivHotelImage;
    this.llShieldAnchor = llShieldAnchor;
    this.roomInfoBlock = roomInfoBlock;
    this.rvSummaryFeatures = rvSummaryFeatures;
    this.summaryTitle = summaryTitle;
    this.titleVisa = titleVisa;
    this.tourName = tourName;
    this.tvHotelInfoText = tvHotelInfoText;
    this.tvHotelName = tvHotelName;
    this.visaShield = visaShield;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
