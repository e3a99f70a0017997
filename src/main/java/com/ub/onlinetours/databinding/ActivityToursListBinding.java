package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.progress.ProgressView;

/**
 * Final references to the tours list screen's views, each set once in the constructor.
 */
public final class ActivityToursListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ConstraintLayout filterPanel;

  @NonNull
  public final LinearLayout filtersButton;

  @NonNull
  public final FloatingActionButton floatingActionButton3;

  @NonNull
  public final TextView nameFilter;

  /**
   * A nested ViewFlightBinding, not a View; use its own fields to reach the views inside it.
   */
  @NonNull
  public final ViewFlightBinding placeholder;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView rvToursCost;

  @NonNull
  public final ShimmerRecyclerView rvToursToHotelList;

  @NonNull
  public final ShimmerFrameLayout shimmerFilters;

  /**
   * An androidx Toolbar view, separate from the toolbar field below, which is a
   * ViewToolbarBinding.
   */
  @NonNull
  public final Toolbar tHotelSearchBottom;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView toursCount;

  /**
   * Parameters are positional; nameFilter and toursCount are both TextView, so swapping them
   * compiles silently. Nulls are not rejected at runtime.
   */
  public ActivityToursListBinding(@NonNull FrameLayout rootView, @NonNull ImageView filterIcon,
      @NonNull ConstraintLayout filterPanel, @NonNull LinearLayout filtersButton,
      @NonNull FloatingActionButton floatingActionButton3, @NonNull TextView nameFilter,
      @NonNull ViewFlightBinding placeholder, @NonNull ProgressView progress,
      @NonNull RecyclerView rvToursCost, @NonNull ShimmerRecyclerView rvToursToHotelList,
      @NonNull ShimmerFrameLayout shimmerFilters, @NonNull Toolbar tHotelSearchBottom,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextView toursCount) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterPanel = filterPanel;
    this.filtersButton = filtersButton;
    this.floatingActionButton3 = floatingActionButton3;
    this.nameFilter = nameFilter;
    this.placeholder = placeholder;
    this.progress = progress;
    this.rvToursCost = rvToursCost;
    this.rvToursToHotelList = rvToursToHotelList;
    this.shimmerFilters = shimmerFilters;
    this.tHotelSearchBottom = tHotelSearchBottom;
    this.toolbar = toolbar;
    this.toursCount = toursCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
