/*
 * Holds serializable lists of adult and child tourists. Counts are read from the list sizes.
 * Adults carry no identity, so adding and removing them works only at the end of the list.
 * Children get sequential ids, so they can be removed by position or by id.
 */
package com.ub.onlinetours.ui.main.tours.models

import kotlinx.serialization.Serializable

@Serializable
data class TouristList(
    val adults: ArrayList<AdultTourist> = ArrayList(),
    val children: ArrayList<ChildTourist> = ArrayList(),
) {

    // ----- Counters -----

    val adultCount: Int
        get() = adults.size

    val childrenCount: Int
        get() = children.size

    val size: Int
        get() = childrenCount + adultCount


    // ----- Adult operations -----

    fun addAdult() {
        adults.add(AdultTourist())
    }

    fun removeAdult() {
        val tourist = adults.lastOrNull() ?: return
        adults.remove(tourist)
    }


    // ----- Child operations -----

    fun addChild(id: Int? = -1) {
        // The new child id is one above the largest existing id, or 1 when there are no children;
        // for example, ids 1 and 3 give 4.
        val newId = children.maxByOrNull { it.id }?.id?.let { it + 1 } ?: 1
        children.add(ChildTourist(newId, id))
    }

    fun removeChild() {
        val tourist = children.lastOrNull() ?: return
        children.remove(tourist)
    }

    /**
     * Removes only the first child whose id matches, and does nothing when no child matches.
     */
    fun removeChildById(id: Int) =
        children.indexOfFirst { it.id == id }.let { i ->
            if (i != -1) children.removeAt(i)
        }

    // ----- Utility -----

    fun isEmpty(): Boolean =
        adults.isEmpty() && children.isEmpty()

}
