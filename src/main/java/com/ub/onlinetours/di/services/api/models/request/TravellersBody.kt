/*
 * Wraps a single Traveller, which is sent under the JSON key traveller.
 */
package com.ub.onlinetours.di.services.api.models.request

data class TravellersBody(
    val traveller: Traveller,
)
