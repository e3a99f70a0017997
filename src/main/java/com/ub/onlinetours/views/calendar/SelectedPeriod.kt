package com.ub.onlinetours.views.calendar

/**
 * Выбранный период.
 */
data class SelectedPeriod(
    val first: PickerItem,
    val last: PickerItem
)
