/*
 * RecyclerView adapter base for mixed item types, diffed by DiffCallback through DiffComparable.
 * Subclasses supply view holders, and listListener lets callers receive item clicks.
 */
package com.ub.onlinetours.utils.base

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {
    var listListener: BaseListClickListener? = null

    fun update(list: List<Any>) {
        // Copying ensures ListAdapter diffs, since resubmitting the same list instance is ignored.
        submitList(list.toMutableList())
    }

    interface BaseListClickListener {
        fun onClick(view: View, item: Any, position: Int)
    }

    // Items are expected to implement DiffComparable; identity is decided by itemId
    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as DiffComparable).itemId == (newItem as DiffComparable).itemId
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Content equality comes from equals, so data-class items compare field by field.
            return (oldItem as DiffComparable) == (newItem as DiffComparable)
        }
    }
}
