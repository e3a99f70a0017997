/*
 * Caches the views of a saved-tourist row. Because of !!, a layout missing any of these ids fails
 * when the holder is created.
 */
package app.booking.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel

class SavedTouristViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.title)!!
    val documentView: TextView = view.findViewById(R.id.subtitle)!!
    val birthdateView: TextView = view.findViewById(R.id.saved_tourist_document)!!
    val removeButton: View = view.findViewById(R.id.card_root)!!

    /**
     * The row's bound model, which stays null until something assigns it.
     */
    var tourist: SavedTouristResponseModel? = null
}
