/*
 * Holds one entry of a price graph: its date labels, optional cost and display flags.
 */
package com.ub.onlinetours.ui.tourslist

data class GraphViewItem(
    val dateString: String?,
    val date: String,
    val cost: String?,
    val isSelected: Boolean,
    val isStart: Boolean,
    val isEnd: Boolean,
    val isMinPrice: Boolean,
    val isFocused: Boolean
)
