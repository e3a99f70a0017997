package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * Both names default to null, so the object can be built with either one absent.
 */
@Keep
data class DepartCity(@i(name = "name")
                      val name: String? = null,
                      @i(name = "name_from")
                      val nameFrom: String? = null
)
