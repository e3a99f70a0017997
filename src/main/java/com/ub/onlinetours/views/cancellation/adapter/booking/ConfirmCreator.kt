/*
 * Rebuilds a Confirm item from a parcel by reading two strings, in the same order as the two
 * constructor arguments and as they were written.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.os.Parcel
import android.os.Parcelable

class ConfirmCreator : Parcelable.Creator<CancellationBookingItem.Confirm> {

    override fun createFromParcel(parcel: Parcel): CancellationBookingItem.Confirm {
        return CancellationBookingItem.Confirm(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<CancellationBookingItem.Confirm?> {
        return arrayOfNulls(size)
    }
}
