/*
 * Carries one review score with its title and icon URL (JSON key icon_url), kept by @Keep under
 * code shrinking. It is parcelled by hand in the order title, flagged value, icon, and CREATOR
 * must read the fields back in that same order.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ReviewRating(
    val title: String?,
    val value: Float?,
    @Json(name = "icon_url") val icon: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewRating> {
            // The flag decides whether a float is consumed, so a null value takes one int and a
            // present one takes an int plus a float.
            override fun createFromParcel(parcel: Parcel): ReviewRating =
                ReviewRating(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString()
                )
            override fun newArray(size: Int): Array<ReviewRating?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    /**
     * run yields the Unit of the last writeString, so the expression body fits the Unit override.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        // 0 marks a null value, 1 is followed by the value
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(value)
        }
        writeString(icon)
    }
}
