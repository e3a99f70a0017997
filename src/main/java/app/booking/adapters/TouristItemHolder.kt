package app.booking.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.booking.adapter.TouristCallback

/**
 * The callback is fixed when the holder is created, so adult or child handling is chosen then.
 */
class TouristItemHolder(
    view: View,
    val callback: TouristCallback?,
) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(2131363499)!!
    val typeView: TextView = view.findViewById(2131363378)!!
    val ageView: TextView = view.findViewById(2131363379)!!
    val passportView: TextView = view.findViewById(2131363382)!!
    val removeButton: View = view.findViewById(2131362125)!!

    /** The card's lines as TouristDataAdapter fills them: birth date, document, and the prompt of an empty card. */
    val subtitle: TextView get() = typeView
    val subtitle2: TextView get() = ageView
    val enterDataText: TextView get() = passportView
}
