/*
 * Holds four preformatted display strings that summarise an order; no field has a default.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class SummaryModel(
    val deposit: String,
    val checkInAndOut: String,
    val mealTypeName: String,
    val tourists: String
)
