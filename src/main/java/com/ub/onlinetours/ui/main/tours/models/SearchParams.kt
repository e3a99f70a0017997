/*
 * Holds tour search parameters that Moshi maps from snake_case JSON keys, and implements
 * Parcelable by hand. writeToParcel emits fields in a fixed order and Creator.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a field means changing
 * both sides together. Strings use writeString/readString, which carry null themselves, while
 * nullable Ints and int lists get a presence flag first. The CREATOR field exposes the Creator
 * that Android looks up when unparcelling.
 */
package com.ub.onlinetours.ui.main.tours.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SearchParams(
    @Json(name = "destination_type") val destinationType: String?,
    @Json(name = "destination_ids") val destinationIds: List<Int>?,
    @Json(name = "depart_city_name") val departCityName: String?,
    @Json(name = "source_id") val sourceId: Int?,
    @Json(name = "start_from") val startFrom: String?,
    @Json(name = "start_to") val startTo: String?,
    @Json(name = "duration_from") val durationFrom: Int?,
    @Json(name = "duration_to") val durationTo: Int?,
    val adults: Int?,
    @Json(name = "kids_ages") val kidsAges: List<Int>?,
    @Json(name = "ticket_strategy") val ticketStrategy: String?
) : Parcelable {

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destinationType)
        val destinationIds = this.destinationIds
        if (destinationIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many ints follow; for
            // example [3, 7] is written as 1, 2, 3, 7.
            dest.writeInt(destinationIds.size)
            for (id in destinationIds) {
                dest.writeInt(id)
            }
        }
        dest.writeString(departCityName)
        val sourceId = this.sourceId
        if (sourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sourceId)
        }
        dest.writeString(startFrom)
        dest.writeString(startTo)
        val durationFrom = this.durationFrom
        if (durationFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationFrom)
        }
        val durationTo = this.durationTo
        if (durationTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationTo)
        }
        val adults = this.adults
        if (adults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adults)
        }
        // kidsAges uses the same flag, size and elements layout, so an empty list (1, 0) stays
        // distinct from null (0).
        val kidsAges = this.kidsAges
        if (kidsAges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(kidsAges.size)
            for (age in kidsAges) {
                dest.writeInt(age)
            }
        }
        // ticketStrategy is the last value written and must stay the last one read in
        // createFromParcel.
        dest.writeString(ticketStrategy)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchParams> {
        override fun createFromParcel(parcel: Parcel): SearchParams {
            val destinationType = parcel.readString()
            val destinationIds: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                destinationIds = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the read count and the loop reads exactly that many
                // ints, leaving the parcel at departCityName.
                destinationIds = ArrayList(size)
                for (index in 0 until size) {
                    destinationIds.add(parcel.readInt())
                }
            }
            val departCityName = parcel.readString()
            // The flag is read first and the value only when the flag is nonzero, mirroring the
            // write side; sourceId = 42 is read from 1, 42 and null from a single 0.
            val sourceId = if (parcel.readInt() == 0) null else parcel.readInt()
            val startFrom = parcel.readString()
            val startTo = parcel.readString()
            val durationFrom = if (parcel.readInt() == 0) null else parcel.readInt()
            val durationTo = if (parcel.readInt() == 0) null else parcel.readInt()
            val adults = if (parcel.readInt() == 0) null else parcel.readInt()
            val kidsAges: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                kidsAges = null
            } else {
                val size = parcel.readInt()
                kidsAges = ArrayList(size)
                for (index in 0 until size) {
                    kidsAges.add(parcel.readInt())
                }
            }
            val ticketStrategy = parcel.readString()
            return SearchParams(
                destinationType,
                destinationIds,
                departCityName,
                sourceId,
                startFrom,
                startTo,
                durationFrom,
                durationTo,
                adults,
                kidsAges,
                ticketStrategy
            )
        }

        /**
         * Android calls this to allocate arrays of SearchParams when unparcelling, and every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<SearchParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParams> = Creator()
    }
}
