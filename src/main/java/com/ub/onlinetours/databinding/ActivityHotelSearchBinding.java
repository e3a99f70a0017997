/*
 * Holds typed references to the views of the activity_hotel_search layout so callers need not look
 * them up repeatedly. Callers get an instance from inflate, which builds the view tree and passes
 * its root to bind, or they call bind on a tree that already exists. bind resolves nine required
 * children and wraps the two included layouts in their own binding classes. It then hands
 * everything to the constructor, and it stops with an exception naming the first absent id, so
 * bind never yields an instance that lacks a view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ActivityHotelSearchBinding implements ViewBinding {
  /**
   * The layout's outermost view, which bind casts to FrameLayout; getRoot returns it so the caller
   * can attach or display the whole tree.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fastFilterBlock;

  @NonNull
  public final RecyclerView fastFilterRecycler;

  @NonNull
  public final FloatingActionButton floatingActionButton4;

  /**
   * Binding of the included placeholder layout, not a View; its inner views are reached through
   * this object's own fields.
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

  @NonNull
  public static ActivityHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants to attach, so parent only
    // supplies layout parameters; the root is added below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hotel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelSearchBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it still holds the id of the first view not
    // found, in the order the checks run.
    int id;
    missingId: {
      id = R.id.fast_filter_block;
      // findChildViewById searches below rootView, and the typed assignment casts the result, so a
      // view of another class fails with ClassCastException instead of reaching the missing-id
      // path.
      FrameLayout fastFilterBlock = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterBlock == null) {
        break missingId;
      }

      id = R.id.fast_filter_recycler;
      RecyclerView fastFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterRecycler == null) {
        break missingId;
      }

      id = R.id.floating_action_button4;
      FloatingActionButton floatingActionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton4 == null) {
        break missingId;
      }

      id = R.id.hotel_search_placeholder;
      View hotelSearchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (hotelSearchPlaceholder == null) {
        break missingId;
      }
      // The include's root is wrapped by ViewFlightBinding.bind, so the field exposes that
      // layout's views rather than the bare container.
      ViewFlightBinding binding_hotelSearchPlaceholder = ViewFlightBinding.bind(hotelSearchPlaceholder);

      id = R.id.map_button;
      ExtendedFloatingActionButton mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_hotel_search_list;
      ShimmerRecyclerView rvHotelSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelSearchList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // Runs only after all nine lookups succeed; the cast assumes the layout root is a
      // FrameLayout, and the arguments must follow the constructor's parameter order.
      return new ActivityHotelSearchBinding((FrameLayout) rootView, fastFilterBlock, fastFilterRecycler, floatingActionButton4, binding_hotelSearchPlaceholder, mapButton, progress, rvHotelSearchList, shimmerLayout, binding_toolbar);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry, so a
    // missing fast_filter_recycler is reported with a name ending in id/fast_filter_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that drops a required view fails at binding
    // time, before any field could be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
