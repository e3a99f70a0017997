/*
 * Moshi body with a required action and a nullable token sent as change_token.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class MergeOTPBody(
    val action: String,
    @Json(name = "change_token")
    val token: String? = ""
)
