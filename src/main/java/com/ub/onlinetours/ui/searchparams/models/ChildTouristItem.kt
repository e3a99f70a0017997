/*
 * Row model of one child tourist for a list, whose item id is its id.
 */
package com.ub.onlinetours.ui.searchparams.models

import ui.common.adapter.ListItem

data class ChildTouristItem(
    val id: Int,
    val title: String,
    val age: Int?,
    val ageStr: String?,
    val isError: Boolean
): ListItem {

    override val itemId: Int
        get() = id

}
