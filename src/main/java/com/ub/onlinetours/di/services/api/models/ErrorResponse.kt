/*
 * Models an API error body with two required strings: error and message.
 */
package com.ub.onlinetours.di.services.api.models

data class ErrorResponse(
    val error:String,
    val message:String
)
