package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class Features(
    @i(name = "rooms")
    val rooms: String? = null,

    @i(name = "health_and_beauty")
    val healthAndBeauty: String? = null,

    @i(name = "entertainment_and_sports")
    val entertainmentAndSports: String? = null,

    @i(name = "about")
    val about: String? = null,

    @i(name = "pools")
    val pools: String? = null,

    @i(name = "hotel_area")
    val hotelArea: String? = null,

    @i(name = "transport")
    val transport: String? = null,

    @i(name = "food")
    val food: String? = null,

    @i(name = "airport")
    val airport: String? = null,

    @i(name = "common")
    val common: String? = null,

    @i(name = "visa")
    val visa: String? = null,

    @i(name = "beach")
    val beach: String? = null,

    @i(name = "internet")
    val internet: String? = null,

    @i(name = "kids")
    val kids: String? = null,
)
