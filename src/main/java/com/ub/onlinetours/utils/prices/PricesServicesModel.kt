/*
 * One service line, with its cost as text and an Int textColor.
 */
package com.ub.onlinetours.utils.prices

data class PricesServicesModel(
    val name: String,
    val cost: String,
    val textColor: Int
) {
}
