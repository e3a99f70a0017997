/*
 * Builds a TouristsDetailsFragment and hands it the booking inputs through its arguments bundle
 * under fixed string keys. Several keys differ from their parameter names: date is stored as the
 * start-from value and searchId as the search key.
 */
package com.ub.onlinetours.ui.booking

import bundle.BundleUtils
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel

object BookingArgsFactory {
    fun newInstance(
        transportType: String,
        offerId: String,
        image: String?,
        hotelName: String?,
        hotelId: Int?,
        city: String?,
        price: Int,
        hetvEntryPointType: String,
        searchId: String,
        date: String,
        flowId: String,
        analyticsModel: GroupAnalyticsModel?
    ): TouristsDetailsFragment {
        // Nullable values such as the order id (image), the ticket id (hotelName) and analyticsModel
        // are stored as given, including null. The hotel's name comes as city.
        val args = BundleUtils.createBundle(
            "KEY_EXTRA_ORDER_ID" to image,
            "KEY_EXTRA_TRANSPORT_TYPE" to transportType,
            "KEY_EXTRA_OFFER_ID" to offerId,
            "KEY_EXTRA_TICKET_ID" to hotelName,
            "KEY_EXTRA_HOTEL_ID" to hotelId,
            "KEY_EXTRA_HOTEL_NAME" to city,
            "KEY_EXTRA_TOUR_PRICE" to price,
            "KEY_EXTRA_SEARCH_KEY" to searchId,
            "KEY_EXTRA_START_FROM" to date,
            "HOTEL_ENTRY_POINT_TYPE" to hetvEntryPointType,
            "KEY_EXTRA_FLOW_ID" to flowId,
            "KEY_EXTRA_ANALYTICS_MODEL" to analyticsModel
        )

        // The arguments are set on the new instance before it is returned, so they are already in
        // place when the fragment is attached.
        return TouristsDetailsFragment().apply {
            arguments = args
        }
    }
}
