/*
 * Closed set of flight-details list rows (header, baggage, flight details, summary), each a
 * ListItem whose itemId is a hash of its own content.
 */
package com.ub.onlinetours.ui.orderdetail.model

import ui.common.adapter.ListItem
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryDialogModel

sealed class FlightDetailsUiModel : ListItem {

    /**
     * Redeclared abstract so every subtype must supply its own id.
     */
    abstract override val itemId: Int

    data class HeaderFlight(
        val firstItem: Boolean,
        val header: String,
        val flightTitle: String?,
        val airlineLogos: List<String>?
    ) : FlightDetailsUiModel() {
        /**
         * Only the header text is hashed, so two headers with equal text share an id even when
         * logos differ.
         */
        override val itemId: Int
            get() = header.hashCode()
    }

    data class Baggage(
        val lastItem: Boolean,
        val baggageModel: FlightsBaggageModel
    ) : FlightDetailsUiModel() {
        override val itemId: Int
            get() = baggageModel.hashCode()
    }

    data class FlightDetailsData(val flightToDetails: FlightsDetailsModel) : FlightDetailsUiModel() {
        override val itemId: Int
            get() = flightToDetails.hashCode()
    }

    data class Summary(
        val tourSummaryDialogModel: TourSummaryDialogModel
    ) : FlightDetailsUiModel() {
        override val itemId: Int
            get() = tourSummaryDialogModel.hashCode()
    }
}
