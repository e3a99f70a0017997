/*
 * Carries the same four text-block fields as TextBlock, but as a plain Parcelable with every field
 * nullable, so no value has to be present. writeToParcel and Creator must keep one order, type,
 * size, style, text, or values land in the wrong fields.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class TextBlockMilesResponse (
        val type: String?,
        val size: String?,
        val style: String?,
        val text: String?
) : Parcelable {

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
        val CREATOR: Parcelable.Creator<TextBlockMilesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<TextBlockMilesResponse> {
        override fun createFromParcel(parcel: Parcel): TextBlockMilesResponse {
            // Any of the four strings may be null here, so unlike TextBlock a missing value does
            // not throw.
            return TextBlockMilesResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<TextBlockMilesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
