/*
 * Wraps an optional title and a list of transaction groups. They are written to a Parcel as title,
 * count and then each item, and read back in that same order.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class TalnoTroTransactionData(
    val title: String?,
    val transactions: List<GroupTransactionItem>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The size precedes the items so createFromParcel can presize its list and read exactly
        // that many, and an empty list writes only 0.
        parcel.writeInt(transactions.size)
        for (transaction in transactions) {
            transaction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalnoTroTransactionData> {
        override fun createFromParcel(parcel: Parcel): TalnoTroTransactionData {
            val title = parcel.readString()
            val transactionCount = parcel.readInt()
            val transactions = ArrayList<GroupTransactionItem>(transactionCount)
            repeat(transactionCount) {
                // Each item's creator consumes exactly the data its writeToParcel produced,
                // keeping the next read aligned.
                transactions.add(GroupTransactionItem.CREATOR.createFromParcel(parcel))
            }
            return TalnoTroTransactionData(title, transactions)
        }

        override fun newArray(size: Int): Array<TalnoTroTransactionData?> {
            return arrayOfNulls(size)
        }
    }
}
