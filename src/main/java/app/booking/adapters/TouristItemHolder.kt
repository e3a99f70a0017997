package app.booking.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.booking.adapter.TouristCallback
import com.ub.onlinetours.R

/**
 * The callback is fixed when the holder is created, so adult or child handling is chosen then.
 */
class TouristItemHolder(
    view: View,
    val callback: TouristCallback?,
) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.title)!!
    val typeView: TextView = view.findViewById(R.id.subtitle)!!
    val ageView: TextView = view.findViewById(R.id.subtitle2)!!
    val passportView: TextView = view.findViewById(R.id.subtitle_empty)!!
    val removeButton: View = view.findViewById(R.id.card_root)!!

    /** The card's lines as TouristDataAdapter fills them: birth date, document, and the prompt of an empty card. */
    val subtitle: TextView get() = typeView
    val subtitle2: TextView get() = ageView
    val enterDataText: TextView get() = passportView
}
