/*
 * Carries one tour offer as a list row, holding the price both as an integer and as display text.
 * The list identifies and types the row through ListItem.
 */
package com.ub.onlinetours.ui.toursgroup

import app.discount.DiscountData
import app.list.item.ListItem
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.SpecialTermsOfPayment
import com.ub.onlinetours.ui.orderdetail.model.FlightModel

data class TourGroupItem(
    val offerId: String,
    val ticketId: String,
    val operatorLogo: String,
    val operatorName: String,
    val costInt: Int,
    val cost: String,
    val milesString: String,
    val features: List<TourGroupFeatures>,
    val flightData: FlightModel?,
    val status: String,
    val generalHints: List<HintItem>?,
    val flightHints: List<HintItem>?,
    val isUnknown: Boolean,
    val isBestPrice: Boolean,
    val isRecommended: Boolean,
    val isCheapestDirect: Boolean,
    val isCheapestWithLayovers: Boolean,
    val specialTermsOfPayment: SpecialTermsOfPayment?,
    val discount: DiscountData?,
    val groupId: String?,
    val tourNights: Int?,
    val directFlights: Boolean,
): ListItem {

    /**
     * The row id comes only from flightData, so every offer without flights gets id 0, and offers
     * with equal flight data share an id.
     */
    override val itemId: Int
        get() = flightData?.hashCode() ?: 0

    override fun getItemType(): Int = 3

}
