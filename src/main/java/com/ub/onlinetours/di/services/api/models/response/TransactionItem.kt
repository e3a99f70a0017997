package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One bonus miles transaction of a GroupTransactionItem, with the JSON names of TransactionsItem.
 */
data class TransactionItem(
    val title: String?,
    @Json(name = "expiration_date") val expirationDate: String?,
    val balance: Int?,
    @Json(name = "is_frozen") val isFrozen: Boolean?,
) : Parcelable {

    // writeValue tags each nullable value with its type, so null survives the round trip
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(expirationDate)
        dest.writeValue(balance)
        dest.writeValue(isFrozen)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionItem> {
        override fun createFromParcel(parcel: Parcel): TransactionItem {
            val loader = TransactionItem::class.java.classLoader
            return TransactionItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
            )
        }

        override fun newArray(size: Int): Array<TransactionItem?> = arrayOfNulls(size)
    }
}
