/*
 * Payload of a save-with-verification reply: an Order, plus an elderly-insurance notice read from
 * elderly_insurance_notification that defaults to null.
 */
package com.ub.onlinetours.ui.booking.models

import com.squareup.moshi.Json
import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.Order

@Keep
data class SaveTouristDataWithVerificationPayload(
    val order: Order,
    @Json(name = "elderly_insurance_notification") val elderlyInsuranceInfo: ElderlyInsuranceNotificationData? = null
)
