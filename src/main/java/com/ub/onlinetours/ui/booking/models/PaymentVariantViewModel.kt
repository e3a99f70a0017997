/*
 * Describes one payment option, whose description and percentage may be null.
 */
package com.ub.onlinetours.ui.booking.models

data class PaymentVariantViewModel(
    val title: String,
    val subtitle: String,
    val type: String,
    val description: String?,
    val percentage: Int?,
)
