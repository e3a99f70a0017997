/*
 * Holds one tour search's parameters (departure, arrival set, date window, stay length, tourists
 * and ticket type) as a serializable list item. isValid checks that a search is complete, and
 * equals/hashCode are written by hand so the two arrays compare by content rather than by
 * reference.
 */
package com.ub.onlinetours.ui.searchparams.models

import ui.common.adapter.ListItem
import android.annotation.SuppressLint
import com.ub.onlinetours.ui.main.tours.models.TouristList
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class SearchParametersState(
    val selectedDepartureId: Int,
    val selectedDepartureName: String,
    val selectedArrivalId: IntArray,
    val selectedArrivalName: Array<String>,
    val selectedArrivalIdForAnalytics: Int,
    val arrivalRegionType: String,
    var startFromTime: Long?,
    var startToTime: Long?,
    val durationFrom: Int?,
    val durationTo: Int?,
    val tourists: TouristList,
    var ticketType: String, // TODO тип должен быть enum?
    var plusMinusDay: Boolean = false
) : ListItem {

    /**
     * Built from the departure id, arrival ids, durations and dates; names, tourists, ticket type
     * and plusMinusDay do not feed it.
     */
    override val itemId: Int
        get() = ("$selectedDepartureId${selectedArrivalId}$durationTo$durationFrom$startFromTime$startToTime").hashCode()

    /**
     * True only when both dates and both durations are set, there is at least one adult and every
     * child has an age other than null or -1; an empty children list passes.
     */
    fun isValid() =
        startFromTime != null && startToTime != null && durationFrom != null
                && durationTo != null && tourists.adults.isNotEmpty() && tourists.children.all { (it.age != null && it.age != -1) }

    // Arrays are compared by content; plusMinusDay is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also returns false for null, since null's javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as SearchParametersState

        if (selectedDepartureId != other.selectedDepartureId) return false
        if (selectedDepartureName != other.selectedDepartureName) return false
        if (!selectedArrivalId.contentEquals(other.selectedArrivalId)) return false
        if (!selectedArrivalName.contentEquals(other.selectedArrivalName)) return false
        if (selectedArrivalIdForAnalytics != other.selectedArrivalIdForAnalytics) return false
        if (arrivalRegionType != other.arrivalRegionType) return false
        if (startFromTime != other.startFromTime) return false
        if (startToTime != other.startToTime) return false
        if (durationFrom != other.durationFrom) return false
        if (durationTo != other.durationTo) return false
        if (tourists != other.tourists) return false
        if (ticketType != other.ticketType) return false

        return true
    }

    /**
     * Uses the same fields as equals and leaves out plusMinusDay, so equal states hash alike;
     * changing startFromTime, startToTime or ticketType changes the hash, so don't mutate an
     * instance while it is a set or map key.
     */
    override fun hashCode(): Int {
        var result = selectedDepartureId
        result = 31 * result + selectedDepartureName.hashCode()
        result = 31 * result + selectedArrivalId.contentHashCode()
        result = 31 * result + selectedArrivalName.contentHashCode()
        result = 31 * result + selectedArrivalIdForAnalytics
        result = 31 * result + arrivalRegionType.hashCode()
        result = 31 * result + (startFromTime?.hashCode() ?: 0)
        result = 31 * result + (startToTime?.hashCode() ?: 0)
        result = 31 * result + (durationFrom ?: 0)
        result = 31 * result + (durationTo ?: 0)
        result = 31 * result + tourists.hashCode()
        result = 31 * result + ticketType.hashCode()
        return result
    }
}
