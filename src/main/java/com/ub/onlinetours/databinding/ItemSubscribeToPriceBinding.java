package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Holds the subscribe-to-price item: a linear root and thirteen child views, all declared
 * non-null. There is no classId, so getRoot returns rootView directly.
 */
public final class ItemSubscribeToPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView descriptionPrice;

  @NonNull
  public final TextView priceDiff;

  @NonNull
  public final ConstraintLayout priceDiffContainer;

  @NonNull
  public final ImageView priceDiffLeftIcon;

  @NonNull
  public final ImageView priceDiffRightIcon;

  @NonNull
  public final RecyclerView recyclerSummaryFeatures;

  @NonNull
  public final ConstraintLayout subscribeToHotelBlock;

  @NonNull
  public final ShapeableImageView subscribeToPriceImage;

  @NonNull
  public final TextView subscribeToPriceSubtitle;

  @NonNull
  public final TextView subscribeToPriceTitle;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final OLTButton viewToursButton;

  /**
   * Takes the root and then the children in field order. Several neighbours share a type
   * (TextView, ImageView, ConstraintLayout), so swapping two arguments of the same type still
   * compiles and binds the wrong view.
   */
  public ItemSubscribeToPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPrice, @NonNull TextView descriptionPrice,
      @NonNull TextView priceDiff, @NonNull ConstraintLayout priceDiffContainer,
      @NonNull ImageView priceDiffLeftIcon, @NonNull ImageView priceDiffRightIcon,
      @NonNull RecyclerView recyclerSummaryFeatures, @NonNull ConstraintLayout subscribeToHotelBlock,
      @NonNull ShapeableImageView subscribeToPriceImage, @NonNull TextView subscribeToPriceSubtitle,
      @NonNull TextView subscribeToPriceTitle, @NonNull TextView updateTime,
      @NonNull OLTButton viewToursButton) {
    this.rootView = rootView;
    this.currentPrice = currentPrice;
    this.descriptionPrice = descriptionPrice;
    this.priceDiff = priceDiff;
    this.priceDiffContainer = priceDiffContainer;
    this.priceDiffLeftIcon = priceDiffLeftIcon;
    this.priceDiffRightIcon = priceDiffRightIcon;
    this.recyclerSummaryFeatures = recyclerSummaryFeatures;
    this.subscribeToHotelBlock = subscribeToHotelBlock;
    this.subscribeToPriceImage = subscribeToPriceImage;
    this.subscribeToPriceSubtitle = subscribeToPriceSubtitle;
    this.subscribeToPriceTitle = subscribeToPriceTitle;
    this.updateTime = updateTime;
    this.viewToursButton = viewToursButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
