/*
 * An immutable snapshot of the main search form. Every field has a default, so MainState() gives
 * an empty form whose isValid is false.
 */
package com.ub.onlinetours.ui.main.tours.models

import java.util.Calendar

data class MainState(
    val departureName: String? = null,
    val arrivalName: String? = null,
    val arrivalRegionType: String? = null,
    val startTravelTimeMin: Calendar? = null,
    val startTravelTimeMax: Calendar? = null,
    val durationFrom: Int? = null,
    val durationTo: Int? = null,
    val tourists: TouristList = TouristList(),
    val isValid: Boolean = false,
    val ticketType: String = "include"
)
