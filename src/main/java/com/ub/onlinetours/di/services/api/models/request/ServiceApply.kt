/*
 * One service entry: its adult and kid counts, inclusion flag and original key. The snake_case
 * JSON names come from @Json; included keeps its property name.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class ServiceApply(
    @Json(name = "current_adults_count")
    val currentAdultCount: Int,
    @Json(name = "current_kids_count")
    val currentKidsCount: Int,
    val included: Boolean,
    @Json(name = "original_key")
    val originalKey: String
)
