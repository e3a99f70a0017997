package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * Every field is a mutable var defaulting to null, so an instance can be filled in piecemeal after
 * construction.
 */
data class SearchFilterRequestAdapterModel(
    @i(name = "beach_lines") var beachLines: List<Int>? = null,
    @i(name = "hotel_beach_type_ids") var beachTypesIds: List<Int>? = null,
    @i(name = "meal_type_ids") var mealTypeIds: List<String>? = null,
    var stars: List<Int>? = null,
    @i(name = "operator_ids") var operatorIds: List<String>? = null,
    @i(name = "price_from") var priceFrom: Int? = null,
    @i(name = "price_to") var priceTo: Int? = null
)
