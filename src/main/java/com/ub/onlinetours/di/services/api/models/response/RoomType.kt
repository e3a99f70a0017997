/*
 * Holds a room type's nullable id and name as a plain value pair.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class RoomType(
    val id: Int?,
    val name: String?
)
