/*
 * Holds one selected filter for a list adapter, whose index serves as the adapter item id.
 */
package com.ub.onlinetours.ui.hotelsearch.models

import ui.common.adapter.ListItem

data class SelectedFilterModel(
    val index: Int,
    val value: Any?,
    val title: String?,
    val type: String,
    val key: String
) : ListItem {
    override val itemId: Int
        get() = index
}
