/*
 * Carries one non-null name and parcels it by hand as a single string.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Overall(
    val name: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Overall> {
        override fun createFromParcel(parcel: Parcel): Overall {
            // Reads back the string that writeToParcel wrote; the !! throws if it is null.
            return Overall(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Overall?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Overall> = Creator()
    }
}
