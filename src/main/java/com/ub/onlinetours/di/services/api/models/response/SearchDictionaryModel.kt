/*
 * Search dictionary response with priority info items (from the JSON key priority_info) and tags.
 * Both lists are declared non-null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchDictionaryModel(
    @Json(name="priority_info") val priorityInfo: List<SearchDictionaryPriorityInfoItem>,
    val tags: List<SearchDictionaryTags>
)
