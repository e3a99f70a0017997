package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * All fields are nullable without defaults; hotel and discount carry no name annotation.
 */
@Keep
data class HotelDataModel(

	@i(name = "instantly_bookable")
	val instantlyBookable: Boolean?,

	@i(name = "aeroflot_flights")
	val isAeroflot: Boolean?,

	val hotel: HotelDetails?,


	@i(name = "cheapest_offer")
	val cheapestOffer: CheapestOffer?,


	val discount: DiscountResponse?,
)
