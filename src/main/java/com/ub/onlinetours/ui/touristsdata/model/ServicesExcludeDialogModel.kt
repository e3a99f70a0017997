/*
 * Carries one optional service's data through a Bundle by implementing Parcelable by hand,
 * including per-adult and per-kid prices, limits and chosen counts. writeToParcel and the
 * CREATOR's createFromParcel must handle the fields in exactly the same order, because a parcel
 * stores values without names. An extension then maps the model back to the view model's
 * ServiceExcludeData.
 */
package com.ub.onlinetours.ui.touristsdata.model

import android.os.Parcel
import android.os.Parcelable

/**
 * currentAdultCount and currentKidsCount are var, so chosen counts can change on this instance and
 * are carried along if it is parcelled again.
 */
data class ServicesExcludeDialogModel(
    val id: Int,
    val position: Int,
    val title: String?,
    val cost: Int,
    val description: String,
    val included: Boolean,
    val available: Boolean,
    val locked: Boolean,
    val originalKey: String,
    val pricePerAdult: Int?, val pricePerKid: Int?,
    val maxAdultsCount: Int?, val maxKidsCount: Int?,
    var currentAdultCount: Int?, var currentKidsCount: Int?,
    val type: String
    ) : Parcelable {
    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeInt(this.position)
        parcel.writeString(this.title)
        parcel.writeInt(this.cost)
        parcel.writeString(this.description)
        // Booleans go as ints, true as 1 and false as 0; the reader treats any nonzero int as
        // true.
        parcel.writeInt(if (this.included) 1 else 0)
        parcel.writeInt(if (this.available) 1 else 0)
        parcel.writeInt(if (this.locked) 1 else 0)
        parcel.writeString(this.originalKey)

        // For example, pricePerAdult = 1500 writes 1 then 1500, while null writes only 0, so
        // records differ in length and the reader must read the flag before deciding whether to
        // read a value.
        if (this.pricePerAdult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pricePerAdult)
        }

        if (this.pricePerKid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pricePerKid)
        }

        if (this.maxAdultsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAdultsCount)
        }

        if (this.maxKidsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxKidsCount)
        }

        if (this.currentAdultCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after its null check.
            parcel.writeInt(currentAdultCount!!)
        }

        if (this.currentKidsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentKidsCount!!)
        }

        parcel.writeString(this.type)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicesExcludeDialogModel> = object : Parcelable.Creator<ServicesExcludeDialogModel> {
            override fun createFromParcel(parcel: Parcel): ServicesExcludeDialogModel {
                // Arguments are evaluated left to right, so each flag int is read before the value
                // it guards; description, originalKey and type are read with !!, so a null string
                // in the parcel throws here.
                return ServicesExcludeDialogModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!
                )
            }

            // Gives Parcel an array of nulls of the requested size to fill.
            override fun newArray(size: Int): Array<ServicesExcludeDialogModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** The service row that this dialog model was made from, for the presenter's apply and remove calls. */
fun ServicesExcludeDialogModel.toMapServiceExcludeData() = TouristsDataViewModel.Services.ServiceExcludeData(
    id, position, title, cost, description, included, available, locked, originalKey,
    pricePerAdult, pricePerKid, maxAdultsCount, maxKidsCount, currentAdultCount, currentKidsCount, type
)
