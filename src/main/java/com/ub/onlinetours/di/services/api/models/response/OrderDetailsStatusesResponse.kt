/*
 * One status entry with title, description and style text, each nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrderDetailsStatusesResponse(
    val title: String?,
    val description: String?,
    val style: String?,
)
