/*
 * A content block with a type tag and an optional list of strings. It writes both to a Parcel, and
 * CREATOR rebuilds them in the same order.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class LabelListBlock(val type: String, val items: List<String>?) : RichContentBlock() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabelListBlock> {
        override fun createFromParcel(parcel: Parcel): LabelListBlock {
            // Fields are read in write order. The !! throws if type comes back null.
            return LabelListBlock(parcel.readString()!!, parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<LabelListBlock?> {
            return arrayOfNulls(size)
        }
    }
}
