/*
 * Holds a JSON reply whose change_token and merge_token keys map onto camelCase properties. All
 * four properties are nullable and have no defaults.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class RequestOTPResponse(
        val error: ErrorOTP?,
        @Json(name = "change_token") val changeToken: String?,
        @Json(name = "merge_token") val mergeToken: String?,
        val state: String?
)
