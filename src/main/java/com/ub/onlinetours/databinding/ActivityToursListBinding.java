/*
 * Binds the activity_tours_list layout: a FrameLayout root that holds a filter panel, a tour-cost
 * list, a shimmer hotel list, an androidx Toolbar, an included toolbar layout and a placeholder.
 * Callers use inflate, which builds the tree and passes its root to bind, or they call bind on an
 * existing tree. bind checks thirteen children in a fixed order and records the id under test so
 * that a missing one can be named. It wraps the placeholder and toolbar includes in their own
 * bindings before handing all references to the constructor.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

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
   * Binding of the included placeholder; it uses ViewFlightBinding, the same type as the hotel
   * search screen's placeholder.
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
   * A direct androidx Toolbar in this layout, separate from the included toolbar binding below.
   */
  @NonNull
  public final Toolbar tHotelSearchBottom;

  /**
   * Wraps an include, so its views are reached through ViewToolbarBinding.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView toursCount;

  /**
   * The argument order must match bind's final call; nameFilter and toursCount share the TextView
   * type, so swapping them still compiles but wires each field to the other's view.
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

  @NonNull
  public static ActivityToursListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; with attachToRoot true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_tours_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToursListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first missing view in the
    // order below.
    int id;
    missingId: {
      id = R.id.filter_icon;
      // The generic lookup is cast on assignment, so an id that belongs to a view of the wrong
      // class throws ClassCastException here instead of taking the missing-id path.
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_panel;
      ConstraintLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.filters_button;
      LinearLayout filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.floating_action_button3;
      FloatingActionButton floatingActionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton3 == null) {
        break missingId;
      }

      id = R.id.name_filter;
      TextView nameFilter = ViewBindings.findChildViewById(rootView, id);
      if (nameFilter == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // A plain View lookup, because the include is wrapped next by ViewFlightBinding.bind.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      ViewFlightBinding binding_placeholder = ViewFlightBinding.bind(placeholder);

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_tours_cost;
      RecyclerView rvToursCost = ViewBindings.findChildViewById(rootView, id);
      if (rvToursCost == null) {
        break missingId;
      }

      id = R.id.rv_tours_to_hotel_list;
      ShimmerRecyclerView rvToursToHotelList = ViewBindings.findChildViewById(rootView, id);
      if (rvToursToHotelList == null) {
        break missingId;
      }

      id = R.id.shimmer_filters;
      ShimmerFrameLayout shimmerFilters = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFilters == null) {
        break missingId;
      }

      id = R.id.t_hotel_search_bottom;
      Toolbar tHotelSearchBottom = ViewBindings.findChildViewById(rootView, id);
      if (tHotelSearchBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.tours_count;
      TextView toursCount = ViewBindings.findChildViewById(rootView, id);
      if (toursCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view; the FrameLayout cast fails if the
      // layout root has another type.
      return new ActivityToursListBinding((FrameLayout) rootView, filterIcon, filterPanel, filtersButton, floatingActionButton3, nameFilter, binding_placeholder, progress, rvToursCost, rvToursToHotelList, shimmerFilters, tHotelSearchBottom, binding_toolbar, toursCount);
    }
    // For example, a layout without tours_count arrives here with id set to R.id.tours_count, and
    // getResourceName returns its package:id/tours_count name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
