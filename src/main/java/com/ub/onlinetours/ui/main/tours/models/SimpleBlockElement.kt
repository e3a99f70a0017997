/*
 * Holds one element of a collection block: Moshi fills it from JSON, mapping destination_params by
 * name, and it is written to an Android Parcel by hand. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class SimpleBlockElement(
        val id: Int,
        val name: String?,
        val image: String?,
        @Json(name = "destination_params") val destinationParams: DestinationParams?,
        val price: Int?,
        val stars: Int?) : Parcelable {
    /**
     * Each nullable non-string field is preceded by a presence flag. A flag of 0 yields null and
     * no value is read, so any change in order or flags shifts every later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<DestinationParams>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
        if (destinationParams == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            destinationParams.writeToParcel(parcel, flags)
        }
        // For example, a price of 1200 writes 1 then 1200, while a null price writes only 0.
        if (price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if (stars == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(stars)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleBlockElement> {
        override fun createFromParcel(parcel: Parcel): SimpleBlockElement {
            return SimpleBlockElement(parcel)
        }

        override fun newArray(size: Int): Array<SimpleBlockElement?> {
            return arrayOfNulls(size)
        }
    }
}
