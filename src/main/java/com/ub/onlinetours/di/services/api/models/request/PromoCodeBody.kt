/*
 * Single-field request body carrying a promo code under the key code.
 */
package com.ub.onlinetours.di.services.api.models.request

data class PromoCodeBody(val code: String)
