/*
 * Title block of rich content that carries type, text, weight and hint strings and is written to
 * and rebuilt from an Android Parcel.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class TitleBlock(
    var type: String,
    val text: String?,
    val weight: String?,
    val hint: String?,
) : RichContentBlock() {

    /**
     * Parcel values are read back by position, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(weight)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TitleBlock> {
        override fun createFromParcel(parcel: Parcel): TitleBlock {
            // type is non-null, so reading null for it throws, while the other three fields may
            // come back null.
            return TitleBlock(
                type = parcel.readString()!!,
                text = parcel.readString(),
                weight = parcel.readString(),
                hint = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TitleBlock?> {
            return arrayOfNulls(size)
        }
    }

}
