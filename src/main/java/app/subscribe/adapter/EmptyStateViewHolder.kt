/*
 * Inflates the empty-state layout for a list row and keeps its view binding, which the
 * subscription adapter fills when it binds.
 */
package app.subscribe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewEmptyStateBinding

internal class EmptyStateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_empty_state, parent, false)
) {
    val binding = ViewEmptyStateBinding.bind(itemView)
}
