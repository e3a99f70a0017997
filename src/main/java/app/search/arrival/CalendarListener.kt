package app.search.arrival

/**
 * Receives a tap on a day of the calendar list: the month's position and the day's index in it.
 */
interface CalendarListener {
    fun onSelectDay(monthPosition: Int, dayPosition: Int)
}
