package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Every property is nullable, so any field may be absent. The elements of blocks have no fixed
 * type and must be checked before use.
 */
data class PrimaryFeatureContentItem(
    val type: String?,
    val title: String?,
    val preview: List<PreviewModel>?,
    @i(name = "icon_url") val icon: String?,
    @i(name = "features_list") val features: List<FeaturesModel>?,
    val appendix: String?,
    val blocks: List<Any>?,
    @i(name = "reusage_in_summary") val showInSummary: Boolean?,
)
