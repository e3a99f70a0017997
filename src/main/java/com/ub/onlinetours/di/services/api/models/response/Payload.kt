/*
 * Holds one field, traveller, a nullable TravellersErrorResponse.
 */
package com.ub.onlinetours.di.services.api.models.response

data class Payload(
    val traveller: TravellersErrorResponse?
)
