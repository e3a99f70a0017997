/*
 * A RichContentBlock with a required type and optional text, parceled as two strings in that
 * order.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class TextExpanderBlock(val type: String,
                             val text: String?) : RichContentBlock (){

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextExpanderBlock> = Creator()
    }

    class Creator : Parcelable.Creator<TextExpanderBlock> {
        override fun createFromParcel(parcel: Parcel): TextExpanderBlock {
            // The first string must be non-null, since the constructor needs a type, and !! throws
            // NullPointerException on null. The second may stay null.
            return TextExpanderBlock(
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TextExpanderBlock?> {
            return arrayOfNulls(size)
        }
    }

}
