package formatters

import app.listeners.TravelFormatter
import java.util.Calendar

/** A stored search time (epoch millis) as a Calendar; null stays null. */
fun Long?.toCalendar(): Calendar? = TravelFormatter.toCalendar(this)
