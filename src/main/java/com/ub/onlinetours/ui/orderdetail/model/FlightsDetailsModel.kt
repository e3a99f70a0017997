/*
 * Holds the display data for one flight leg of an order: mostly preformatted strings for times,
 * dates, airports and cities, plus the nested flight type, service class and optional transfer. It
 * implements Parcelable by hand. writeToParcel emits each field in a fixed sequence, and the
 * Parcel constructor reads them back in exactly that sequence, so the two must always change
 * together.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FlightsDetailsModel(
    val travelTime: String,
    val travelTimeRange: String,
    val code: String,
    val flightType: FlightCommonType,
    val serviceClass: FlightCommonType,
    val airlineName: String,
    val departureDate: String,
    val departureDateRange: String,
    val departureTime: String,
    val departureTimeRange: String,
    val departureAirportName: String,
    val departureCityName: String,
    val departureCountryName: String,
    val departureAirportIata: String,
    val arrivalDate: String,
    val arrivalDateRange: String,
    val arrivalTime: String,
    val arrivalTimeRange: String,
    val arrivalAirportName: String,
    val arrivalCityName: String,
    val arrivalCountryName: String,
    val arrivalAirportIata: String,
    val arrivalDateIsAnotherDay: Boolean?,
    val transfer: TransferModel?,
    val airlineIata: String?,
    val airlineIatas: List<String>?
) : Parcelable {

    /**
     * Reads values in the order writeToParcel wrote them. Both FlightCommonType values are read
     * directly through the parcelize creator with no presence flag, because they are non-null
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<FlightCommonType>().createFromParcel(parcel),
        parcelableCreator<FlightCommonType>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // Nullable values are preceded by a presence flag (0 = null)
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) TransferModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.createStringArrayList()
    )

    /**
     * The write order is the wire format. Adding, removing or reordering a field here without the
     * same change in the Parcel constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(travelTime)
            writeString(travelTimeRange)
            writeString(code)
            flightType.writeToParcel(this, flags)
            serviceClass.writeToParcel(this, flags)
            writeString(airlineName)
            writeString(departureDate)
            writeString(departureDateRange)
            writeString(departureTime)
            writeString(departureTimeRange)
            writeString(departureAirportName)
            writeString(departureCityName)
            writeString(departureCountryName)
            writeString(departureAirportIata)
            writeString(arrivalDate)
            writeString(arrivalDateRange)
            writeString(arrivalTime)
            writeString(arrivalTimeRange)
            writeString(arrivalAirportName)
            writeString(arrivalCityName)
            writeString(arrivalCountryName)
            writeString(arrivalAirportIata)
            // A nullable Boolean takes two ints when present and one when absent: true writes 1
            // then 1, false writes 1 then 0, and null writes only 0.
            if (arrivalDateIsAnotherDay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (arrivalDateIsAnotherDay) 1 else 0)
            }
            // The transfer's fields follow the flag only when transfer is non-null, so the reader
            // calls TransferModel.CREATOR only after it sees a nonzero flag.
            if (transfer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transfer.writeToParcel(this, flags)
            }
            // These two fields need no separate flag, because Parcel encodes null itself.
            // readString and createStringArrayList then return null for a null value.
            writeString(airlineIata)
            writeStringList(airlineIatas)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightsDetailsModel> = object : Parcelable.Creator<FlightsDetailsModel> {
            override fun createFromParcel(parcel: Parcel): FlightsDetailsModel {
                return FlightsDetailsModel(parcel)
            }

            override fun newArray(size: Int): Array<FlightsDetailsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
