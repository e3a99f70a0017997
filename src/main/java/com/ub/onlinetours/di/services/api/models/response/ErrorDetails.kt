/*
 * Holds one error message, read from the JSON key message.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class ErrorDetails(
    @Json(name = "message")
    val message: String
)
