/*
 * Describes one document attached to an order, with its link, update time, state key and an
 * optional info modal. Moshi maps the snake_case keys, and updatedAt must be a JSON integer.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsDocumentResponse(
    val type: String?,
    val title: String?,
    val url: String?,
    @Json(name = "updated_at")
    val updatedAt: Int?,
    val key: String?,
    val subtitle: String?,
    @Json(name = "state_key")
    val stateKey: String?,
    @Json(name = "info_modal")
    val infoModal: DocumentsInfoResponse?
)
