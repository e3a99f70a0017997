package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Final references to the tour overview screen's views, all assigned once in the constructor and
 * never reassigned here.
 */
public final class ActivityTourOverviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView banner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final RecyclerView bottomAlerts;

  @NonNull
  public final OLTButton btnBuyTour;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ChipGroup cgLabels;

  @NonNull
  public final FlowLayout cgTags;

  @NonNull
  public final ScrollingPagerIndicator indicatorToursHotelImage;

  @NonNull
  public final LinearLayout indicatorToursHotelImageContainer;

  @NonNull
  public final ImageView ivAddFavorite;

  @NonNull
  public final LinearLayout llShieldAnchor;

  @NonNull
  public final NestedScrollView nsvTourOverview;

  @NonNull
  public final ConstraintLayout panelPriceButton;

  @NonNull
  public final RecyclerView richContentContainer;

  @NonNull
  public final LinearLayout shimmerComtainer;

  /**
   * Typed as ItemStateErrorBinding, a nested binding and not a View; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ItemStateErrorBinding shimmerPriceButton;

  @NonNull
  public final TextView titleVisa;

  /**
   * Also a nested binding, distinct from any Toolbar view.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final RecyclerView topAlerts;

  @NonNull
  public final TextView tvBuyHotelCost;

  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewInfo;

  @NonNull
  public final TextView tvTourCountryName;

  @NonNull
  public final TextView tvTourHotelName;

  @NonNull
  public final ConstraintLayout visaShield;

  @NonNull
  public final ViewPager2 vpToursHotelImage;

  public ActivityTourOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView banner, @NonNull ImageView bannerImage,
      @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle,
      @NonNull RecyclerView bottomAlerts, @NonNull OLTButton btnBuyTour,
      @NonNull LinearLayout buttonsContainer, @NonNull ChipGroup cgLabels,
      @NonNull FlowLayout cgTags, @NonNull ScrollingPagerIndicator indicatorToursHotelImage,
      @NonNull LinearLayout indicatorToursHotelImageContainer, @NonNull ImageView ivAddFavorite,
      @NonNull LinearLayout llShieldAnchor, @NonNull NestedScrollView nsvTourOverview,
      @NonNull ConstraintLayout panelPriceButton, @NonNull RecyclerView richContentContainer,
      @NonNull LinearLayout shimmerComtainer, @NonNull ItemStateErrorBinding shimmerPriceButton,
      @NonNull TextView titleVisa, @NonNull ViewToolbarBinding toolbar,
      @NonNull RecyclerView topAlerts, @NonNull TextView tvBuyHotelCost,
      @NonNull TextView tvBuyHotelFrozenMiles, @NonNull TextView tvRating,
      @NonNull TextView tvReviewInfo, @NonNull TextView tvTourCountryName,
      @NonNull TextView tvTourHotelName, @NonNull ConstraintLayout visaShield,
      @NonNull ViewPager2 vpToursHotelImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.bottomAlerts = bottomAlerts;
    this.btnBuyTour = btnBuyTour;
    this.buttonsContainer = buttonsContainer;
    this.cgLabels = cgLabels;
    this.cgTags = cgTags;
    this.indicatorToursHotelImage = indicatorToursHotelImage;
    this.indicatorToursHotelImageContainer = indicatorToursHotelImageContainer;
    this.ivAddFavorite = ivAddFavorite;
    this.llShieldAnchor = llShieldAnchor;
    this.nsvTourOverview = nsvTourOverview;
    this.panelPriceButton = panelPriceButton;
    this.richContentContainer = richContentContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.shimmerPriceButton = shimmerPriceButton;
    this.titleVisa = titleVisa;
    this.toolbar = toolbar;
    this.topAlerts = topAlerts;
    this.tvBuyHotelCost = tvBuyHotelCost;
    this.tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles;
    this.tvRating = tvRating;
    this.tvReviewInfo = tvReviewInfo;
    this.tvTourCountryName = tvTourCountryName;
    this.tvTourHotelName = tvTourHotelName;
    this.visaShield = visaShield;
    this.vpToursHotelImage = vpToursHotelImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
