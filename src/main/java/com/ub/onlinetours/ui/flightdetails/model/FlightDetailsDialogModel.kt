/*
 * Flattens a flight details dialog model into a Parcel and rebuilds it. writeToParcel writes the
 * title, then each nullable part as an int flag (0 for null, 1 for present) followed by that
 * part's own data, and CREATOR reads the same sequence back.
 */
package com.ub.onlinetours.ui.flightdetails.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel

data class FlightDetailsDialogModel(
	val title: String,

	val summary: TourSummaryDialogModel?,

	val flight: FlightDialogModel?,

	val cancelOption: CancelOptionModel?
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		if (summary == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			summary.writeToParcel(parcel, flags)
		}
		if (flight == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			flight.writeToParcel(parcel, flags)
		}
		if (cancelOption == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cancelOption.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<FlightDetailsDialogModel> {
		override fun createFromParcel(parcel: Parcel): FlightDetailsDialogModel {
			// Kotlin evaluates these arguments left to right, so the reads follow the write order
			// exactly. Reordering fields on either side throws off every read that comes after.
			return FlightDetailsDialogModel(
				parcel.readString()!!,
				if (parcel.readInt() == 0) null
				else
					parcelableCreator<TourSummaryDialogModel>().createFromParcel(parcel),
				if (parcel.readInt() == 0) null
				else
					FlightDialogModel.createFromParcel(parcel),
				if (parcel.readInt() == 0) null
				else
					parcelableCreator<CancelOptionModel>().createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<FlightDetailsDialogModel?> {
			return arrayOfNulls(size)
		}

	}

}
