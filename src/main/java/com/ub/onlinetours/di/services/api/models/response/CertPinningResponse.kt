/*
 * Holds the certificate pins returned by the server; with kotlinx.serialization, pins falls back
 * to an empty list when the key is absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CertPinningResponse(
    val pins: List<CertPinningRemotePin>? = emptyList()
)
