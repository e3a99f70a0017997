/*
 * Holds one gallery group, a name and key, parsed from JSON.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class HotelGalleryGroup(
    val name: String?,
    val key: String?,
)
