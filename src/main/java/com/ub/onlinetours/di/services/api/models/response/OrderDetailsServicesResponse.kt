/*
 * Holds a titled group of OrderDetailsListServicesResponse entries parsed from JSON.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrderDetailsServicesResponse(
    val title: String?,
    val services: List<OrderDetailsListServicesResponse>?,
)
