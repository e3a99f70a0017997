/*
 * Shows group types as a single-choice list with radio icons. The adapter passes currentSelected
 * to each holder's bind, which shows the on drawable only for the item whose id matches it. A row
 * tap passes that item's id to onCheckedChange. The adapter never assigns currentSelected or
 * refreshes rows itself, so the caller has to update the value and notify the adapter before the
 * icons change.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse.GroupTypesPayload.GroupTypes

class GroupTypesAdapter(
    var currentSelected: Int,
    val items: ArrayList<GroupTypes>,
    val onCheckedChange: (id: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GroupTypesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rv_group_types_checkbox, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as GroupTypesViewHolder).bind(item, currentSelected) {
            onCheckedChange(it.id)
        }
    }

    class GroupTypesViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The !! means a layout without R.id.title or R.id.checkbox throws as soon as the holder
         * is created.
         */
        val titleView: TextView = view.findViewById(R.id.title)!!
        val checkboxView: ImageView = view.findViewById(R.id.checkbox)!!
        /**
         * Both drawables are loaded once per holder and reused on every bind.
         */
        val checkboxOnDrawable = ContextCompat.getDrawable(view.context, R.drawable.radio_on)
        val checkboxOffDrawable = ContextCompat.getDrawable(view.context, R.drawable.radio_off)

        fun bind(data: GroupTypes, currentSelected: Int, onCheckedChange: (GroupTypes) -> Unit) {
            titleView.text = data.name

            val checkboxDrawable = when(currentSelected == data.id) {
                true -> checkboxOnDrawable
                else -> checkboxOffDrawable
            }
            checkboxView.setImageDrawable(checkboxDrawable)
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener { onCheckedChange(data) }
        }
    }
}
