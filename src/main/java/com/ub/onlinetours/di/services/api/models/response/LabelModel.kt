package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as DepartureLoadingState

/**
 * All four fields are nullable, so a label can lack any part, even text.
 */
data class LabelModel(
        @DepartureLoadingState(name = "icon_url")
        val iconUrl: String?,
        @DepartureLoadingState(name = "background_color")
        val backgroundColor: String?,
        val text: String?,
        @DepartureLoadingState(name = "text_color")
        val textColor: String?
)
