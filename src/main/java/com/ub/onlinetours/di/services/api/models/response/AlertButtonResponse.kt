/*
 * Describes an alert button as five nullable strings from a response.
 */
package com.ub.onlinetours.di.services.api.models.response

data class AlertButtonResponse(
    val text: String?,
    val action: String?,
    val style: String?,
    val url: String?,
    val type: String?,
)
