/*
 * Holds an order's flight block: optional outbound and return directions, optional alerts with
 * replacements, a nullable not-selected flag, two titles and a flight type.
 */
package com.ub.onlinetours.ui.orderdetail.model

import app.alerts2.AlertsModel
import app.cancellation2.FlightType
import com.ub.onlinetours.utils.replacements.ReplacementsModel

data class FlightModel(
    val flightsTo: FlightsCommonModel?,
    val flightsFrom: FlightsCommonModel?,
    val alerts: List<AlertsModel<ReplacementsModel>>?,
    val flightsNotSelected: Boolean?,
    val title: String,
    val detailsTitle: String,
    val type: FlightType
)
