/*
 * Holds a named room feature with an optional availability flag and lets Android pass it between
 * components through a Parcel. writeToParcel and createFromParcel must handle the fields in the
 * same order: first name, then the encoded availability.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RoomTypeFeaturesValue(
    val name: String?,
    val available: Boolean?,
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<RoomTypeFeaturesValue> {
        override fun createFromParcel(parcel: Parcel): RoomTypeFeaturesValue {
            return RoomTypeFeaturesValue(
                parcel.readString(),
                with(parcel) {
                    // Reads the presence marker first. For available = false the stream holds 1
                    // then 0, so the second readInt returns 0 and the result is false.
                    when (readInt()) {
                        0 -> null
                        else -> readInt() != 0
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RoomTypeFeaturesValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)

            // 0 marks a missing value; otherwise 1 is followed by the value itself
            available?.let { it ->
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

}
