/*
 * Wraps a list of OrderDetailTouristResponseModel so it can travel in a Bundle as one Parcelable,
 * which PassengerFragment reads from its arguments. The parcel format is a length-prefixed list:
 * writeToParcel writes the size and then each tourist, and CREATOR reads the size and then that
 * many tourists in the same order.
 */
package com.ub.onlinetours.ui.touristsdata.passenger

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel

class PassengerViewModel(
    val tourists: List<OrderDetailTouristResponseModel>
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism requires.
     */
    companion object CREATOR : Parcelable.Creator<PassengerViewModel> {
        override fun createFromParcel(parcel: Parcel): PassengerViewModel {
            return PassengerViewModel(
                tourists = parcel.run {
                    mutableListOf<OrderDetailTouristResponseModel>().also {
                        // A count of zero gives an empty list. Reads must mirror the write order
                        // exactly, or later values in the parcel are misread.
                        val count = readInt()
                        repeat(count) { _ ->
                            it.add(OrderDetailTouristResponseModel.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PassengerViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The count is written first, then each tourist
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tourists.size)
        for (tourist in tourists) {
            tourist.writeToParcel(parcel, flags)
        }
    }
}
