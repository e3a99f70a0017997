/*
 * Holds a calendar month as a number, a name and its CalendarDay list, and exposes it as a
 * ListItem. CalendarMonthSerializer handles its serialization and takes the days list serializer
 * from the companion's cached array.
 */
package calendar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import ui.common.adapter.ListItem
import com.ub.onlinetours.views.calendar.models.CalendarDay

@Serializable(with = CalendarMonthSerializer::class)
public data class CalendarMonth constructor(
    public val number: Int,
    public val name: String,
    public val days: List<CalendarDay>
) : ListItem {

    /**
     * Adds the two hash codes. Days do not take part, so months with the same number and name get
     * the same id.
     */
    override val itemId: Int
        get() = number.hashCode() + name.hashCode()

    public companion object {
        // Keeps the month's number and name and replaces only its days.
        public fun copyWithDays(month: CalendarMonth, days: ArrayList<CalendarDay>): CalendarMonth =
            CalendarMonth(month.number, month.name, days)

        // Only index 2 holds a serializer. CalendarMonthSerializer reads that slot with !! when
        // encoding and decoding.
        internal val `$childSerializers`: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ListSerializer(CalendarDaySerializer)
        )
    }
}
