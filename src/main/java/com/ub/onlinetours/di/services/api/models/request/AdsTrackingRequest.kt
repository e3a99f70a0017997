/*
 * Nested classes model a tracking payload. A root data object holds a type, attributes and
 * nullable relationships, which link to a user by id and type. All attributes are nullable contact
 * and UTM strings, and the annotated ones use snake_case keys in JSON.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class AdsTrackingRequest(val data: Data) {

    companion object {
        /**
         * A value for Data.type, which has no default, so callers must always supply a type
         * themselves.
         */
        const val TYPE_BIG_QUERY = "big_query_requests"
    }

    class Data(
        val attributes: Attributes,
        val relationships: Relationships?,
        val type: String
    ) {

        class Attributes(
            val advert: String?,
            val description: String?,
            val email: String?,
            val name: String?,
            val phone: String?,
            @Json(name = "sub_id") val subId: String?,
            @Json(name = "utm_campaign") val utmCampaign: String?,
            @Json(name = "utm_medium") val utmMedium: String?,
            @Json(name = "utm_source") val utmSource: String?,
        )

        class Relationships(
            val user: User
        ) {

            class User(
                val data: UserData
            ) {

                class UserData(
                    val id: String,
                    val type: String
                )
            }

        }

    }

}
