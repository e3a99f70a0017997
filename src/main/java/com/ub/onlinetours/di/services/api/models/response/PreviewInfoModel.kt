/*
 * Holds a tour preview summary decoded by Moshi, with @Json mapping snake_case keys such as
 * travellers_count onto the properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class PreviewInfoModel(
    val title: String?,
    @Json(name = "travellers_count") val travelersCount: String?,
    val dates: String?,
    val duration: String?,
    @Json(name = "aircompanies_to") val airCompaniesTo: List<String>?,
    @Json(name = "aircompanies_from") val airCompaniesFrom: List<String>?,
    @Json(name = "meal_type_name") val mealTypeName: String?,
    val deposit: String?,
    @Json(name = "flight_message") val flightMessage: String?
)
