package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonKey

import androidx.annotation.Keep

@Keep
data class HotelTourDepartCity(
    val name: String?,
    @JsonKey(name = "name_from") val nameFrom: String?
)
