/*
 * Carries only an integer id, which is sent under the JSON key id.
 */
package com.ub.onlinetours.di.services.api.models.request

data class UnsubscribeBody(
    val id: Int,
)
