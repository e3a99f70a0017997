/*
 * Carries one nullable enabled flag, which defaults to false when omitted.
 */
package com.ub.onlinetours.di.services.api.models.response

data class IsPaymentWebViewEnableResponse(val enabled: Boolean? = false)
