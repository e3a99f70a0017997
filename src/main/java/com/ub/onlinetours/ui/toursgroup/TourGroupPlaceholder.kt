/*
 * A placeholder list row with a fixed id and type 6. Two instances are equal exactly when their
 * titles match, and hashCode follows the same title.
 */
package com.ub.onlinetours.ui.toursgroup

import app.list.item.ListItem

class TourGroupPlaceholder(
    private val title: String = "Плейсхолдер"
): ListItem {

    override val itemId: Int
        get() = 598246771

    override fun getItemType(): Int = 6

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TourGroupPlaceholder) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "TourGroupPlaceholder(title=$title)"
    }

}
