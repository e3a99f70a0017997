package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * icon may be null; feature is required and non-null.
 */
data class FeaturesModel (
    @field:i(name = "icon_url") val icon: String?,
    val feature: Feature
)
