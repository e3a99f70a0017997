package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The bonus miles balance of TalnoTroModel: total is available, frozen is not yet available.
 */
data class TalnoTroBalanceData(
    val total: Int?,
    val frozen: Int?,
) : Parcelable {

    // writeValue tags each nullable value with its type, so null survives the round trip
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(total)
        dest.writeValue(frozen)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TalnoTroBalanceData> {
        override fun createFromParcel(parcel: Parcel): TalnoTroBalanceData {
            val loader = TalnoTroBalanceData::class.java.classLoader
            return TalnoTroBalanceData(parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?)
        }

        override fun newArray(size: Int): Array<TalnoTroBalanceData?> = arrayOfNulls(size)
    }
}
