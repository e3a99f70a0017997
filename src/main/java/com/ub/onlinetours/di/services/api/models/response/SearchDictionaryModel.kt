package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * Unlike the neighbouring models, both lists here are declared non-null.
 */
@Keep
data class SearchDictionaryModel(
    @i(name="priority_info") val priorityInfo: List<SearchDictionaryPriorityInfoItem>,
    val tags: List<SearchDictionaryTags>
)
