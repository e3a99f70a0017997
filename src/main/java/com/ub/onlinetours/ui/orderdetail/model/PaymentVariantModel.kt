/*
 * Carries one payment option: its cost, the cost after the miles discount, that discount, display
 * texts, an icon and identifiers.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class PaymentVariantModel(
    val cost: Int,
    val text: String,
    val subtext: String,
    val value: String,
    val costWithMilesDiscount: Int,
    val milesDiscount: Int,
    val titleIcon: String,
    val title: String,
    val publicId: String
)
