/*
 * Holds one option with an id, a name, hint and subtext texts, and a tag read from the JSON field
 * "name_tag", and copies it through an Android Parcel. writeToParcel and the private Parcel
 * constructor handle the five strings in the same fixed order, and CREATOR is what the platform
 * uses to rebuild the item.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BooleanItem(
        val id: String,
        val name: String? = null,
        val hint: String? = "",
        val subtext: String? = "",
        @Json(name = "name_tag")
        val tag: String? = ""
) : Parcelable {
    /**
     * The write order must match the read order in the private constructor, or the fields come
     * back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(hint)
        parcel.writeString(subtext)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BooleanItem> {
            override fun createFromParcel(parcel: Parcel): BooleanItem {
                return BooleanItem(parcel)
            }

            override fun newArray(size: Int): Array<BooleanItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * id is read with !! because it is always written first and is non-null; a null in that slot
     * throws. A null hint, subtext or tag comes back as null, not as its "" default.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )
}
