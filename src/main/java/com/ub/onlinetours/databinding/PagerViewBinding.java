/*
 * Groups the views of the map's hotel card: a CardView root and sixteen other views, such as the
 * photo pager with its indicator, the discount badge, the tag chips and the price, rating and name
 * texts. It has no inflate or bind. The caller finds each view and passes them all to the public
 * constructor, which only stores them.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.chip.Chip;
import com.ub.onlinetours.views.discount.DiscountView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The views of the map's hotel card (layout pager_view); the card looks them up itself.
 */
public final class PagerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DiscountView badgeDiscount;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final ImageView imageFavorite;

  /**
   * A second CardView field, separate from rootView; getRoot returns rootView, not this one.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final CardView tagAeroflot;

  @NonNull
  public final Chip tagPremium;

  @NonNull
  public final Chip tagQuick;

  @NonNull
  public final Chip tagRecommended;

  @NonNull
  public final TextView tvCountReviews;

  @NonNull
  public final TextView tvHotelDuration;

  @NonNull
  public final TextView tvHotelMilesDiscount2;

  @NonNull
  public final TextView tvHotelPrice;

  @NonNull
  public final TextView tvHotelRating;

  @NonNull
  public final TextView tvToursHotelName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the field order. Six TextViews and three Chips sit next to each other, so the
   * compiler cannot catch two views of the same type being swapped, and nothing here checks the
   * views.
   */
  public PagerViewBinding(@NonNull CardView rootView,
      @NonNull DiscountView badgeDiscount,
      @NonNull LinearLayout indicatorLayout,
      @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull ImageView imageFavorite,
      @NonNull CardView rootLayout,
      @NonNull CardView tagAeroflot,
      @NonNull Chip tagPremium,
      @NonNull Chip tagQuick,
      @NonNull Chip tagRecommended,
      @NonNull TextView tvCountReviews,
      @NonNull TextView tvHotelDuration,
      @NonNull TextView tvHotelMilesDiscount2,
      @NonNull TextView tvHotelPrice,
      @NonNull TextView tvHotelRating,
      @NonNull TextView tvToursHotelName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.badgeDiscount = badgeDiscount;
    this.indicatorLayout = indicatorLayout;
    this.pagerIndicator = pagerIndicator;
    this.imageFavorite = imageFavorite;
    this.rootLayout = rootLayout;
    this.tagAeroflot = tagAeroflot;
    this.tagPremium = tagPremium;
    this.tagQuick = tagQuick;
    this.tagRecommended = tagRecommended;
    this.tvCountReviews = tvCountReviews;
    this.tvHotelDuration = tvHotelDuration;
    this.tvHotelMilesDiscount2 = tvHotelMilesDiscount2;
    this.tvHotelPrice = tvHotelPrice;
    this.tvHotelRating = tvHotelRating;
    this.tvToursHotelName = tvToursHotelName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root passed as the constructor's first argument, typed as CardView so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
