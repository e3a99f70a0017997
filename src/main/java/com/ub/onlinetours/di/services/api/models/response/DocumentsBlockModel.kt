package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * The annotation name icon_url differs from the Kotlin property name icon.
 */
data class DocumentsBlockModel(
    val text: String?,
    @i(name = "icon_url")
    val icon: String?
)
