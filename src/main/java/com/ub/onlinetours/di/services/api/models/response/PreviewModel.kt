package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Both fields may be null, so a preview can arrive without text, icon or both.
 */
data class PreviewModel(
    val text: String?,
    @field:i(name = "icon_url") val icon: String?
)
