package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.calendar.DayOfWeekView;

/** A view binding object for a view of the {@code dialog_search_tour_date} layout. */
public final class DialogSearchTourDateBinding implements ViewBinding {
  /**
   * The root has the same type as constraintLayout3. Only this field is returned by getRoot().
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

  /** The {@code day_af_week} view. */
  @NonNull
  public final DayOfWeekView dayAfWeek;

  /** The {@code fl_button_container} view. */
  @NonNull
  public final FrameLayout flButtonContainer;

  /** The {@code header} view. */
  @NonNull
  public final TextView header;

  /** The {@code plus_minus_day} view. */
  @NonNull
  public final Chip plusMinusDay;

  /** The {@code rv_calendars} view. */
  @NonNull
  public final RecyclerView rvCalendars;

  /**
   * rootView and constraintLayout3 are the only arguments sharing a type. Swapping them compiles
   * and changes what getRoot() returns. Every other argument, including dayAfWeek and
   * plusMinusDay, has a type unique in this list, so moving one fails to compile.
   */
  public DialogSearchTourDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnStartSearch, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout3, @NonNull DayOfWeekView dayAfWeek,
      @NonNull FrameLayout flButtonContainer, @NonNull TextView header,
      @NonNull Chip plusMinusDay, @NonNull RecyclerView rvCalendars) {
    this.rootView = rootView;
    this.btnStartSearch = btnStartSearch;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
    this.dayAfWeek = dayAfWeek;
    this.flButtonContainer = flButtonContainer;
    this.header = header;
    this.plusMinusDay = plusMinusDay;
    this.rvCalendars = rvCalendars;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
