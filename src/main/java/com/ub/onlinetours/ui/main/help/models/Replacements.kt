/*
 * Holds one replacement entry (text, mask, url) that kotlinx.serialization can read and that can
 * travel through Android Parcels.
 */
package com.ub.onlinetours.ui.main.help.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class Replacements(
    val text: String?,
    val mask: String?,
    val url: String?
) : Parcelable {

    /**
     * Field order here must match the read order in createFromParcel; a null string is written so
     * that it reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(mask)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Replacements> = Creator()
    }

    class Creator : Parcelable.Creator<Replacements> {
        override fun createFromParcel(parcel: Parcel): Replacements {
            // Reads text, mask, url in the order writeToParcel wrote them; reordering either side
            // would swap values.
            return Replacements(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Replacements?> {
            return arrayOfNulls(size)
        }
    }
}
