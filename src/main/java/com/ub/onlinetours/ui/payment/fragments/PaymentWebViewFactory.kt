/*
 * Builds a PaymentWebViewFragment whose arguments bundle carries the order, the page url and the
 * analytics fields. PaymentJsBridge reads these same keys, so renaming a key on one side breaks
 * the other. Null Int values are stored as null and read back by getInt as 0.
 */
package com.ub.onlinetours.ui.payment.fragments

import androidx.core.os.bundleOf
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel

fun PaymentWebViewFragment.Companion.create(
    orderId: Int?,
    fromScreen: String,
    url: String,
    hotelName: String?,
    hotelId: Int?,
    tourPrice: Int?,
    hotelEntryPointType: String,
    analyticsModel: GroupAnalyticsModel?,
    cancellationEvent: String?,
): PaymentWebViewFragment = PaymentWebViewFragment().apply {
    // bundleOf throws for value types it cannot store, and the bridge reads ANALYTICS_MODEL back
    // with getParcelable.
    arguments = bundleOf(
        "order_id" to orderId,
        "from_screen" to fromScreen,
        "url" to url,
        "KEY_EXTRA_HOTEL_NAME" to hotelName,
        "KEY_EXTRA_HOTEL_ID" to hotelId,
        "KEY_EXTRA_TOUR_PRICE" to tourPrice,
        "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
        "ANALYTICS_MODEL" to analyticsModel,
        "CANCELLATION_EVENT" to cancellationEvent,
    )
}
