/*
 * Reads the actualization_state JSON key into state, which is declared as a non-null String.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
class StartActualizationResponse(@Json(name = "actualization_state") val state: String)
