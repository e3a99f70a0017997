/*
 * A RichContentBlock holding text with an optional size and style. It is flattened to a Parcel as
 * four strings, type, size, style and text, and rebuilt by a hand-written CREATOR.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class TextBlock(var type: String, val size: String?, val style: String?, val text: String) : RichContentBlock (){

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(size)
        dest.writeString(style)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextBlock> = Creator()
    }

    class Creator : Parcelable.Creator<TextBlock> {
        override fun createFromParcel(parcel: Parcel): TextBlock {
            // Fields are read back in write order. Type and text must have been written non-null,
            // since !! throws NullPointerException if either string comes back null.
            return TextBlock(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextBlock?> {
            return arrayOfNulls(size)
        }
    }

}
