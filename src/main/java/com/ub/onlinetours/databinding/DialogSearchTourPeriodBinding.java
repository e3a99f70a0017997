/*
 * Binds the dialog_search_tour_period layout under a ConstraintLayout root to an OLTButton, a
 * close image, a ConstraintLayout container and a PeriodView. inflate builds the tree and passes
 * its root to bind. bind checks the four children in a fixed order and throws with the first
 * missing id; otherwise they are stored with the root in final fields.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.calendar.PeriodView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_search_tour_period} layout. */
public final class DialogSearchTourPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code btn_start_search} view. */
  @NonNull
  public final OLTButton btnStartSearch;

  /** The {@code close_button} view. */
  @NonNull
  public final ImageView closeButton;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /** The {@code pv_night_period} view. */
  @NonNull
  public final PeriodView pvNightPeriod;

  /**
   * Only assigns; rootView and constraintLayout3 share a type, so swapping them would compile.
   */
  public DialogSearchTourPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnStartSearch, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout3, @NonNull PeriodView pvNightPeriod) {
    this.rootView = rootView;
    this.btnStartSearch = btnStartSearch;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
    this.pvNightPeriod = pvNightPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchTourPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchTourPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; parent, if given, supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_search_tour_period, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchTourPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStartSearch;
      // Found by R.id.btnStartSearch.
      OLTButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.pv_night_period;
      // Must be a PeriodView; a view of another class with this id fails the assignment cast
      // rather than the null check.
      PeriodView pvNightPeriod = ViewBindings.findChildViewById(rootView, id);
      if (pvNightPeriod == null) {
        break missingId;
      }

      // All four were found; the cast requires a ConstraintLayout root.
      return new DialogSearchTourPeriodBinding((ConstraintLayout) rootView, btnStartSearch, closeButton, constraintLayout3, pvNightPeriod);
    }
    // Example: with only pv_night_period missing, three lookups pass and id is
    // R.id.pv_night_period when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
