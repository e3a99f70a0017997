package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Defaulting type to null lets this be built with no arguments.
 */
@Keep
data class TextsItemItem(
    @field:i(name = "type")
    val type: String? = null
)
