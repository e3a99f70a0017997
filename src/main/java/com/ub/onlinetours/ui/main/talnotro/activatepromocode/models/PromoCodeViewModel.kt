/*
 * Mirrors the state's three fields for display; only isLoading and code lack defaults.
 */
package com.ub.onlinetours.ui.main.talnotro.activatepromocode.models

internal data class PromoCodeViewModel  (
    val isLoading: Boolean,
    val codeError: String? = "",
    val code: String
)
