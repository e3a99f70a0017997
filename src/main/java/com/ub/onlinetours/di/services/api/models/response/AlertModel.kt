/*
 * Holds one alert's key, type, title and text, each of which may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

data class AlertModel(
    val key: String?,
    val type: String?,
    val title: String?,
    val text: String?,
)
