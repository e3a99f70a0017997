/*
 * One feature row: an integer icon, nullable text, and subtext that defaults to empty.
 */
package com.ub.onlinetours.ui.toursgroup

data class TourGroupFeatures(
    val icon: Int,
    val text: String?,
    val subtext: String? = "",
)
