package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.calendar.MonthView;

/**
 * One calendar month item: the FrameLayout root, the month card, the month name text and the
 * MonthView mv.
 */
public final class RvCalendarBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final CardView monthCard;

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

}
