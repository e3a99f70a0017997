/*
 * Document entry with an optional type, title and url, each possibly absent.
 */
package com.ub.onlinetours.di.services.api.models.response

data class DocumentsResponse(
    val type: String?,
    val title: String?,
    val url: String?
)
