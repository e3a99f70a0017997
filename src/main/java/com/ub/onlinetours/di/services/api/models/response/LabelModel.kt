/*
 * Label appearance data, all nullable. Moshi's @Json maps its snake_case JSON keys onto camelCase
 * properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class LabelModel(
        @Json(name = "icon_url")
        val iconUrl: String?,
        @Json(name = "background_color")
        val backgroundColor: String?,
        val text: String?,
        @Json(name = "text_color")
        val textColor: String?
)
