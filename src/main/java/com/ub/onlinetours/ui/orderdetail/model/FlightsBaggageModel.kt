/*
 * Carries checked and hand baggage plus three boolean flags across Android components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FlightsBaggageModel(
    val baggage: BaggageModel = BaggageModel(),
    val handBaggage: BaggageModel = BaggageModel(),
    val isNotVisibleDescription: Boolean = true,
    val isNotVisibleToEachPerson: Boolean = true,
    val isBaggageWeightEmpty: Boolean = true
) : Parcelable {
    /**
     * Reads both BaggageModel values through the creator returned by parcelableCreator, then
     * decodes each flag from an int where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<BaggageModel>().createFromParcel(parcel),
        parcelableCreator<BaggageModel>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans go out as 1 or 0, so reordering or adding a field here needs the same change in the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baggage.writeToParcel(parcel, flags)
        handBaggage.writeToParcel(parcel, flags)
        parcel.writeInt(if (isNotVisibleDescription) 1 else 0)
        parcel.writeInt(if (isNotVisibleToEachPerson) 1 else 0)
        parcel.writeInt(if (isBaggageWeightEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsBaggageModel> {
        override fun createFromParcel(parcel: Parcel): FlightsBaggageModel {
            return FlightsBaggageModel(parcel)
        }

        override fun newArray(size: Int): Array<FlightsBaggageModel?> {
            return arrayOfNulls(size)
        }
    }

}
