/*
 * Holds a place's text with latitude and longitude, each nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrderDetailsLocationResponse(
    val text: String?,
    val lat: Float?,
    val lng: Float?,
)
