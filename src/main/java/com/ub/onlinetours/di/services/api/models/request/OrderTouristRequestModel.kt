/*
 * Wraps the tourist list under the "tourists_data" key of the order request.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class OrderTouristRequestModel(
    @Json(name = "tourists_data")
    val touristData: List<OrderTouristModel>,
)
