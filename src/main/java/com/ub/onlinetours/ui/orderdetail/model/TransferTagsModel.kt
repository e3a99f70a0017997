/*
 * Holds a tag's text and style and parcels them as two strings, with the style stored by its enum
 * name.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.utils.TransferTagsStyle

data class TransferTagsModel(
    val text: String,
    val style: TransferTagsStyle
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Storing the name rather than the ordinal keeps the read independent of the order of the
        // enum constants.
        parcel.writeString(style.name)
    }

    companion object CREATOR : Parcelable.Creator<TransferTagsModel> {
        override fun createFromParcel(parcel: Parcel): TransferTagsModel {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // TransferTagsStyle constant.
            return TransferTagsModel(
                parcel.readString()!!,
                TransferTagsStyle.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TransferTagsModel?> {
            return arrayOfNulls(size)
        }
    }
}
