/*
 * Carries one hotel feature parsed from JSON, with providing_type mapped to providingType, and
 * lets it cross a Parcel.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One service or amenity of a hotel; providingType is "paid" for a paid one.
 */
data class Feature(
    val name: String?,
    @Json(name = "providing_type") val providingType: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(providingType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Feature> {
        /**
         * Reads name, then providingType, the order in which writeToParcel writes them; either may
         * be null.
         */
        override fun createFromParcel(parcel: Parcel): Feature =
            Feature(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }
}
