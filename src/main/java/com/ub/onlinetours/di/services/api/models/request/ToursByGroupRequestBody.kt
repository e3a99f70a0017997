/*
 * Request body with a single string id, protected from shrinking by @Keep.
 */
package com.ub.onlinetours.di.services.api.models.request

import androidx.annotation.Keep

@Keep
data class ToursByGroupRequestBody(
    val id:String,
)
