/*
 * Request body pairing an email with a PIN, with keys matching the property names.
 */
package com.ub.onlinetours.di.services.api.models.request

data class PinRequestBody (val email: String, val pin: String)
