/*
 * Carries one services-dialog entry across a Parcel. writeToParcel writes all sixteen constructor
 * fields in declaration order, and Creator.createFromParcel reads them back in exactly that order,
 * so the two must change together. Booleans travel as ints, and nullable ints travel as a presence
 * flag plus a value.
 */
package com.ub.onlinetours.ui.booking.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Models the data in the services dialog
 */
data class ServicesExcludeDialogModel(
    val id: Int,
    private val position: Int,
    val title: String?,
    var cost: Int,
    val description: String,
    var included: Boolean,
    val available: Boolean,
    val locked: Boolean,
    val originalKey: String,
    val pricePerAdult: Int?,
    val pricePerKid: Int?,
    val maxAdultsCount: Int?,
    val maxKidsCount: Int?,
    var currentAdultCount: Int?,
    var currentKidsCount: Int?,
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeInt(cost)
        parcel.writeString(description)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (included) 1 else 0)
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeString(originalKey)
        // Nullable ints: a 0/1 presence flag, followed by the value when present
        parcel.apply {
            // For example, pricePerAdult 1500 writes 1 then 1500, while null writes only 0, so the
            // reader skips the value read.
            if (pricePerAdult == null) writeInt(0) else { writeInt(1); writeInt(pricePerAdult) }
            if (pricePerKid == null) writeInt(0) else { writeInt(1); writeInt(pricePerKid) }
            if (maxAdultsCount == null) writeInt(0) else { writeInt(1); writeInt(maxAdultsCount) }
            if (maxKidsCount == null) writeInt(0) else { writeInt(1); writeInt(maxKidsCount) }
            // Copying the var into a local lets Kotlin smart-cast it to Int, which a mutable
            // property cannot get.
            val currentAdults = currentAdultCount
            if (currentAdults == null) writeInt(0) else { writeInt(1); writeInt(currentAdults) }
            val currentKids = currentKidsCount
            if (currentKids == null) writeInt(0) else { writeInt(1); writeInt(currentKids) }
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<ServicesExcludeDialogModel> {
        /**
         * Reads follow the write order. description, originalKey and type use !!, so a null string
         * there throws NullPointerException, while title stays nullable.
         */
        override fun createFromParcel(parcel: Parcel) = ServicesExcludeDialogModel(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ServicesExcludeDialogModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicesExcludeDialogModel> = Creator()
    }
}
