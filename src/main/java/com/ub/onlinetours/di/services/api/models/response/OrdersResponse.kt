/*
 * Splits the decoded orders into the not_archive and archive lists, and either list may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrdersResponse(
    @Json(name = "not_archive")
    val notArchive: List<OrderListResponse>?,
    val archive: List<OrderListResponse>?
)
