/*
 * Wraps every filter Data item in one list held by the data property.
 */
package com.ub.onlinetours.di.services.api.models.response.filters

data class FilterListResponse(
    val data: List<Data>
)
