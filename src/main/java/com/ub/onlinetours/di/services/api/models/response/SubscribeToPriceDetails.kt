package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * iconUrl, text and subtext can each be null independently of the others.
 */
data class SubscribeToPriceDetails(
    @field:i(name = "icon_url")
    val iconUrl: String?,
    val text: String?,
    val subtext: String?
)
