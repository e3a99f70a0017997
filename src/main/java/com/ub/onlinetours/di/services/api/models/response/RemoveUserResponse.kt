/*
 * Wraps the one nullable message field of a JSON response, and Moshi generates its adapter.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RemoveUserResponse(
    val message: String?
)
