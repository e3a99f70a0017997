package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.calendar.PeriodView;

/** A view binding object for a view of the {@code dialog_search_tour_period} layout. */
public final class DialogSearchTourPeriodBinding implements ViewBinding {
  /**
   * getRoot() returns this field. constraintLayout3 has the same type but is never returned.
   */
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
   * Only rootView and constraintLayout3 share a type, so they are the one pair a misordered call
   * can swap without a compile error.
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
}
