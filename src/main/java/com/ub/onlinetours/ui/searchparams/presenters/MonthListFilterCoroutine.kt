/*
 * Recomputes the selection marks on the presenter's month list from the chosen start and end
 * times, returning copied months and days rather than changing them in place.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import app.tracking.ViewUtils
import calendar.CalendarMonth

class MonthListFilterCoroutine(
    private val presenter: TourDatePresenter
) {

    suspend fun run(): List<CalendarMonth> {
        val monthList = presenter.getMonthList()
        val startFromTime = presenter.state.startFromTime
        val startToTime = presenter.state.startToTime
        return monthList.map { month ->
            val days = month.days.map { day ->
                val isInRange = startFromTime != null && startToTime != null &&
                    startFromTime <= day.time && day.time <= startToTime
                val isEdge = startFromTime != null && startToTime != null &&
                    (ViewUtils.isSameDay(day.time, startFromTime) ||
                        ViewUtils.isSameDay(day.time, startToTime))

                day.copy(isSelected = isInRange, isEdge = isEdge)
            }
            month.copy(days = days)
        }
    }
}
