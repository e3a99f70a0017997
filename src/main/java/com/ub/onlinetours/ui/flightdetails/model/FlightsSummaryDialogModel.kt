/*
 * Parcels a dialog summary that holds only a baggage model. It writes and reads just the baggage's
 * own data with no presence flag, since the field is non-null; FlightsCommonDialogModel writes the
 * flag for the optional summary.
 */
package com.ub.onlinetours.ui.flightdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel

data class FlightsSummaryDialogModel(
    val baggage: FlightsBaggageModel
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baggage.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsSummaryDialogModel> {
        override fun createFromParcel(parcel: Parcel): FlightsSummaryDialogModel {
            return FlightsSummaryDialogModel(FlightsBaggageModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FlightsSummaryDialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
