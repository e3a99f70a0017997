package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * All fields are nullable without defaults; hotel and discount carry no name annotation.
 */
@Keep
data class HotelDataModel(

	@field:i(name = "instantly_bookable")
	val instantlyBookable: Boolean?,

	@field:i(name = "aeroflot_flights")
	val isAeroflot: Boolean?,

	val hotel: HotelDetails?,


	@field:i(name = "cheapest_offer")
	val cheapestOffer: CheapestOffer?,


	val discount: DiscountResponse?,
)
