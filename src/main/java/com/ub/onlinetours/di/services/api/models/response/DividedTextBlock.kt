/*
 * Makes a rich content block carrying a type, an optional size and style, and an optional list of
 * text pieces passable between Android components through a Parcel.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class DividedTextBlock(
    var type: String,
    val size: String?,
    val style: String?,
    val blocks: List<String>?
) : RichContentBlock(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(size)
        parcel.writeString(style)
        parcel.writeStringList(blocks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DividedTextBlock> {
        override fun createFromParcel(parcel: Parcel): DividedTextBlock {
            // Reads fields in the same order writeToParcel writes them; type is never null so its
            // read is asserted, while a null blocks list comes back as null.
            return DividedTextBlock(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<DividedTextBlock?> {
            return arrayOfNulls(size)
        }
    }
}
