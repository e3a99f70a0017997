/*
 * Groups a list of TransactionItem entries under the JSON "date" key, which Moshi parses, and
 * passes the group between Android components as a Parcelable. writeToParcel and Creator must keep
 * the same field order, because a parcel stores values by position and not by name.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class GroupTransactionItem(

    @Json(name = "date")
    val data : String?,

    val items : List<TransactionItem>

) : Parcelable {

    // Items are written as a count followed by each item's own parcel data
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<GroupTransactionItem> {
        override fun createFromParcel(parcel: Parcel): GroupTransactionItem {
            val data = parcel.readString()
            // Reads mirror writeToParcel: the date string, then the count, then exactly that many
            // items decoded by TransactionItem.CREATOR.
            val count = parcel.readInt()
            val list = ArrayList<TransactionItem>(count)
            for (index in 0 until count) {
                list.add(TransactionItem.CREATOR.createFromParcel(parcel))
            }
            return GroupTransactionItem(data, list)
        }

        override fun newArray(size: Int): Array<GroupTransactionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupTransactionItem> = Creator()
    }

}
