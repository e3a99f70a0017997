/*
 * Rebuilds a Hotel item from a parcel, reading its fields in a fixed order that must match the
 * order in which they were written.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryFeaturesDialogModel
import kotlinx.parcelize.parcelableCreator

class HotelCreator : Parcelable.Creator<CancellationBookingItem.Hotel> {

    override fun createFromParcel(parcel: Parcel): CancellationBookingItem.Hotel {
        val name = parcel.readString()
        // Stars are stored as a presence flag followed by the value: the ints 1, 4 give 4, while 0
        // gives null without a second read.
        val stars = if (parcel.readInt() == 0) null else parcel.readInt()
        val subtitle = parcel.readString()
        val imageUrl = parcel.readString()
        val room = parcel.readString()
        val details = parcel.createStringArrayList()
        // Features come as a count followed by that many parcelled models.
        val featureCount = parcel.readInt()
        val features = ArrayList<TourSummaryFeaturesDialogModel>(featureCount)
        var index = 0
        while (index != featureCount) {
            features.add(parcelableCreator<TourSummaryFeaturesDialogModel>().createFromParcel(parcel))
            index++
        }
        // A null room or details list throws here.
        return CancellationBookingItem.Hotel(name, stars, subtitle, imageUrl, room!!, details!!, features)
    }

    override fun newArray(size: Int): Array<CancellationBookingItem.Hotel?> {
        return arrayOfNulls(size)
    }
}
