/*
 * Data class carrying one required code string for promocode activation.
 */
package com.ub.onlinetours.di.services.api.models.request

data class ActivatePromocodeRequest constructor(
	val code: String
)
