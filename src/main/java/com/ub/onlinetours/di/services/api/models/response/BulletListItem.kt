/*
 * Holds one bullet entry: a required text, plus an optional subtext and a style read from the JSON
 * field "subtext_style". It copies the three strings through a Parcel in a fixed order.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

data class BulletListItem(val text: String,
                          val subtext: String?,
                          @Json(name = "subtext_style") val subtextStyle: String?
) : Parcelable {
    /**
     * The order text, subtext, subtextStyle must match the order read by the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(subtext)
            writeString(subtextStyle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulletListItem> {
            override fun createFromParcel(parcel: Parcel): BulletListItem {
                return BulletListItem(parcel)
            }

            override fun newArray(size: Int): Array<BulletListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * text is read with !! because it is non-null and written first; a null in that slot throws.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
    )
}
