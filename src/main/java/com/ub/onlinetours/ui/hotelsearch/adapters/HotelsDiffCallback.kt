/*
 * Compares two lists for DiffUtil in three modes picked by classId: 0 for HotelModel lists, 1 for
 * CalendarMonth lists, and any other value for passport fields. In the passport mode the roles
 * flip: the adapter's current items act as the old list, and the oldList parameter is the incoming
 * one. Each callback switches on classId and casts, so the arguments must match the mode, or a
 * ClassCastException follows. For hotels, getChangePayload packs the changed fields into a bit
 * mask for partial rebinds.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters

import androidx.recyclerview.widget.DiffUtil
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.TouristPassportFieldsAdapter
import com.ub.onlinetours.ui.booking.dialogs.passport.model.PassportFieldsScreenElement
import com.ub.onlinetours.ui.hotelsearch.models.HotelModel
import com.ub.onlinetours.views.calendar.models.CalendarMonth

class HotelsDiffCallback(
    private val oldList: List<*>,
    private val newList: Any,
    private val classId: Int
) : DiffUtil.Callback() {

    // For the passport fields case the adapter holds the current items and oldList holds the incoming ones
    constructor(newList: TouristPassportFieldsAdapter, oldList: ArrayList<*>) : this(oldList, newList, 2)

    /**
     * In the passport mode the old size comes from the adapter's items, not from oldList.
     */
    override fun getOldListSize(): Int {
        return when (classId) {
            0 -> (oldList as List<HotelModel>).size
            1 -> (oldList as List<CalendarMonth>).size
            else -> (newList as TouristPassportFieldsAdapter).items.size
        }
    }

    override fun getNewListSize(): Int {
        return when (classId) {
            0 -> (newList as List<*>).size
            1 -> (newList as List<*>).size
            else -> oldList.size
        }
    }

    /**
     * Identity is id for hotels, name for months and stableKey for passport fields, so a renamed
     * month counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (classId) {
            0 -> (oldList as List<HotelModel>)[oldItemPosition].id == (newList as List<HotelModel>)[newItemPosition].id
            1 -> (oldList as List<CalendarMonth>)[oldItemPosition].name == (newList as List<CalendarMonth>)[newItemPosition].name
            else -> ((newList as TouristPassportFieldsAdapter).items[oldItemPosition] as PassportFieldsScreenElement).stableKey == (oldList as List<PassportFieldsScreenElement>)[newItemPosition].stableKey
        }
    }

    /**
     * Content equality relies on each element's equals, so only value-based equals lets unchanged
     * items be skipped.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (classId) {
            0 -> oldList[oldItemPosition] == (newList as List<*>)[newItemPosition]
            1 -> oldList[oldItemPosition] == (newList as List<*>)[newItemPosition]
            else -> (newList as TouristPassportFieldsAdapter).items[oldItemPosition] == oldList[newItemPosition]
        }
    }

    /**
     * Called for items with the same identity but different contents.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return when (classId) {
            0 -> {
                var diff = 0

                val oldItem = (oldList as List<HotelModel>)[oldItemPosition]
                val newItem = (newList as List<HotelModel>)[newItemPosition]

                if (oldItem.isFavorite != newItem.isFavorite) diff = diff or FLAG_LIKE_STATE_CHANGED
                if (oldItem.selectedOffer != newItem.selectedOffer) diff = diff or FLAG_OFFER_STATE_CHANGED
                if (oldItem.discount != newItem.discount) diff = diff or FLAG_HAS_DISCOUNT_STATE_CHANGED
                if (oldItem.images != newItem.images) diff = diff or FLAG_IMAGES_STATE_CHANGED

                // Example: if isFavorite and images both changed, the payload is 2 or 16, which is
                // 18. If none of the four fields differ, null is returned, and the row is rebound
                // without a payload.
                if (diff == 0) null
                else diff
            }
            else -> super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }


    /**
     * Flags start at bit 1, so bit 0 is never set and a payload of 1 cannot occur.
     */
    companion object {
        const val FLAG_LIKE_STATE_CHANGED = 1 shl 1
        const val FLAG_OFFER_STATE_CHANGED = 1 shl 2
        const val FLAG_HAS_DISCOUNT_STATE_CHANGED = 1 shl 3
        const val FLAG_IMAGES_STATE_CHANGED = 1 shl 4
    }

}
