/*
 * Wraps the error details found under the JSON key "error".
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class HttpErrorResponse(
    @Json(name = "error") val error: ErrorDetails
)
