package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * includedInOrder defaults to false, never null; full defaults also give a no-argument
 * constructor.
 */
@Keep
data class ElderlyInsuranceInfo(
    @i(name = "included_in_order")
    val includedInOrder: Boolean = false,
    @i(name = "elderly_insurance_title")
    val title: String? = null,
    @i(name = "elderly_insurance_text")
    val text: String? = null
)
