package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

@Keep
data class Features(
    @field:i(name = "rooms")
    val rooms: String? = null,

    @field:i(name = "health_and_beauty")
    val healthAndBeauty: String? = null,

    @field:i(name = "entertainment_and_sports")
    val entertainmentAndSports: String? = null,

    @field:i(name = "about")
    val about: String? = null,

    @field:i(name = "pools")
    val pools: String? = null,

    @field:i(name = "hotel_area")
    val hotelArea: String? = null,

    @field:i(name = "transport")
    val transport: String? = null,

    @field:i(name = "food")
    val food: String? = null,

    @field:i(name = "airport")
    val airport: String? = null,

    @field:i(name = "common")
    val common: String? = null,

    @field:i(name = "visa")
    val visa: String? = null,

    @field:i(name = "beach")
    val beach: String? = null,

    @field:i(name = "internet")
    val internet: String? = null,

    @field:i(name = "kids")
    val kids: String? = null,
)
