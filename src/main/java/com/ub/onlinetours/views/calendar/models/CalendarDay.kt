/*
 * Serializable day record whose one-based number and numberInWeek also yield zero-based index and
 * indexOfWeek values.
 */
package com.ub.onlinetours.views.calendar.models

import kotlinx.serialization.Serializable

/**
 * CalendarDay Element.
 */
@Serializable
data class CalendarDay(
    val time: Long,
    val dayCount: Long,
    val number: Int,
    val numberInWeek: Int,
    val isAvailable: Boolean,
    val isSelected: Boolean = false,
    val isEdge: Boolean = false
) {
    // Zero-based positions, not part of equals/hashCode/toString
    val index: Int = number - 1
    /**
     * Example: numberInWeek 7 gives indexOfWeek 6.
     */
    val indexOfWeek: Int = numberInWeek - 1
}
