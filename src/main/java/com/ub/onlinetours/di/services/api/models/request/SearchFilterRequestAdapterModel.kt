/*
 * Holds optional search filter values (lists of ids, stars and a price range), all nullable and
 * mutable, with Moshi mapping each field to its snake_case key.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class SearchFilterRequestAdapterModel(
    @Json(name = "beach_lines") var beachLines: List<Int>? = null,
    @Json(name = "hotel_beach_type_ids") var beachTypesIds: List<Int>? = null,
    @Json(name = "meal_type_ids") var mealTypeIds: List<String>? = null,
    var stars: List<Int>? = null,
    @Json(name = "operator_ids") var operatorIds: List<String>? = null,
    @Json(name = "price_from") var priceFrom: Int? = null,
    @Json(name = "price_to") var priceTo: Int? = null
)
