/*
 * A category's optional title and url as returned by the API.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CategoryResponse(
    val title: String?,
    val url: String?,
)
