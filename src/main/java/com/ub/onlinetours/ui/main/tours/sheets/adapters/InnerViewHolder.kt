/*
 * Holds the title, description, image and button views of one inner banner item, each looked up
 * once so that binding code can reuse them.
 */
package com.ub.onlinetours.ui.main.tours.sheets.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.views.buttons.OLTButton

class InnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.title)!!
    val description: TextView = itemView.findViewById(R.id.description)!!
    val image: ImageView = itemView.findViewById(R.id.image)!!
    val button: OLTButton = itemView.findViewById(R.id.send_url_button)!!
}
