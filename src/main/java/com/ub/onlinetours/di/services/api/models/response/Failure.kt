/*
 * Failure result pairing an optional message with an optional payload.
 */
package com.ub.onlinetours.di.services.api.models.response

data class Failure(
    val message: String?,
    val payload: Payload?
)
