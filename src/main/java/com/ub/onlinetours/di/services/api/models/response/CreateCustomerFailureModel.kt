/*
 * Failure body for customer creation: a message plus the customer payload, both required.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CreateCustomerFailureModel (
    val message: String,
    val payload: CreateCustomerPayloadModel
)
