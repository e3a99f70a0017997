/*
 * Moshi body sending an order id, a variant string and an imu flag.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class PaymentWebViewBody(
    @Json(name = "order_id")
    val orderId: String,
    val variant: String,
    val imu: Boolean
)
