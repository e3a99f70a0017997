/*
 * Every field has a default, so a bare PromoCodeModel() is not available for appliance, has zero
 * value, and has null percentage, cap and disabled flag, with deletion enabled.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class PromoCodeModel(
    val availableForAppliance: Boolean = false,
    val code: String = "",
    val value: Int = 0,
    val percentage: Float? = null,
    val maxDiscount: Int? = null,
    val disabled: Boolean? = null,
    val subtext: String = "",
    val isEnabledDeletePromoCode: Boolean = true
)
