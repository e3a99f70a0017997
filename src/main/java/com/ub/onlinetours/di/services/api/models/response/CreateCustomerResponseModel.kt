/*
 * Top-level customer creation response holding a status string and a failure block.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CreateCustomerResponseModel (
    val status: String,
    val failure: CreateCustomerFailureModel
)
