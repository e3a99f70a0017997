/*
 * Groups one direction's header, logo list, optional summary, detail entries, optional endpoints
 * and date.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class FlightsCommonModel(
    val header: String,
    val airlineLogos: List<String>,
    val summary: FlightsSummaryModel?,
    val details: List<FlightsDetailsModel>,
    val departure: String?,
    val arrival: String?,
    val date: String
)
