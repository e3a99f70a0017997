/*
 * Wraps a single, non-null tour overview under the order key.
 */
package com.ub.onlinetours.di.services.api.models.response

data class ServiceTourOverviewResponse(
    val order: TourOverviewResponse
)
