/*
 * Service entry with id, name and key, each nullable; @Keep protects it from shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class AvailableServices(
    val id: Int?,
    val name: String?,
    val key: String?
)
