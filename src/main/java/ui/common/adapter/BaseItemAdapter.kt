package ui.common.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAdapter<VH : RecyclerView.ViewHolder> :
    ListAdapter<Any, VH>(ItemDiffCallback(0)) {

    var itemListener: ItemClickListener<Any>? = null

    // The view holders read their item by position.
    public override fun getItem(position: Int): Any = super.getItem(position)

    /** Sets the list as it is (null empties it). */
    fun setItems(list: List<Any>?) = submitList(list)

    fun replaceItems(list: List<Any>) {
        // A fresh copy each time, so resubmitting a changed caller list still diffs.
        submitList(ArrayList(list))
    }
}
