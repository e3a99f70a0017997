/*
 * Parses a response holding an optional url and nullable webview_payment and new_booking_screen
 * settings.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class FeaturesResponse(

    val url: String?,
    @Json(name = "webview_payment")
    val webViewPayment: IsPaymentWebViewEnableResponse?,
    @Json(name = "new_booking_screen")
    val newBookingScreen: FeatureItem?,
)
