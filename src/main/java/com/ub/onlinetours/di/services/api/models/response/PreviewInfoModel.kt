package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class PreviewInfoModel(
    val title: String?,
    @i(name = "travellers_count") val travelersCount: String?,
    val dates: String?,
    val duration: String?,
    @i(name = "aircompanies_to") val airCompaniesTo: List<String>?,
    @i(name = "aircompanies_from") val airCompaniesFrom: List<String>?,
    @i(name = "meal_type_name") val mealTypeName: String?,
    val deposit: String?,
    @i(name = "flight_message") val flightMessage: String?
)
