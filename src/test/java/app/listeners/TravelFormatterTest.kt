/*
 * Checks TravelFormatter and Utils.formatCostToPriceString as plain JUnit, with no Android
 * runtime.
 */
package app.listeners

import com.ub.onlinetours.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The texts the search form and the price rows show: nights and tourists in Russian plurals, date ranges, prices. */
class TravelFormatterTest {

    @Test
    fun nightsTakeTheRussianPluralOfTheUpperBound() {
        // The plural goes by the upper bound: 1 and 21 take "ночь", 2 to 4 "ночи", and 11, 14 and
        // other endings "ночей".
        assertEquals("1 ночь", TravelFormatter.formatCountRange(1, 1))
        assertEquals("2–4 ночи", TravelFormatter.formatCountRange(2, 4))
        assertEquals("7–11 ночей", TravelFormatter.formatCountRange(7, 11))
        assertEquals("14 ночей", TravelFormatter.formatCountRange(14, 14))
        assertEquals("21 ночь", TravelFormatter.formatCountRange(21, 21))
        // A missing upper bound gives an empty string.
        assertEquals("", TravelFormatter.formatCountRange(7, null))
    }

    @Test
    fun oneDayShowsOnceAndAMissingEndShowsNothing() {
        val day = TravelFormatter.toCalendar(1_781_000_000_000L)!!
        // Cloned, so that day itself is not moved.
        val week = (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 7) }
        assertFalse(TravelFormatter.formatCalendarRange(day, day).contains("–"))
        assertTrue(TravelFormatter.formatCalendarRange(day, week).contains(" – "))
        assertEquals("", TravelFormatter.formatCalendarRange(day, null))
    }

    @Test
    fun isoDatesReadWithOrWithoutTimeAndOthersStayAsGiven() {
        // The time and offset are dropped, and a date with no time reads the same way.
        val (start, end) = TravelFormatter.formatIsoDateRangeRu("2026-06-12T10:00:00+03:00", "2026-06-19")
        assertEquals("12 июня 2026", start)
        assertEquals("19 июня 2026", end)
        // A text that is not an ISO date is returned as given, and a null end becomes "".
        assertEquals("по запросу" to "", TravelFormatter.formatIsoDateRangeRu("по запросу", null))
    }

    @Test
    fun pricesGroupThousandsBySpacesAndDropTheSign() {
        assertEquals("1 234 567", Utils.formatCostToPriceString(1234567))
        // A negative cost loses its sign.
        assertEquals("990", Utils.formatCostToPriceString(-990))
        assertNull(Utils.formatCostToPriceString(null))
    }
}
