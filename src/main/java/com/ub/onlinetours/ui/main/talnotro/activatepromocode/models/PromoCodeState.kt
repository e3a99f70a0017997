/*
 * Holds the entered promo code, its error text and a loading flag.
 */
package com.ub.onlinetours.ui.main.talnotro.activatepromocode.models

internal data class PromoCodeState(
    val isLoading: Boolean = false,
    val codeError: String? = "",
    val code: String = "",
)
