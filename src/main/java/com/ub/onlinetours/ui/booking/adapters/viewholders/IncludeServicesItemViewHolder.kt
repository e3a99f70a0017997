/*
 * Holds the views of one included-service row. They are looked up once, when the holder is built,
 * and a missing title, cost or checkbox id throws at that point.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R

class IncludeServicesItemViewHolder(
        view: View
) : RecyclerView.ViewHolder(view){
    val titleView = view.findViewById<TextView>(R.id.title)!!
    val costView = view.findViewById<TextView>(R.id.cost)!!
    /**
     * The two icons below are loaded for this holder's context and can be null, since getDrawable
     * returns a nullable value.
     */
    val checkboxView = view.findViewById<ImageView>(R.id.checkbox)!!

    // Загрузим иконки 1 раз при создании холдера
    val checkboxOnDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_selected)
    val checkboxOffDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_clear)
}
