/*
 * Moshi shape for a search fetched by id, holding status, dictionaries and hotel data, with both
 * filter lists kept untyped as List<Any?>.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchByIdResponseModel(
    val meta: SearchStatusMetaModel,
    val search: SearchStatusModel,
    val filters: List<Any?>,
    @Json(name = "fast_filters") val fastFilters: List<Any?>,
    val dictionaries: SearchDictionaryModel,
    val data: List<HotelDataModel>
)
