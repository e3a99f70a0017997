package com.ub.onlinetours.ui.booking.models

import com.squareup.moshi.Json as JsonName
import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.Order

/**
 * The elderly insurance notification defaults to null; order is always required.
 */
@Keep
data class SaveTouristDataWithVerificationPayload(
    val order: Order,
    @JsonName(name = "elderly_insurance_notification") val elderlyInsuranceInfo: ElderlyInsuranceNotificationData? = null
)
