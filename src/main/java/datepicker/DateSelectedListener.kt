package datepicker

import com.ub.onlinetours.views.calendar.models.CalendarDay

/**
 * Receives the day tapped on a MonthView.
 */
interface DateSelectedListener {
    fun onSelected(day: CalendarDay)
}
