/*
 * Binds the dialog_search_tour_date layout under a ConstraintLayout root. The children are an
 * OLTButton, a close image, a container, a DayOfWeekView, a FrameLayout, a header text, a Chip and
 * a RecyclerView. inflate builds the tree and passes its root to bind, which resolves these eight
 * children in a fixed order and throws with the first absent id. A returned object has them all.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_search_tour_date} layout. */
public final class DialogSearchTourDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes ConstraintLayout the required root type.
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
   * Assigns the eight children as given. The parameters after rootView all have different types,
   * so only rootView and constraintLayout3 can be swapped unnoticed.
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

  @NonNull
  public static DialogSearchTourDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchTourDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root itself for bind.
    View root = inflater.inflate(R.layout.dialog_search_tour_date, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchTourDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStartSearch;
      // Found by R.id.btnStartSearch, the same id used in the tour period and popular arrival
      // bindings.
      OLTButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Found by R.id.closeButton.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.day_af_week;
      // Must be a DayOfWeekView; another class with this id fails the typed assignment.
      DayOfWeekView dayAfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayAfWeek == null) {
        break missingId;
      }

      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.plus_minus_day;
      // A Chip is required. Visibility does not matter, since lookup finds hidden views too.
      Chip plusMinusDay = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusDay == null) {
        break missingId;
      }

      id = R.id.rv_calendars;
      RecyclerView rvCalendars = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendars == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new DialogSearchTourDateBinding((ConstraintLayout) rootView, btnStartSearch, closeButton, constraintLayout3, dayAfWeek, flButtonContainer, header, plusMinusDay, rvCalendars);
    }
    // Example: a tree lacking rv_calendars passes seven checks and breaks on the eighth, and that
    // id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
