/*
 * Packs every value PaymentActivity needs into extras on one explicit Intent. The key strings must
 * match the ones the activity reads, character for character, including the mix of upper and lower
 * case. Nullable arguments are passed as they are, so a null email, phone or hotel name is stored
 * as a null extra.
 */
package com.ub.onlinetours.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel

object PaymentIntentFactory {
    fun createIntent(
        context: Context,
        paymentSum: String,
        isMilesActivated: Boolean,
        isCashbackPayment: Boolean,
        isPartialPayment: Boolean,
        paymentType: String,
        email: String?,
        phone: String?,
        username: String?,
        orderId: String,
        orderPublicId: String?,
        isSurcharge: Boolean,
        hotelId: Int?,
        hotelName: String?,
        priceLevel: Int,
        hotelEntryPointType: String,
        analyticsModel: GroupAnalyticsModel?,
        cancellationEvent: String?
    ): Intent {
        return Intent(context, PaymentActivity::class.java).apply {
            putExtra("is_cashback_payment", isCashbackPayment)
            putExtra("is_partial_payment", isPartialPayment)
            putExtra("is_miles_activated", isMilesActivated)
            putExtra("payment_type", paymentType)
            putExtra("PAYMENT_SUM", paymentSum)
            putExtra("order_id", orderId)
            putExtra("public_id", orderPublicId)
            putExtra("is_surcharge", isSurcharge)
            putExtra("email", email)
            putExtra("phone", phone)
            putExtra("username", username)
            putExtra("hotel_id", hotelId)
            putExtra("hotel_name", hotelName)
            // priceLevel is stored under "tour_price", not under a key named after the parameter.
            putExtra("tour_price", priceLevel)
            putExtra("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            // as? turns a model that is not Parcelable, or a null one, into a null extra instead
            // of throwing.
            putExtra("ANALYTICS_MODEL", analyticsModel as? Parcelable)
            putExtra("CANCELLATION_EVENT", cancellationEvent)
        }
    }
}
