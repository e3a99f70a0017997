package com.ub.onlinetours.ui.toursgroup.model

import com.squareup.moshi.Json

/**
 * Данные по ссылке
 */
data class GetTourShareLinkResponse(
    /**
     * Адрес, на который ведет ссылка
     */
    @Json(name = "deeplink_url")
    val url: String
)
