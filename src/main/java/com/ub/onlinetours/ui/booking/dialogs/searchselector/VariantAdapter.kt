/*
 * A list adapter that draws Variant rows as text, putting a check icon at the end of the row whose
 * id equals selectedId. It also reports every change of its current list to one optional listener.
 * Rows are created as VariantViewHolder, which turns taps into calls on the adapter's
 * itemListener.
 */
package com.ub.onlinetours.ui.booking.dialogs.searchselector

import ui.common.adapter.BaseItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant

class VariantAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {
    /** The id that shows the check mark; SearchTextWatcher sets it under this name. */
    @JvmField
    var initial: String? = null
    /**
     * An alias for initial, so both names read and write the same field. Changing it does not
     * rebind rows by itself.
     */
    var selectedId: String? get() = initial; set(value) { initial = value }

    /**
     * Only one listener is kept, so a later setOnItemsChangedListener call replaces the earlier
     * one.
     */
    private var onItemsChanged: ((List<Any>) -> Unit)? = null

    fun setOnItemsChangedListener(listener: (List<Any>) -> Unit) {
        onItemsChanged = listener
    }

    override fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {
        onItemsChanged?.invoke(currentList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder and every item must be a Variant, otherwise
        // these casts throw ClassCastException.
        holder as VariantViewHolder

        val item = getItem(position) as Variant

        holder.nameView.text = item.name
        // Both branches set the drawables because holders are reused. Without the else branch, a
        // recycled row would keep a stale check mark.
        if (item.id == selectedId) {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, holder.checkIcon, null
            )
        } else {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VariantViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_selector, parent, false)
        )
    }
}
