/*
 * Groups a hotel's details, cheapest offer, discount and booking flags into one model whose fields
 * are all nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class HotelDataModel(

	@Json(name = "instantly_bookable")
	val instantlyBookable: Boolean?,

	@Json(name = "aeroflot_flights")
	val isAeroflot: Boolean?,

	val hotel: HotelDetails?,


	@Json(name = "cheapest_offer")
	val cheapestOffer: CheapestOffer?,


	val discount: DiscountResponse?,
)
