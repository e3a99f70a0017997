/*
 * Holds a room type's name, feature strings and image strings.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrderDetailsRoomTypeResponse(
    val name: String?,
    val features: List<String>?,
    val images: List<String>?,
)
