package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.progress.ProgressView;

/**
 * Holds final references to the hotel search screen's views; each field is set exactly once, in
 * the constructor.
 */
public final class ActivityHotelSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fastFilterBlock;

  @NonNull
  public final RecyclerView fastFilterRecycler;

  @NonNull
  public final FloatingActionButton floatingActionButton4;

  /**
   * This is a nested binding rather than a view; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ViewFlightBinding hotelSearchPlaceholder;

  @NonNull
  public final ExtendedFloatingActionButton mapButton;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ShimmerRecyclerView rvHotelSearchList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Also a nested binding, so it is not itself a View.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  public ActivityHotelSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fastFilterBlock, @NonNull RecyclerView fastFilterRecycler,
      @NonNull FloatingActionButton floatingActionButton4,
      @NonNull ViewFlightBinding hotelSearchPlaceholder,
      @NonNull ExtendedFloatingActionButton mapButton, @NonNull ProgressView progress,
      @NonNull ShimmerRecyclerView rvHotelSearchList, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fastFilterBlock = fastFilterBlock;
    this.fastFilterRecycler = fastFilterRecycler;
    this.floatingActionButton4 = floatingActionButton4;
    this.hotelSearchPlaceholder = hotelSearchPlaceholder;
    this.mapButton = mapButton;
    this.progress = progress;
    this.rvHotelSearchList = rvHotelSearchList;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
