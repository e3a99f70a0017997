/*
 * Describes one part of a payment as a title, cost text and bonus flag.
 */
package com.ub.onlinetours.ui.booking.models

data class PaymentPartsViewModel(
    val title: String,
    val cost: String,
    val isBonus: Boolean
)
