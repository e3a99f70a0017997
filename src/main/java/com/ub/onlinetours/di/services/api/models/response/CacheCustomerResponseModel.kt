/*
 * Holds only a nullable status string and has no Parcel support.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CacheCustomerResponseModel(
    val status: String?
)
