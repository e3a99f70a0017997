package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * All three top-level fields are nullable, so callers check each one.
 */
data class PayOrderResponse(
    val iframe: IFrameResponse?,
    @i(name = "redirect_to") val redirectTo: String?,
    val errors: List<String>?
) {
    /**
     * Unlike the outer response, these fields are declared non-null.
     */
    data class IFrameResponse(
        val url: String,
        val method: String,
        @i(name = "success_url") val successUrl: String,
        @i(name = "failure_url") val failureUrl: String,
        val params: Map<String, String>
    )
}
