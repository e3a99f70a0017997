package com.ub.onlinetours.di.services.api.models.response

import json.JsonField

data class AuthResponse(
    val message: String?,
    @field:JsonField(name = "authentication_token") val authenticationToken: String?,
    @field:JsonField(name = "refresh_token") val refreshToken: String?,
    @field:JsonField(name = "user_auth") val userAuth: String?,
    @field:JsonField(name = "user_id") val userId: Int?,
)
