package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a field missing from the JSON reads the same as an explicit
 * null.
 */
@JsonClass(generateAdapter = true)
data class TransactionsItem(
    @field:Json(name = "balance")
    val balance: Int? = null,
    @field:Json(name = "is_frozen")
    val isFrozen: Boolean? = null,
    @field:Json(name = "subject")
    val subject: String? = null,
    @field:Json(name = "created_at")
    val createdAt: String? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "expiration_date")
    val expirationDate: String? = null
)
