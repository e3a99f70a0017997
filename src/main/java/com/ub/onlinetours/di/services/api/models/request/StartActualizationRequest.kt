/*
 * Single-field request body; @Keep stops code shrinking from removing or renaming it.
 */
package com.ub.onlinetours.di.services.api.models.request

import androidx.annotation.Keep

@Keep
data class StartActualizationRequest(
    val id:String
)
