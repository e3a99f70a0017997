/*
 * Holds one room type property: a type, a value and an icon URL that Moshi fills from the JSON key
 * icon_url. It is Parcelable, so it can be passed between Android components.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RoomTypeProperties(
    val type: String?,
    val value: String?,
    @Json(name = "icon_url")
    val iconUrl: String?
):Parcelable{
    /**
     * Reads the three strings in the same order writeToParcel writes them, and a null string comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTypeProperties> {
        override fun createFromParcel(parcel: Parcel): RoomTypeProperties {
            return RoomTypeProperties(parcel)
        }

        override fun newArray(size: Int): Array<RoomTypeProperties?> {
            return arrayOfNulls(size)
        }
    }

}
