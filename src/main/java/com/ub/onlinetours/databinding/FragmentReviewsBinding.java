package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Binds the reviews layout: food, room and service rating blocks, a price panel, a review list and
 * a nested toolbar. All fields are final and set once by the constructor.
 */
public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OLTButton addReviewButton;

  @NonNull
  public final ImageView blockFoodIcon;

  @NonNull
  public final TextView blockFoodTitle;

  @NonNull
  public final TextView blockFoodValue;

  @NonNull
  public final ImageView blockRoomIcon;

  @NonNull
  public final TextView blockRoomTitle;

  @NonNull
  public final TextView blockRoomValue;

  @NonNull
  public final ImageView blockServiceIcon;

  @NonNull
  public final TextView blockServiceTitle;

  @NonNull
  public final TextView blockServiceValue;

  @NonNull
  public final OLTButton btnBuyTour;

  @NonNull
  public final ConstraintLayout panelPriceButton;

  @NonNull
  public final ShimmerRecyclerView rvReviewContent;

  /**
   * A nested ItemStateErrorBinding, whatever the shimmer name suggests. Go by the type when
   * reaching its views.
   */
  @NonNull
  public final ItemStateErrorBinding shimmerPriceButton;

  /**
   * Likewise a nested ItemAlertInfoBinding, not a button view, so its views come through its own
   * fields.
   */
  @NonNull
  public final ItemAlertInfoBinding sortingButton;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView tvBuyHotelCost;

  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  @NonNull
  public final TextView tvRating;

  /**
   * Twenty positional arguments with repeated types (ImageView, TextView, OLTButton). A swapped
   * pair of one type compiles silently but binds the wrong view.
   */
  public FragmentReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull OLTButton addReviewButton, @NonNull ImageView blockFoodIcon,
      @NonNull TextView blockFoodTitle, @NonNull TextView blockFoodValue,
      @NonNull ImageView blockRoomIcon, @NonNull TextView blockRoomTitle,
      @NonNull TextView blockRoomValue, @NonNull ImageView blockServiceIcon,
      @NonNull TextView blockServiceTitle, @NonNull TextView blockServiceValue,
      @NonNull OLTButton btnBuyTour, @NonNull ConstraintLayout panelPriceButton,
      @NonNull ShimmerRecyclerView rvReviewContent,
      @NonNull ItemStateErrorBinding shimmerPriceButton,
      @NonNull ItemAlertInfoBinding sortingButton, @NonNull ViewToolbarBinding toolbar,
      @NonNull TextView tvBuyHotelCost, @NonNull TextView tvBuyHotelFrozenMiles,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.blockFoodIcon = blockFoodIcon;
    this.blockFoodTitle = blockFoodTitle;
    this.blockFoodValue = blockFoodValue;
    this.blockRoomIcon = blockRoomIcon;
    this.blockRoomTitle = blockRoomTitle;
    this.blockRoomValue = blockRoomValue;
    this.blockServiceIcon = blockServiceIcon;
    this.blockServiceTitle = blockServiceTitle;
    this.blockServiceValue = blockServiceValue;
    this.btnBuyTour = btnBuyTour;
    this.panelPriceButton = panelPriceButton;
    this.rvReviewContent = rvReviewContent;
    this.shimmerPriceButton = shimmerPriceButton;
    this.sortingButton = sortingButton;
    this.toolbar = toolbar;
    this.tvBuyHotelCost = tvBuyHotelCost;
    this.tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
