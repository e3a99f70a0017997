/*
 * Binds the dialog_search_arrival_popular layout under a ConstraintLayout root. The children are
 * one Chip, three ChipGroup containers, a NestedScrollView, an OLTButton and two TextView. inflate
 * creates the tree and passes its root to bind, which looks each child up by id in a fixed order
 * and throws with the first absent id. Only the allResorts chip has its own field; any other chips
 * are reachable only through their groups.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_search_arrival_popular} layout. */
public final class DialogSearchArrivalPopularBinding implements ViewBinding {
  /**
   * The cast in bind requires the tree's root to be this type.
   */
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
   * Assigns without checks. Three ChipGroup and two TextView parameters mean same-typed arguments
   * can be swapped and still compile.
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

  @NonNull
  public static DialogSearchArrivalPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchArrivalPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which is what bind receives.
    View root = inflater.inflate(R.layout.dialog_search_arrival_popular, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchArrivalPopularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_resorts;
      // A Chip is required here; a view with this id but another class fails the typed assignment.
      Chip allResorts = ViewBindings.findChildViewById(rootView, id);
      if (allResorts == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      // The btnStartSearch field is found by R.id.btnStartSearch.
      OLTButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.other_resorts;
      // The three ChipGroups are looked up in the order other, popular, selected, so a tree
      // missing both popular_resorts and selected_resorts reports popular_resorts.
      ChipGroup otherResorts = ViewBindings.findChildViewById(rootView, id);
      if (otherResorts == null) {
        break missingId;
      }

      id = R.id.popular_resorts;
      ChipGroup popularResorts = ViewBindings.findChildViewById(rootView, id);
      if (popularResorts == null) {
        break missingId;
      }

      id = R.id.selected_resorts;
      ChipGroup selectedResorts = ViewBindings.findChildViewById(rootView, id);
      if (selectedResorts == null) {
        break missingId;
      }

      id = R.id.tv_arrival_subtitle;
      TextView tvArrivalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_arrival_title;
      TextView tvArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new DialogSearchArrivalPopularBinding((ConstraintLayout) rootView, allResorts, btnStartSearch, nestedScrollView, otherResorts, popularResorts, selectedResorts, tvArrivalSubtitle, tvArrivalTitle);
    }
    // Example: if tv_arrival_title is the only missing view, seven lookups pass and id is
    // R.id.tv_arrival_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
