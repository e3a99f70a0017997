package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;
import com.ub.onlinetours.views.viewpager.ViewPagerIndicator;

/**
 * A single-layout binding with no variant; getRoot always returns the ConstraintLayout root.
 */
public final class ItemOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextViewWithIcons cancellationOption;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final CardView imageBlock;

  @NonNull
  public final ViewPagerIndicator imagePageIndicator;

  @NonNull
  public final LinearLayout imagePageIndicatorContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView ordersId;

  @NonNull
  public final RecyclerView recyclerAlert;

  @NonNull
  public final RecyclerView recyclerStatus;

  @NonNull
  public final OLTButton reviewsButton;

  @NonNull
  public final RecyclerView topRecyclerAlert;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Seven TextView parameters (amount through ordersId) and three RecyclerView parameters
   * (recyclerAlert, recyclerStatus, topRecyclerAlert) are assigned by position. Passing any of
   * them out of order compiles and binds the wrong view.
   */
  public ItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextViewWithIcons cancellationOption, @NonNull TextView date,
      @NonNull ImageView emptyImage, @NonNull TextView hotelName, @NonNull CardView imageBlock,
      @NonNull ViewPagerIndicator imagePageIndicator,
      @NonNull LinearLayout imagePageIndicatorContainer, @NonNull TextView location,
      @NonNull TextView mealType, @NonNull TextView operatorName, @NonNull TextView ordersId,
      @NonNull RecyclerView recyclerAlert, @NonNull RecyclerView recyclerStatus,
      @NonNull OLTButton reviewsButton, @NonNull RecyclerView topRecyclerAlert,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancellationOption = cancellationOption;
    this.date = date;
    this.emptyImage = emptyImage;
    this.hotelName = hotelName;
    this.imageBlock = imageBlock;
    this.imagePageIndicator = imagePageIndicator;
    this.imagePageIndicatorContainer = imagePageIndicatorContainer;
    this.location = location;
    this.mealType = mealType;
    this.operatorName = operatorName;
    this.ordersId = ordersId;
    this.recyclerAlert = recyclerAlert;
    this.recyclerStatus = recyclerStatus;
    this.reviewsButton = reviewsButton;
    this.topRecyclerAlert = topRecyclerAlert;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
