/*
 * Pairs one filter's string id with its Attributes. FilterListResponse holds a list of these.
 */
package com.ub.onlinetours.di.services.api.models.response.filters

data class Data(
    val attributes: Attributes,
    val id: String
)
