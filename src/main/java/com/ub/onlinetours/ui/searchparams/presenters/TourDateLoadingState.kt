/*
 * Groups a loading flag, three more flags and the calendar month list for tour dates.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import calendar.CalendarMonth

data class TourDateLoadingState(
    val isLoading: Boolean,
    val isDateComplete: Boolean,
    val monthList: List<CalendarMonth>,
    val isFirstLoad: Boolean,
    val isPlusMinusDay: Boolean
)
