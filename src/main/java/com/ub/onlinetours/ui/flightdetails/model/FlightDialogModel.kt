/*
 * Writes the flight part of the dialog to a Parcel and reads it back in the same order. That order
 * is two nullable leg models, each behind a 0/1 presence flag, then the nullable Boolean, then the
 * title.
 */
package com.ub.onlinetours.ui.flightdetails.model

import android.os.Parcel
import android.os.Parcelable

data class FlightDialogModel(
    val flightsTo: FlightsCommonDialogModel?,
    val flightsFrom: FlightsCommonDialogModel?,
    val flightsNotSelected: Boolean?,
    val title: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (flightsTo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			flightsTo.writeToParcel(parcel, flags)
		}
		if (flightsFrom == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			flightsFrom.writeToParcel(parcel, flags)
		}
		if (flightsNotSelected == null) {
			parcel.writeInt(0)
		} else {
			// presence flag followed by the value
			parcel.writeInt(1)
			// Together with the flag this gives three states: null writes 0, true writes 1 then 1,
			// and false writes 1 then 0.
			parcel.writeInt(if (flightsNotSelected) 1 else 0)
		}
		// No presence flag here, because writeString and readString already carry a null title
		// through.
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FlightDialogModel> {
		override fun createFromParcel(parcel: Parcel): FlightDialogModel {
			return FlightDialogModel(
				if (parcel.readInt() == 0) null
				else
					FlightsCommonDialogModel.createFromParcel(parcel),
				if (parcel.readInt() == 0) null
				else
					FlightsCommonDialogModel.createFromParcel(parcel),
				if (parcel.readInt() == 0) null
				else
					parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FlightDialogModel?> {
			return arrayOfNulls(size)
		}
	}

}
