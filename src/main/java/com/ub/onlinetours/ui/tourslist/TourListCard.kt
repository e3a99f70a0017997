/*
 * Holds everything one tour offer row in the tours list displays. It can serve both as a ListItem
 * for the shared adapter and as a ToursListMarker entry in the tours list.
 */
package com.ub.onlinetours.ui.tourslist

import ui.common.adapter.ListItem
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.SpecialTermsOfPayment
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import app.discount.DiscountData

data class TourListCard(
    val id: String,
    val title: String,
    val date: String,
    val startDate: String,
    val meal: String,
    val operators: String,
    val costInt: Int,
    val cost: String,
    val milesString: String,
    val discount: DiscountData?,
    val roomDetails: RoomDetails?,
    val offerIds: String?,
    val isFastConfirmation: Boolean,
    val specialTermsOfPayment: SpecialTermsOfPayment?,
    val hints: List<HintItem>?,
    val isAeroflot: Boolean,
    val cancelOption: CancelOptionModel,
    val greenTaxIncluded: Boolean
) : ListItem, ToursListMarker {
    /**
     * Cards with the same id get the same itemId, whatever their other fields, such as cost, hold.
     */
    override val itemId: Int get() = id.hashCode()
}
