/*
 * Pairs an optional FAQ list with an optional category response.
 */
package com.ub.onlinetours.di.services.api.models.response

data class FaqMainResponse(
    val faqs: List<FaqsResponse>?,
    val category: CategoryResponse?
)
