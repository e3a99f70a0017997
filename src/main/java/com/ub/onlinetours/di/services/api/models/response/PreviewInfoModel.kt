package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

@Keep
data class PreviewInfoModel(
    val title: String?,
    @field:i(name = "travellers_count") val travelersCount: String?,
    val dates: String?,
    val duration: String?,
    @field:i(name = "aircompanies_to") val airCompaniesTo: List<String>?,
    @field:i(name = "aircompanies_from") val airCompaniesFrom: List<String>?,
    @field:i(name = "meal_type_name") val mealTypeName: String?,
    val deposit: String?,
    @field:i(name = "flight_message") val flightMessage: String?
)
