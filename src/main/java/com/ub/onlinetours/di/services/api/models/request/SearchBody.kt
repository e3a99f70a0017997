/*
 * Carries tour search parameters to the API under Moshi snake_case names. Equality is written by
 * hand because a data class's generated equals compares the IntArray and Array fields by
 * reference, so two identical searches would otherwise differ.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class SearchBody(
    @Json(name = "source_id") val sourceId: Int,
    @Json(name = "destination_ids") val destinationId: IntArray,
    @Json(name = "destination_type") val destinationType: String,
    @Json(name = "start_from") val startFrom: String,
    @Json(name = "start_to") val startTo: String,
    @Json(name = "duration_from") val durationFrom: Int,
    @Json(name = "duration_to") val durationTo: Int,
    val adults: Int,
    @Json(name = "kids_ages") val kidsAges: Array<Int?>?,
    @Json(name = "ticket_strategy") val ticketStrategy: String? = null,
    val filters: List<SearchFilterRequestModel>? = listOf()
) {
    // ticketStrategy and filters are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects null and any other type before the cast that follows.
        if (javaClass != other?.javaClass) return false

        other as SearchBody

        if (sourceId != other.sourceId) return false
        if (!destinationId.contentEquals(other.destinationId)) return false
        if (destinationType != other.destinationType) return false
        if (startFrom != other.startFrom) return false
        if (startTo != other.startTo) return false
        if (durationFrom != other.durationFrom) return false
        if (durationTo != other.durationTo) return false
        if (adults != other.adults) return false
        // kidsAges match only when both are null, or both are non-null with the same elements in
        // the same order; for example, [5, null] equals [5, null] but not [null, 5].
        if (kidsAges != null) {
            if (other.kidsAges == null) return false
            if (!kidsAges.contentEquals(other.kidsAges)) return false
        } else if (other.kidsAges != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceId
        // The content-based hash matches contentEquals in equals, so equal bodies hash alike;
        // leaving out the same two fields keeps that contract.
        result = 31 * result + destinationId.contentHashCode()
        result = 31 * result + destinationType.hashCode()
        result = 31 * result + startFrom.hashCode()
        result = 31 * result + startTo.hashCode()
        result = 31 * result + durationFrom
        result = 31 * result + durationTo
        result = 31 * result + adults
        result = 31 * result + (kidsAges?.contentHashCode() ?: 0)
        return result
    }
}
