package com.ub.onlinetours.di.services.api.models.response

import json.DepartureLoadingState

/**
 * All four fields are nullable, so a label can lack any part, even text.
 */
data class LabelModel(
        @field:DepartureLoadingState(name = "icon_url")
        val iconUrl: String?,
        @field:DepartureLoadingState(name = "background_color")
        val backgroundColor: String?,
        val text: String?,
        @field:DepartureLoadingState(name = "text_color")
        val textColor: String?
)
