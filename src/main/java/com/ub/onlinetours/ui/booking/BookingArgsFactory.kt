package com.ub.onlinetours.ui.booking

import bundles.BundleUtils
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel

object BookingArgsFactory {
    /**
     * Builds a new TouristsDetailsFragment with every booking input stored in its arguments
     * bundle.
     */
    fun newInstance(
        transportType: String,
        offerId: String,
        orderId: String?,
        ticketId: String?,
        hotelId: Int?,
        hotelName: String?,
        tourPrice: Int,
        hotelEntryPointType: String,
        searchKey: String,
        startFrom: String,
        flowId: String,
        analyticsModel: GroupAnalyticsModel?
    ): TouristsDetailsFragment {
        // Nullable values such as orderId, ticketId and analyticsModel are stored as given,
        // including null.
        val args = BundleUtils.createBundle(
            "KEY_EXTRA_ORDER_ID" to orderId,
            "KEY_EXTRA_TRANSPORT_TYPE" to transportType,
            "KEY_EXTRA_OFFER_ID" to offerId,
            "KEY_EXTRA_TICKET_ID" to ticketId,
            "KEY_EXTRA_HOTEL_ID" to hotelId,
            "KEY_EXTRA_HOTEL_NAME" to hotelName,
            "KEY_EXTRA_TOUR_PRICE" to tourPrice,
            "KEY_EXTRA_SEARCH_KEY" to searchKey,
            "KEY_EXTRA_START_FROM" to startFrom,
            "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
            "KEY_EXTRA_FLOW_ID" to flowId,
            "KEY_EXTRA_ANALYTICS_MODEL" to analyticsModel
        )

        // Arguments are set immediately after construction, before the fragment is returned.
        return TouristsDetailsFragment().apply {
            arguments = args
        }
    }
}
