/*
 * Binds a list of Variant items into a RecyclerView of single TextView rows. Each row shows the
 * variant's name, and a check mark on its end side when its id equals currentValue. Taps are
 * passed to the base adapter's listListener with the item and its position.
 */
package com.ub.onlinetours.ui.booking.dialogs.searchselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import com.ub.onlinetours.utils.base.BaseListAdapter

class SearchSelectorDialogAdapter :
    BaseListAdapter<Variant, SearchSelectorDialogAdapter.SearchSelectorDialogViewHolder>() {
    /**
     * Id of the checked variant. Changing it does not rebind rows by itself, so visible rows
     * update only when they are next bound.
     */
    var currentValue: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchSelectorDialogViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.rv_search_selector_item, parent, false)
    )
    override fun onBindViewHolder(holder: SearchSelectorDialogViewHolder, position: Int) {
        val item = getItem(position)
        val name = item.name
        val text = holder.text
        text.text = name
        if (item.id == currentValue) {
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.checkDrawable, null)
        } else {
            // Rows are recycled, so the drawable must be cleared explicitly or an earlier check
            // mark would stay on a reused row.
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    inner class SearchSelectorDialogViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val text = view as TextView
        val checkDrawable = ContextCompat.getDrawable(text.context, R.drawable.vector_check)

        init {
            text.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            // NO_POSITION occurs while the row is being removed or an adapter change is still
            // pending.
            if (position == RecyclerView.NO_POSITION) return
            listListener?.onClick(v, getItem(position), position)
        }
    }
}
