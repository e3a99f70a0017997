/*
 * Declares the calls a presenter makes on the tour-date view beyond BaseView's: delivering
 * calendar months with the chosen date and period texts, and setting the plus/minus button status.
 */
package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import calendar.CalendarMonth;

import java.util.List;

public interface TourDateView extends BaseView {
    void onUpdateDates(List<CalendarMonth> dates, String selectedDateString, String selectedPeriodString, boolean isDateCompleted, boolean isFirstLoad, boolean isPlusMinusDay);

    void onUpdatePlusMinusButton(boolean status);
}
