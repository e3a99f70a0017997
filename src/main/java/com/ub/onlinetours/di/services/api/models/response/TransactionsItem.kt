/*
 * Moshi model for one transaction entry whose six properties map to snake_case keys. Every
 * property is nullable and defaults to null, so a key missing from the JSON reads as null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsItem(
    @Json(name = "balance")
    val balance: Int? = null,
    @Json(name = "is_frozen")
    val isFrozen: Boolean? = null,
    @Json(name = "subject")
    val subject: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "expiration_date")
    val expirationDate: String? = null
)
