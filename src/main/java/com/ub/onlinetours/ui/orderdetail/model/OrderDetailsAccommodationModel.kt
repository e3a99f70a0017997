/*
 * Holds one order's stay details: nullable guest counts and names, plus required check-in and
 * check-out dates.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class OrderDetailsAccommodationModel(
    val nights: Int?,
    val adults: Int?,
    val kids: Int?,
    val mealTypeName: String?,
    val roomTypeName: String?,
    val checkInDate: String,
    val checkOutDate: String
)
