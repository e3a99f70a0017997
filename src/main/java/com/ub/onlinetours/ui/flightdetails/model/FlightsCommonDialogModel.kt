/*
 * Parcels one flight direction for the dialog: a header, airline logo strings, an optional baggage
 * summary and a list of detail rows. writeToParcel writes them in that order and CREATOR reads
 * them back the same way. The summary sits behind a 0/1 presence flag, and the detail list is
 * written as a count followed by each row.
 */
package com.ub.onlinetours.ui.flightdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.ui.orderdetail.model.FlightsDetailsModel

data class FlightsCommonDialogModel(
    val header: String,
    val airlineLogos: MutableList<String>,
    val summary: FlightsSummaryDialogModel?,
    val details: MutableList<FlightsDetailsModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeStringList(airlineLogos)
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summary.writeToParcel(parcel, flags)
        }
        // The count tells the reader how many rows follow. For two rows the parcel holds 2 and
        // then both rows, with no per-row null flag because the elements are non-null.
        parcel.writeInt(details.size)
        details.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsCommonDialogModel> {
        override fun createFromParcel(parcel: Parcel): FlightsCommonDialogModel {
            return FlightsCommonDialogModel(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null
                else
                    FlightsSummaryDialogModel.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    ArrayList<FlightsDetailsModel>(size).also {
                        repeat(size) { _ ->
                            it.add(FlightsDetailsModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FlightsCommonDialogModel?> {
            return arrayOfNulls(size)
        }
    }

}
