package com.ub.onlinetours.views.calendar

import kotlinx.serialization.Serializable

/**
 * Элемент с номером.
 */
@Serializable
data class PickerItem(
    val text: Int,
    var isSelected: Boolean,
    var isEdge: Boolean,
)
