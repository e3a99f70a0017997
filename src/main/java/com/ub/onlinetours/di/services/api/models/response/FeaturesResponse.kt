package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * All three fields are nullable but have no defaults.
 */
data class FeaturesResponse(

    val url: String?,
    @field:i(name = "webview_payment")
    val webViewPayment: IsPaymentWebViewEnableResponse?,
    @field:i(name = "new_booking_screen")
    val newBookingScreen: FeatureItem?,
)
