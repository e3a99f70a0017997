package com.ub.onlinetours.ui.toursgroup.model

import com.squareup.moshi.Json as i

/**
 * Данные по ссылке
 */
data class GetTourShareLinkResponse(
    /**
     * Адрес, на который ведет ссылка
     */
    @i(name = "deeplink_url")
    val url: String
)
