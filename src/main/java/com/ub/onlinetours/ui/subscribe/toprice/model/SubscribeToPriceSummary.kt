/*
 * Holds an icon URL, text and subtext for a summary; any may be null.
 */
package com.ub.onlinetours.ui.subscribe.toprice.model

data class SubscribeToPriceSummary(
    val iconUrl: String?,
    val text: String?,
    val subtext: String?
)
