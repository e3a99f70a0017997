package com.ub.onlinetours.utils

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

fun isNullOrZero(value: Int?): Boolean = value == null || value == 0

fun isNotNullAndNotZero(value: Int?): Boolean = !isNullOrZero(value)

/** What the offer costs: its price less the miles discount when it has one, else its plain price. */
fun getCost(offer: CalreRio?): Int? = offer?.let { it.priceWithMilesDiscount ?: it.price }
