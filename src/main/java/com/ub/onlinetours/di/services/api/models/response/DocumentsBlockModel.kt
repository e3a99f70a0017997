/*
 * Document block text plus an icon address Moshi reads from icon_url.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class DocumentsBlockModel(
    val text: String?,
    @Json(name = "icon_url")
    val icon: String?
)
