package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ub.onlinetours.views.buttons.OLTButton;

/** A view binding object for a view of the {@code dialog_search_arrival_popular} layout. */
public final class DialogSearchArrivalPopularBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code all_resorts} view. */
  @NonNull
  public final Chip allResorts;

  /** The {@code btn_start_search} view. */
  @NonNull
  public final OLTButton btnStartSearch;

  /** The {@code nested_scroll_view} view. */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /** The {@code other_resorts} view. */
  @NonNull
  public final ChipGroup otherResorts;

  /** The {@code popular_resorts} view. */
  @NonNull
  public final ChipGroup popularResorts;

  /** The {@code selected_resorts} view. */
  @NonNull
  public final ChipGroup selectedResorts;

  /** The {@code tv_arrival_subtitle} view. */
  @NonNull
  public final TextView tvArrivalSubtitle;

  /** The {@code tv_arrival_title} view. */
  @NonNull
  public final TextView tvArrivalTitle;

  /**
   * otherResorts, popularResorts and selectedResorts are all ChipGroup and adjacent in the list,
   * so a reordered call compiles and binds each field to another group's view. allResorts is a
   * single Chip. The two tvArrival TextViews can be swapped the same way.
   */
  public DialogSearchArrivalPopularBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip allResorts, @NonNull OLTButton btnStartSearch,
      @NonNull NestedScrollView nestedScrollView, @NonNull ChipGroup otherResorts,
      @NonNull ChipGroup popularResorts, @NonNull ChipGroup selectedResorts,
      @NonNull TextView tvArrivalSubtitle, @NonNull TextView tvArrivalTitle) {
    this.rootView = rootView;
    this.allResorts = allResorts;
    this.btnStartSearch = btnStartSearch;
    this.nestedScrollView = nestedScrollView;
    this.otherResorts = otherResorts;
    this.popularResorts = popularResorts;
    this.selectedResorts = selectedResorts;
    this.tvArrivalSubtitle = tvArrivalSubtitle;
    this.tvArrivalTitle = tvArrivalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
