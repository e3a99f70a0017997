package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.progress.ProgressView;

/**
 * Binds the tours-group layout: alert, fast-filter and tour lists, a hotel summary block, a visa
 * shield and a nested toolbar. Every field is final and fixed at construction.
 */
public final class FragmentToursGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView alertRecycler;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final OLTButton clearFiltersButton;

  @NonNull
  public final ConstraintLayout clearFiltersPanel;

  @NonNull
  public final TextView description;

  /**
   * divider14 and divider16 are plain View, so only View methods apply to them.
   */
  @NonNull
  public final View divider14;

  @NonNull
  public final View divider16;

  @NonNull
  public final RecyclerView fastFilterRecycler;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout infoBlockSummary;

  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final LinearLayout llShieldAnchor;

  /**
   * Typed as the app's ProgressView, not a platform ProgressBar.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ConstraintLayout roomInfoBlock;

  @NonNull
  public final RecyclerView rvGroupTours;

  /**
   * Only this list is a ShimmerRecyclerView. alertRecycler, fastFilterRecycler and rvGroupTours
   * are plain RecyclerView.
   */
  @NonNull
  public final ShimmerRecyclerView rvSummaryFeatures;

  /**
   * shimmerComtainer is a LinearLayout and shimmerLayout is a ShimmerFrameLayout. They are
   * separate views with separate APIs.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleVisa;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView tourName;

  @NonNull
  public final TextView tvHotelInfoText;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final ConstraintLayout visaShield;

  /**
   * Twenty-eight positional arguments with runs of one type: three RecyclerView, four
   * ConstraintLayout and six TextView. The order must match the fields, or views bind to the wrong
   * names with no compile error.
   */
  public FragmentToursGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView alertRecycler, @NonNull AppBarLayout appBar, @NonNull ImageView arrow,
      @NonNull OLTButton clearFiltersButton, @NonNull ConstraintLayout clearFiltersPanel,
      @NonNull TextView description, @NonNull View divider14, @NonNull View divider16,
      @NonNull RecyclerView fastFilterRecycler, @NonNull FrameLayout flContainer,
      @NonNull FloatingActionButton floatingActionButton, @NonNull TextView headerText,
      @NonNull ConstraintLayout infoBlockSummary, @NonNull ImageView ivHotelImage,
      @NonNull LinearLayout llShieldAnchor, @NonNull ProgressView progress,
      @NonNull ConstraintLayout roomInfoBlock, @NonNull RecyclerView rvGroupTours,
      @NonNull ShimmerRecyclerView rvSummaryFeatures, @NonNull LinearLayout shimmerComtainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleVisa,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextView tourName,
      @NonNull TextView tvHotelInfoText, @NonNull TextView tvHotelName,
      @NonNull ConstraintLayout visaShield) {
    this.rootView = rootView;
    this.alertRecycler = alertRecycler;
    this.appBar = appBar;
    this.arrow = arrow;
    this.clearFiltersButton = clearFiltersButton;
    this.clearFiltersPanel = clearFiltersPanel;
    this.description = description;
    this.divider14 = divider14;
    this.divider16 = divider16;
    this.fastFilterRecycler = fastFilterRecycler;
    this.flContainer = flContainer;
    this.floatingActionButton = floatingActionButton;
    this.headerText = headerText;
    this.infoBlockSummary = infoBlockSummary;
    this.ivHotelImage = ivHotelImage;
    this.llShieldAnchor = llShieldAnchor;
    this.progress = progress;
    this.roomInfoBlock = roomInfoBlock;
    this.rvGroupTours = rvGroupTours;
    this.rvSummaryFeatures = rvSummaryFeatures;
    this.shimmerComtainer = shimmerComtainer;
    this.shimmerLayout = shimmerLayout;
    this.titleVisa = titleVisa;
    this.toolbar = toolbar;
    this.tourName = tourName;
    this.tvHotelInfoText = tvHotelInfoText;
    this.tvHotelName = tvHotelName;
    this.visaShield = visaShield;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
