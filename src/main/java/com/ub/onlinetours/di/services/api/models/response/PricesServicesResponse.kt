/*
 * One named service and its integer cost, as listed in PricesResponse.services.
 */
package com.ub.onlinetours.di.services.api.models.response

data class PricesServicesResponse(
    val name: String?,
    val cost: Int?
)
