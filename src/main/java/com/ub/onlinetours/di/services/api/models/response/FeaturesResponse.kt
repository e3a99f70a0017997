package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * All three fields are nullable but have no defaults.
 */
data class FeaturesResponse(

    val url: String?,
    @i(name = "webview_payment")
    val webViewPayment: IsPaymentWebViewEnableResponse?,
    @i(name = "new_booking_screen")
    val newBookingScreen: FeatureItem?,
)
