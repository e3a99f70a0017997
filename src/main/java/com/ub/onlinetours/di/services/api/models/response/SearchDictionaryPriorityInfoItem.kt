/*
 * One priority info entry: a numeric id, a key and an icon URL read from icon_url.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class SearchDictionaryPriorityInfoItem(
    val id: Int,
    val key: String?,
    @Json(name="icon_url") val url: String?
)
