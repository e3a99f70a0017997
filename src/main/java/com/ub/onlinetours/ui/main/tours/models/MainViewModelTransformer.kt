/*
 * Builds a MainViewModel from a MainState: departure, arrival and ticket type pass through
 * unchanged, while TravelFormatter turns the travel date range, duration range and tourists into
 * text. Since it implements (MainState) -> MainViewModel, it can be passed wherever such a
 * function is expected.
 */
package com.ub.onlinetours.ui.main.tours.models

import android.content.Context
import app.listeners.TravelFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class MainViewModelTransformer(private val context: Context) : (MainState) -> MainViewModel {

    private val dateFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())

    override fun invoke(state: MainState): MainViewModel {
        val departureName = state.departureName
        val arrival = state.arrivalName
        val travelTime = TravelFormatter.formatCalendarRange(state.startTravelTimeMin, state.startTravelTimeMax)
        val duration = TravelFormatter.formatCountRange(state.durationFrom, state.durationTo)
        val tourists = TravelFormatter.formatTouristsSummary(state.tourists, false)
        // The clear control is offered only when the state reports itself valid.
        val showClear = state.isValid
        return MainViewModel(departureName, arrival, travelTime, duration, tourists, showClear, state.ticketType)
    }

}
