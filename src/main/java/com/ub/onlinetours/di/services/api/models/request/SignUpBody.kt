/*
 * Sign-up request body that nests credentials under user and adds a ref_id string.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class SignUpBody(
    val user: SignUpCredentials,
    @Json(name = "ref_id")
    val ref_id: String,
)
