/*
 * Pairs date and duration text with an optional TourDatesGraphModel, which may be null.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class TourDatesModel(
    val dates: String,
    val tourDuration: String,
    val tourDatesGraph: TourDatesGraphModel?
)
