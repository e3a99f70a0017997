/*
 * Wraps a SearchBody; the property name itself supplies the JSON key.
 */
package com.ub.onlinetours.di.services.api.models.request

data class SearchRequestModel(
    val search_params: SearchBody
)
