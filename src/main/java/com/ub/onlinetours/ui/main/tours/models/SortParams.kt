/*
 * Holds a collection's sort field and direction, read from the JSON keys sort_field and
 * sort_direction and written to a Parcel as two nullable strings.
 */
package com.ub.onlinetours.ui.main.tours.models

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SortParams(
        @Json(name = "sort_field") val field: String?,
        @Json(name = "sort_direction") val direction: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, field then direction. Swapping
     * either side would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortParams> {
        override fun createFromParcel(parcel: Parcel): SortParams {
            return SortParams(parcel)
        }

        override fun newArray(size: Int): Array<SortParams?> {
            return arrayOfNulls(size)
        }
    }
}
