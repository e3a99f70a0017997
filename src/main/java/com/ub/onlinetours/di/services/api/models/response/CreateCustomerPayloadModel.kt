/*
 * Wraps the customer payload data under a single customer field.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CreateCustomerPayloadModel (
    val customer: CreateCustomerPayloadData
)
