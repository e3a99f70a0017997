package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds seventeen views and defines no bind(View). Instances come from the public constructor,
 * which does no lookup or checking.
 */
public final class DialogHotelOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomAlerts;

  @NonNull
  public final ChipGroup cgLabels;

  @NonNull
  public final FlowLayout cgTags;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ScrollingPagerIndicator indicatorToursHotelImage;

  @NonNull
  public final LinearLayout indicatorToursHotelImageContainer;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final NestedScrollView nsvTourOverview;

  @NonNull
  public final RecyclerView richContentContainer;

  @NonNull
  public final LinearLayout shimmerComtainer;

  @NonNull
  public final RecyclerView topAlerts;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewInfo;

  @NonNull
  public final TextView tvTourCountryName;

  @NonNull
  public final TextView tvTourHotelName;

  @NonNull
  public final ViewPager2 vpToursHotelImage;

  /**
   * Arguments follow the field declaration order. Several share a type: three RecyclerViews
   * (bottomAlerts, richContentContainer, topAlerts), four TextViews, two LinearLayouts and two
   * ConstraintLayouts (rootView, modalHeader). Any swap within a group compiles and binds the
   * wrong view.
   */
  public DialogHotelOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomAlerts, @NonNull ChipGroup cgLabels, @NonNull FlowLayout cgTags,
      @NonNull ImageView close, @NonNull ScrollingPagerIndicator indicatorToursHotelImage,
      @NonNull LinearLayout indicatorToursHotelImageContainer,
      @NonNull ConstraintLayout modalHeader, @NonNull NestedScrollView nsvTourOverview,
      @NonNull RecyclerView richContentContainer, @NonNull LinearLayout shimmerComtainer,
      @NonNull RecyclerView topAlerts, @NonNull TextView tvRating, @NonNull TextView tvReviewInfo,
      @NonNull TextView tvTourCountryName, @NonNull TextView tvTourHotelName,
      @NonNull ViewPager2 vpToursHotelImage) {
    this.rootView = rootView;
    this.bottomAlerts = bottomAlerts;
    this.cgLabels = cgLabels;
    this.cgTags = cgTags;
    this.close = close;
    this.indicatorToursHotelImage = indicatorToursHotelImage;
    this.indicatorToursHotelImageContainer = indicatorToursHotelImageContainer;
    this.modalHeader = modalHeader;
    this.nsvTourOverview = nsvTourOverview;
    this.richContentContainer = richContentContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.topAlerts = topAlerts;
    this.tvRating = tvRating;
    this.tvReviewInfo = tvReviewInfo;
    this.tvTourCountryName = tvTourCountryName;
    this.tvTourHotelName = tvTourHotelName;
    this.vpToursHotelImage = vpToursHotelImage;
  }

  /**
   * Returns the rootView passed to the constructor, not modalHeader or nsvTourOverview.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
