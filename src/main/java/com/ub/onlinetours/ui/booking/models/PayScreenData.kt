/*
 * Bundles a payment's sum, as both text and an integer, with its mode flags, payer contacts and
 * order identifiers.
 */
package com.ub.onlinetours.ui.booking.models

data class PayScreenData(
    val paymentSum: String,
    val paymentSumInt: Int,
    val isCashbackPayment: Boolean,
    val isPartialPayment: Boolean,
    val paymentType: String,
    val email: String,
    val phoneNumber: String,
    val username: String,
    val orderId: String,
    val publicId: String
)
