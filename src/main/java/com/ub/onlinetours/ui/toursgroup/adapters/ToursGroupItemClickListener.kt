/*
 * Sends a click to one of three actions, chosen by the type fixed when the listener is built. Type
 * 0 passes the item to the holder's flight-details callback. The two hint branches look up the
 * hint text by key in the item's generalHints and show a tooltip above the clicked view. When the
 * hints are null or empty, or no key matches, the click does nothing.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.View
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import balloon.setToolTip

/**
 * Click handler for a tour group item: 0 opens flight details, 1 shows the free cancellation hint,
 * any other type shows the recommended flight hint.
 */
class ToursGroupItemClickListener(
    private val item: TourGroupItem,
    private val holder: ToursGroupViewHolder,
    private val type: Int
) : View.OnClickListener {

    /**
     * Without an explicit type this form uses type 0, so the listener goes straight to flight
     * details.
     */
    constructor(holder: ToursGroupViewHolder, item: TourGroupItem) : this(item, holder, 0)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                holder.onClickFlightDetails(item)
            }
            1 -> {
                val generalHints = item.generalHints
                if (!generalHints.isNullOrEmpty()) {
                    // The first hint with this key is used, and its text becomes the tooltip body.
                    val hint = generalHints.find { it.key == "free_cancellation_hint" }
                    if (hint != null) {
                        val context = holder.binding.clSpecialTermsOfPayment.context
                        val balloon = setToolTip(context, hint.text).build()
                        // The offset is -8 dp, converted to pixels against the row's item view.
                        balloon.showAlignTop(view!!, DpUtils.dpToPx(holder.itemView, -8).toInt())
                    }
                }
            }
            else -> {
                // A click on an item that is not recommended does nothing, even when a
                // recommended-flight hint exists.
                if (item.isRecommended) {
                    val generalHints = item.generalHints
                    if (!generalHints.isNullOrEmpty()) {
                        val hint = generalHints.find { it.key == "recommended_flight_hint" }
                        if (hint != null) {
                            val context = holder.binding.hintButton.context
                            val balloon = setToolTip(context, hint.text).build()
                            balloon.showAlignTop(view!!, DpUtils.dpToPx(holder.itemView, -8).toInt())
                        }
                    }
                }
            }
        }
    }
}
