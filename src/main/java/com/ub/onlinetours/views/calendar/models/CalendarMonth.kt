/*
 * Serializable month model carrying its days, with an item id from DiffComparable.
 */
package com.ub.onlinetours.views.calendar.models

import com.ub.onlinetours.utils.base.DiffComparable
import kotlinx.serialization.Serializable

@Serializable
data class CalendarMonth (
    val number: Int,
    val name: String,
    val days: List<CalendarDay>
) : DiffComparable {

    /**
     * Int.hashCode() is the number itself, so month 3 adds 3 to the name's hash; the sum wraps on
     * overflow.
     */
    override fun getItemId(): Int = name.hashCode() + number.hashCode()
}
