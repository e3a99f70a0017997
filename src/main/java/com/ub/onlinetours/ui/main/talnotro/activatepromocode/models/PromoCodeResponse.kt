/*
 * Carries the single message text of a promo code response.
 */
package com.ub.onlinetours.ui.main.talnotro.activatepromocode.models

internal data class PromoCodeResponse(
    val message: String
)
