/*
 * Defines three singleton screen markers that can be passed through Android parcels. Each object
 * implements Parcelable by hand: writeToParcel writes the single int 1, and its CREATOR reads that
 * int back and returns the same object, so a round trip keeps singleton identity. All three write
 * the same value, so which subtype comes back depends on the CREATOR used to read it.
 */
package com.ub.onlinetours.ui.searchparams.models

import android.os.Parcel
import android.os.Parcelable

sealed class AttachedScreen: Parcelable {

    object DefaultScreen : AttachedScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object: Parcelable.Creator<DefaultScreen> {
            override fun createFromParcel(parcel: Parcel): DefaultScreen {
                // Consumes the int written by writeToParcel so later reads stay aligned, then
                // discards it.
                parcel.readInt()
                return DefaultScreen
            }

            override fun newArray(size: Int): Array<DefaultScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DateTourScreen : AttachedScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object: Parcelable.Creator<DateTourScreen> {
            override fun createFromParcel(parcel: Parcel): DateTourScreen {
                parcel.readInt()
                return DateTourScreen
            }

            override fun newArray(size: Int): Array<DateTourScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DateHotelScreen : AttachedScreen() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object: Parcelable.Creator<DateHotelScreen> {
            override fun createFromParcel(parcel: Parcel): DateHotelScreen {
                parcel.readInt()
                return DateHotelScreen
            }

            override fun newArray(size: Int): Array<DateHotelScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
