package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonField

data class AuthResponse(
    val message: String?,
    @JsonField(name = "authentication_token") val authenticationToken: String?,
    @JsonField(name = "refresh_token") val refreshToken: String?,
    @JsonField(name = "user_auth") val userAuth: String?,
    @JsonField(name = "user_id") val userId: Int?,
)
