/*
 * Carries the API's reply for a payment transaction. Moshi maps its JSON keys, and Parcelable lets
 * it travel between Android components. Only transactionId is non-null; the other fields may be
 * null. Both Parcel methods share one field order, and amount uses a presence marker because a
 * plain Int cannot hold null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

data class TransactionInfo(
    @Json(name = "transaction_id")
    val transactionId: String,
    @Json(name = "amount")
    val amount: Int?,
    @Json(name = "pa_req")
    val pa_req: String?,
    @Json(name = "acs_url")
    val acsUrl: String?,
    @Json(name = "cardholder_message")
    val cardMessage: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TransactionInfo> {
        override fun createFromParcel(parcel: Parcel): TransactionInfo {
            return TransactionInfo(
                parcel.readString()!!,
                with(parcel) {
                    // For amount = 500 the stream holds 1 then 500, so this branch returns 500. A
                    // marker of 0 yields null without reading any further.
                    when (readInt()) {
                        0 -> null
                        else -> readInt()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TransactionInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transactionId)
            // 0 marks a missing amount; otherwise 1 is followed by the amount itself
            amount?.let { it ->
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(pa_req)
            writeString(acsUrl)
            writeString(cardMessage)
        }
    }
}
