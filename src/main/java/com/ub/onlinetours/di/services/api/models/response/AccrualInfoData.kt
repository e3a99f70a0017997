/*
 * Models accrual info parsed from a response: an optional title, the variants from the JSON field
 * accrual_variants, and a required text. The parcel layout is title, variant count, each variant's
 * own data, then text, and the constructor reads it back in that order.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class AccrualInfoData(
    val title:String?,
    @Json(name = "accrual_variants")
    val accrualVariants:List<AccrualDataItem>,
    val text:String
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccrualInfoData> = object : Parcelable.Creator<AccrualInfoData> {
            override fun createFromParcel(parcel: Parcel): AccrualInfoData {
                return AccrualInfoData(parcel)
            }

            override fun newArray(size: Int): Array<AccrualInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The variants are stored as a count followed by each item's own parcel data
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<AccrualDataItem>(size).apply {
                // Each item is read at the parcel's current position, so this works only while
                // AccrualDataItem reads exactly the three strings its writeToParcel wrote.
                repeat(size) { add(AccrualDataItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(accrualVariants.size)
        for (item in accrualVariants) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
