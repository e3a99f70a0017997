/*
 * Holds one map point: its type, optional labels and optional coordinates.
 */
package com.ub.onlinetours.di.services.api.models.response

data class MapPoints(
    val type: String,
    val title: String?,
    val subtitle: String?,
    val lat: Double?,
    val lng: Double?
)
