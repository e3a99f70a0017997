/*
 * Optional title and text for a documents information response; either may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

data class DocumentsInfoResponse(
    val title: String?,
    val text: String?
)
