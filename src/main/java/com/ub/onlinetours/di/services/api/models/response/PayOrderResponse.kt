/*
 * Payment reply that may carry an iframe, a redirect_to target and error strings, each nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class PayOrderResponse(
    val iframe: IFrameResponse?,
    @Json(name = "redirect_to") val redirectTo: String?,
    val errors: List<String>?
) {
    /**
     * Unlike the outer fields, every iframe field is required.
     */
    data class IFrameResponse(
        val url: String,
        val method: String,
        @Json(name = "success_url") val successUrl: String,
        @Json(name = "failure_url") val failureUrl: String,
        val params: Map<String, String>
    )
}
