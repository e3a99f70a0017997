/*
 * Holds the month and year chosen in the picker, with the wheel indices and display strings.
 */
package com.ub.onlinetours.ui.reviews.dialogs

data class DateReviewModel(
    val selectedMonthIndex: Int,
    val selectedYearIndex: Int,
    val month: String,
    val monthName: String,
    val year: String
)
