/*
 * Pairs a hint text with a key; both are non-null strings.
 */
package com.ub.onlinetours.ui.subscribe.toprice.model

data class SubscribeToPriceHints(
    val key: String,
    val text: String
)
