/*
 * Holds free-text descriptions grouped by topic, such as rooms, food, beach and visa. Moshi fills
 * each field from the snake_case JSON key named in its annotation.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Features(
    @Json(name = "rooms")
    val rooms: String? = null,

    @Json(name = "health_and_beauty")
    val healthAndBeauty: String? = null,

    @Json(name = "entertainment_and_sports")
    val entertainmentAndSports: String? = null,

    @Json(name = "about")
    val about: String? = null,

    @Json(name = "pools")
    val pools: String? = null,

    @Json(name = "hotel_area")
    val hotelArea: String? = null,

    @Json(name = "transport")
    val transport: String? = null,

    @Json(name = "food")
    val food: String? = null,

    @Json(name = "airport")
    val airport: String? = null,

    @Json(name = "common")
    val common: String? = null,

    @Json(name = "visa")
    val visa: String? = null,

    @Json(name = "beach")
    val beach: String? = null,

    @Json(name = "internet")
    val internet: String? = null,

    @Json(name = "kids")
    val kids: String? = null,
)
