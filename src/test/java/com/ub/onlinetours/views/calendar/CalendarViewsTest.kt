/*
 * Robolectric tests of two calendar views: the nights picker (PeriodView) and the month grid
 * (MonthView). Each test builds its view directly with the app theme and an empty attribute set,
 * then drives it through clicks or setters. For the picker, the test checks that a tap, the
 * listener report and selectedPeriod all agree on the range, and that cells leaving a range lose
 * their selected look. For the grid, it checks the cell to day mapping and that taps on
 * unavailable days never reach onDateSelectedListener.
 */
package com.ub.onlinetours.views.calendar

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import calendar.CalendarMonth
import com.ub.onlinetours.R
import com.ub.onlinetours.views.calendar.models.CalendarDay
import datepicker.DateSelectedListener
import datepicker.PeriodSelectedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The nights picker and the month grid of the search-date sheets. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewsTest {

    /**
     * Wrapping the application in the app theme lets the views resolve the themed attributes they
     * read, which the bare application context would not supply.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val attrs = Robolectric.buildAttributeSet().build()

    @Test
    fun nightsPickerReportsFromOneToTheTappedNightAndKeepsAGivenRange() {
        val view = PeriodView(context, attrs)
        // There is one child per night, and child index i stands for night i + 1: the tap on index
        // 6 below reports night 7.
        assertEquals(21, view.childCount)
        var reported: SelectedPeriod? = null
        view.onPeriodSelectedListener = object : PeriodSelectedListener {
            override fun onPeriodSelectedListener(dates: SelectedPeriod?) {
                reported = dates
            }
        }
        // Tapping index 6 (night 7) reports a range that always starts at night 1, so the listener
        // gets 1 to 7.
        view.getChildAt(6).performClick()
        assertEquals(1, reported!!.first.text)
        assertEquals(7, reported!!.last.text)
        // The drawn range is the reported one: 1 to 7.
        assertEquals(1, view.selectedPeriod!!.first.text)
        assertEquals(7, view.selectedPeriod!!.last.text)

        // A range set in code is kept as given. Index 5 (night 6) lies inside 3 to 9 and is
        // selected; index 9 (night 10) lies outside and is not.
        view.selectedPeriod = SelectedPeriod(PickerItem(3, true, true), PickerItem(9, true, true))
        assertEquals(3, view.selectedPeriod!!.first.text)
        assertEquals(9, view.selectedPeriod!!.last.text)
        assertTrue(view.getChildAt(5).isSelected)
        assertTrue(!view.getChildAt(9).isSelected)
        // A former end left out of a new range goes back to the plain text colour.
        fun layOut() = view.run { measure(View.MeasureSpec.makeMeasureSpec(656, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 656, measuredHeight) }
        layOut()
        view.selectedPeriod = SelectedPeriod(PickerItem(3, true, true), PickerItem(5, true, true))
        layOut()
        // Index 8 is night 9, the end of the earlier 3 to 9 range. After narrowing to 3 to 5 it
        // must be back to black.
        assertEquals(android.graphics.Color.BLACK, (view.getChildAt(8) as TextView).currentTextColor)

        view.selectedPeriod = null
        assertNull(view.selectedPeriod)
    }

    @Test
    fun monthGridShowsTheMonthsDaysAndReportsOnlyAvailableOnes() {
        val view = MonthView(context, attrs)
        // Thirty days, spaced one day apart in milliseconds (86 400 000 ms). The fourth argument
        // cycles through 1 to 7 (day 1 → 3, day 6 → 1). Only days 10 to 30 are available.
        val days = (1..30).map { CalendarDay(it * 86_400_000L, 0, it, (it + 1) % 7 + 1, isAvailable = it >= 10) }
        var picked: CalendarDay? = null
        view.onDateSelectedListener = object : DateSelectedListener {
            override fun onSelected(day: CalendarDay) {
                picked = day
            }
        }
        view.setMonth(CalendarMonth(6, "Июнь", days))

        // Child i shows day i + 1, so the 30th sits in child 29. Child 30 is a cell the 30-day
        // month does not use, and it is hidden as GONE.
        assertEquals("30", (view.getChildAt(29) as TextView).text)
        assertEquals(View.GONE, view.getChildAt(30).visibility)
        // Child 3 is day 4, which is unavailable, so the listener must stay silent.
        view.getChildAt(3).performClick()
        assertNull(picked)
        // Child 14 is day 15, which is available and is reported with its number.
        view.getChildAt(14).performClick()
        assertEquals(15, picked!!.number)
    }
}
