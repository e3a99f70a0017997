/*
 * Builds twelve calendar months starting with the current one, listing every day and marking the
 * days before today unavailable. One Calendar is reused: each pass moves it to the first of the
 * target month, walks its days, then resets it to today's midnight.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import calendar.CalendarMonth
import com.ub.onlinetours.views.calendar.models.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthListBuilder {

    suspend fun build(): List<CalendarMonth> {
        val calendarForMonth = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return (0 until 12).map { monthOffset ->
            calendarForMonth.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val todayStart = calendarForMonth.timeInMillis
            calendarForMonth.set(Calendar.DAY_OF_MONTH, 1)
            // Setting day 1 first makes the offset count from the first of the current month,
            // whatever today's date is.
            calendarForMonth.add(Calendar.MONTH, monthOffset)

            val days = mutableListOf<CalendarDay>()
            val daysInMonth = calendarForMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (dayNumber in 1..daysInMonth) {
                calendarForMonth.set(Calendar.DAY_OF_MONTH, dayNumber)
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one gives Monday=1
                // and Sunday=0.
                val rawDayOfWeek = calendarForMonth.get(Calendar.DAY_OF_WEEK) - 1
                // Monday-based day of week, Sunday becomes 7
                val dayOfWeek = if (rawDayOfWeek < 1) 7 else rawDayOfWeek
                // Only days before today's midnight are unavailable; today itself counts as
                // available.
                val isInPeriod = calendarForMonth.timeInMillis >= todayStart
                days.add(
                    CalendarDay(
                        time = calendarForMonth.timeInMillis,
                        dayCount = calendarForMonth.timeInMillis / 86400000,
                        number = dayNumber,
                        numberInWeek = dayOfWeek,
                        isAvailable = isInPeriod,
                        isSelected = false,
                        isEdge = false
                    )
                )
            }

            // Calendar.MONTH is zero-based (January=0); the name is the month's standalone name.
            val month = CalendarMonth(
                number = calendarForMonth.get(Calendar.MONTH),
                name = SimpleDateFormat("LLLL", Locale.getDefault()).format(calendarForMonth.time)
                    .replaceFirstChar { it.uppercase() },
                days = days
            )

            // The next offset is added from this restored value, so without it the months would
            // drift further each pass.
            calendarForMonth.timeInMillis = todayStart
            month
        }
    }
}
