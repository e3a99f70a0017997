/*
 * Groups page metadata, hints and the list of subscription entries, each of them nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

data class SubscribeToPricePayload(
    val meta: PageResponse?,
    val hints: List<HintsResponse>?,
    val data: List<SubscribeToPriceData>?
)
