/*
 * Pairs a Feature with an optional icon URL read from icon_url.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class FeaturesModel (
    @Json(name = "icon_url") val icon: String?,
    val feature: Feature
)
