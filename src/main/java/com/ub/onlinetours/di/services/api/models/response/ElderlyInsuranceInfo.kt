/*
 * Elderly insurance status and wording from snake_case JSON keys; constructor defaults give not
 * included in order and a null title and text.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class ElderlyInsuranceInfo(
    @Json(name = "included_in_order")
    val includedInOrder: Boolean = false,
    @Json(name = "elderly_insurance_title")
    val title: String? = null,
    @Json(name = "elderly_insurance_text")
    val text: String? = null
)
