/*
 * Holds four nullable strings and passes them through an Android Parcel. writeToParcel writes
 * type, text, mask and url in that order, and createFromParcel reads them back in the same order.
 * The numbered comments on both sides must stay aligned when a field is added or moved.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class ReplacementsResponse(
        val type: String?,
        val text: String?,
        val mask: String?,
        val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementsResponse> = object : Parcelable.Creator<ReplacementsResponse> {
            override fun createFromParcel(parcel: Parcel): ReplacementsResponse {
                // Arguments are evaluated left to right, so each readString call takes the next
                // string in the parcel.
                return ReplacementsResponse(
                        parcel.readString(),  // 1 - type
                        parcel.readString(),  // 2 - text
                        parcel.readString(),  // 3 - mask
                        parcel.readString()   // 4 - url
                )
            }

            override fun newArray(size: Int): Array<ReplacementsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)  // 1
            writeString(text)  // 2
            writeString(mask)  // 3
            writeString(url)   // 4
        }
    }
}
