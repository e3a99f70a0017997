/*
 * Binds the rv_calendar layout: a FrameLayout root holding a month card, a custom MonthView and a
 * month-name TextView. inflate builds the tree and passes its root to bind. bind resolves the
 * three children by id and returns them in final fields, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.calendar.MonthView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvCalendarBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final CardView monthCard;

    /**
     * A MonthView from the app's calendar views package, resolved by bind like the standard
     * widgets.
     */
    public final MonthView mv;

    public final TextView tvMonthName;

    public RvCalendarBinding(FrameLayout rootView, CardView monthCard, MonthView mv,
                              TextView tvMonthName) {
        this.rootView = rootView;
        this.monthCard = monthCard;
        this.mv = mv;
        this.tvMonthName = tvMonthName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RvCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded; a non-null parent only lends layout params, and the
    // explicit addView below attaches the root.
    View root = inflater.inflate(R.layout.rv_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order month_card, mv, tv_month_name, and id is updated before each one,
    // so on a break it names the first child that is missing.
    missingId: {
      id = R.id.month_card;
      CardView monthCard = ViewBindings.findChildViewById(rootView, id);
      if (monthCard == null) {
        break missingId;
      }

      id = R.id.mv;
      // findChildViewById is generic, so the MonthView type comes from this variable; a view of
      // another class under id mv fails with ClassCastException instead of the missing-id error.
      MonthView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.tv_month_name;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RvCalendarBinding((FrameLayout) rootView, monthCard, mv, tvMonthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
