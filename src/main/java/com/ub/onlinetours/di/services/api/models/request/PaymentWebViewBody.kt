package com.ub.onlinetours.di.services.api.models.request

import json.JsonName

/**
 * orderId is sent as order_id; variant and imu keep their own names.
 */
data class PaymentWebViewBody(
    @field:JsonName(name = "order_id")
    val orderId: String,
    val variant: String,
    val imu: Boolean
)
