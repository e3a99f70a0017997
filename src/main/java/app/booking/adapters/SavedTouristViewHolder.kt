package app.booking.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel

/**
 * Row for a saved tourist.
 */
class SavedTouristViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(2131363499)!!
    val documentView: TextView = view.findViewById(2131363378)!!
    val birthdateView: TextView = view.findViewById(2131363380)!!
    val removeButton: View = view.findViewById(2131362125)!!

    /**
     * Holds the bound model so handlers can reach it. Stays null until bound.
     */
    var tourist: SavedTouristResponseModel? = null
}
