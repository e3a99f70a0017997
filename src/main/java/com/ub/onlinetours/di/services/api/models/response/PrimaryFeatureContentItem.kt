/*
 * Holds one feature content entry that Moshi decodes from JSON, with @Json mapping snake_case keys
 * onto renamed properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Every field is nullable, so a missing key decodes to null, and blocks stays untyped as
 * List<Any>.
 */
data class PrimaryFeatureContentItem(
    val type: String?,
    val title: String?,
    val preview: List<PreviewModel>?,
    @Json(name = "icon_url") val icon: String?,
    @Json(name = "features_list") val features: List<FeaturesModel>?,
    val appendix: String?,
    val blocks: List<Any>?,
    @Json(name = "reusage_in_summary") val showInSummary: Boolean?,
)
