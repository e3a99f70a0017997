package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * error is the only field. It is non-nullable and has no default.
 */
data class HttpErrorResponse(
    @field:i(name = "error") val error: ErrorDetails
)
