/*
 * Shows departure points as single text rows, adding a check icon at the end of the selected one,
 * and passes row clicks to the listener given to the constructor. Binding only reads name and
 * isSelected from each DepartureViewModel, so selection changes appear only after the item is
 * rebound.
 */
package com.ub.onlinetours.ui.searchparams.fragments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel
import com.ub.onlinetours.utils.base.BaseListAdapter
import androidx.appcompat.content.res.AppCompatResources

class DepartureRVAdapter(listener: BaseListClickListener) : BaseListAdapter() {

    init {
        listListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DepartureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_departure_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DepartureViewHolder
        val item = getItem(position) as DepartureViewModel
        vh.text.text = item.name
        // The drawable goes in the end slot; passing null when not selected clears the icon left
        // over from a recycled row.
        vh.text.setCompoundDrawablesWithIntrinsicBounds(null, null, if (item.isSelected) AppCompatResources.getDrawable(vh.text.context, R.drawable.vector_check) else null, null)

    }

    inner class DepartureViewHolder(view : View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The inflated layout root is cast directly, so rv_departure_item must be a TextView at
         * its root.
         */
        val text : TextView = view as TextView

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // NO_POSITION occurs when the item was removed or the adapter changed before layout
            // ran; such clicks are dropped so getItem is never called with an invalid index.
            if (bindingAdapterPosition!=RecyclerView.NO_POSITION) listListener?.onClick(
                v,
                getItem(bindingAdapterPosition) as DepartureViewModel,
                bindingAdapterPosition
            )
        }

    }
}
