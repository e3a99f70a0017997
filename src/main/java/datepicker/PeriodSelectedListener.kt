package datepicker

import com.ub.onlinetours.views.calendar.SelectedPeriod

/**
 * Receives the nights range chosen on a PeriodView; null when nothing is chosen.
 */
interface PeriodSelectedListener {
    fun onPeriodSelectedListener(dates: SelectedPeriod?)
}
