/*
 * Carries one transfer's type, optional tags, time, time range and city name, and lets it travel
 * inside an Android Parcel. writeToParcel and createFromParcel must handle the fields in the same
 * order. The tag list is nested through TransferTagsModel's own parceling.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcel
import android.os.Parcelable

data class TransferModel(
    val type: String?,
    val tags: List<TransferTagsModel>?,
    val transferTime: String,
    val transferTimeRange: String,
    val transferCityName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading 0 or 1 flag tells a null tag list apart from an empty one; with 1 the size
        // follows, then each tag, so [a, b] writes 1, 2, a, b.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(transferTime)
        parcel.writeString(transferTimeRange)
        parcel.writeString(transferCityName)
    }

    companion object CREATOR : Parcelable.Creator<TransferModel> {
        /**
         * Reads back in write order; the three trailing strings use !!, so a null in any of them
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TransferModel {
            return TransferModel(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // size presizes the list and fixes how many tags are read, so the reads stop
                    // exactly where the trailing strings begin.
                    val size = parcel.readInt()
                    ArrayList<TransferTagsModel>(size).apply {
                        repeat(size) {
                            add(TransferTagsModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferModel?> {
            return arrayOfNulls(size)
        }
    }
}
