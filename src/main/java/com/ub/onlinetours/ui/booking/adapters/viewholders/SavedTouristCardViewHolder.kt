/*
 * Caches the title, the two subtitle views and the card root of a saved-tourist card, plus a
 * settable model for the tourist shown. These lookups have no !!, so a missing id leaves that
 * field null.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel

class SavedTouristCardViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.title)
    val subtitle = view.findViewById<TextView>(R.id.subtitle)
    val subtitle2 = view.findViewById<TextView>(R.id.subtitle3)
    val root = view.findViewById<View>(R.id.card_root)
    var model: SavedTouristResponseModel? = null
}
