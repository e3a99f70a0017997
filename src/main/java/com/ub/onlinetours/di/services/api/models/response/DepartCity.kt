/*
 * Names a departure city, in plain form and in a "from" form.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class DepartCity(@Json(name = "name")
                      val name: String? = null,
                      @Json(name = "name_from")
                      val nameFrom: String? = null
)
