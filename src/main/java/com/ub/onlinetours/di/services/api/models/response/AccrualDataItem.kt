/*
 * Holds one accrual variant as three nullable strings and writes itself into an Android Parcel by
 * hand, so it can travel in bundles or be nested inside another parcel.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class AccrualDataItem(
    val key: String?,
    val title: String?,
    val text: String?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccrualDataItem> = object : Parcelable.Creator<AccrualDataItem> {
            override fun createFromParcel(parcel: Parcel): AccrualDataItem {
                return AccrualDataItem(parcel)
            }

            override fun newArray(size: Int): Array<AccrualDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the strings in the same key, title, text order that writeToParcel writes them.
     * Reordering either side alone would silently swap the fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
