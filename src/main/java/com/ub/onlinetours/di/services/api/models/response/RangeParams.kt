/*
 * Holds an integer range whose bounds may each be null, and passes it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same order: from first, then to, each
 * as a presence flag followed by the value.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RangeParams(val from: Int?, val to: Int?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeParams> = object : Parcelable.Creator<RangeParams> {

            override fun createFromParcel(parcel: Parcel): RangeParams {
                // Arguments are evaluated left to right, so the first flag/value pair fills from
                // and the second fills to. A flag of 0 reads no further int, so writing (5, null)
                // gives ints 1, 5, 0 and reads back as RangeParams(5, null).
                return RangeParams(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RangeParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each value is preceded by a flag: 0 for null, 1 when a value follows
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(from)
        }
        if (to == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(to)
        }
    }
}
