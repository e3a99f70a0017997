/*
 * Remotely supplied certificate pin: optional hash plus expiry string, Moshi-mapped from
 * expires_at.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class CertPinningRemotePin(
    val hash: String?,
    @Json(name = "expires_at") val expiresAt: String?,
)
