/*
 * Groups a payment screen's inputs: the sum as text and as an integer, payment flags, contact
 * details and order ids.
 */
package com.ub.onlinetours.ui.touristsdata.model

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
    val publicId: String,
)
