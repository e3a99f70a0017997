/*
 * Authentication reply read from JSON; Moshi @Json maps each snake_case key, and every field may
 * be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class AuthResponse(
    val message: String?,
    @Json(name = "authentication_token") val authenticationToken: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "user_auth") val userAuth: String?,
    @Json(name = "user_id") val userId: Int?,
)
