/*
 * Holds one map content section parsed from JSON, mapping the keys items and reusage_in_summary to
 * differently named properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class MapContentItem(
    val type: String,
    val title: String?,
    @Json(name = "items")
    val points: List<MapPoints>?,
    val blocks: List<Any>?,
    @Json(name = "reusage_in_summary")
    val showInSummary: Boolean?
)
