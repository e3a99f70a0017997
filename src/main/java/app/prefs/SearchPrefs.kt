package app.prefs

import android.content.SharedPreferences
import java.util.Calendar

/**
 * The preference key that holds the age of the child at this index of the tour search's tourists
 * list.
 */
fun getChildrenKeyByIndex(index: Int): String = "PREF_CHILD_AGE_$index"

/**
 * The same for the hotel search's tourists list, so that neither search's save overwrites the
 * other's ages.
 */
fun getHotelChildrenKeyByIndex(index: Int): String = "PREF_HOTEL_CHILD_AGE_$index"

/**
 * The time stored under key, or local midnight today plus defaultDays when nothing is stored
 * there yet.
 */
fun getTimeFromPref(prefs: SharedPreferences, key: String, defaultDays: Int): Long {
    if (prefs.contains(key)) return prefs.getLong(key, 0L)
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.add(Calendar.DAY_OF_MONTH, defaultDays)
    return calendar.timeInMillis
}
