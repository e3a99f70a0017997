/*
 * Section holder for the social-network block: it inflates a layout containing one RecyclerView
 * and attaches a SocialAdapter in social mode, passing the tap callback through. The adapter is
 * created before init runs, so init can assign it. Callers then fill socialAdapter.socialList.
 */
package com.ub.onlinetours.ui.main.help.adapter.social

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemHelpSocialBinding
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.utils.dp

class SocialViewHolder private constructor(
    val binding: ItemHelpSocialBinding,
    onItemClick: (key: String, value: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup, onItemClick: (key: String, value: String) -> Unit) :
        this(inflateBinding(parent), onItemClick)

    /**
     * The literal 0 becomes a Byte here, which picks SocialAdapter's social-network constructor;
     * the one-argument form would show contacts instead.
     */
    val socialAdapter = SocialAdapter(onItemClick, 0)

    init {
        with(binding) {
            recyclerSocial.run {
                // A one-column grid lays the rows out like a vertical list.
                layoutManager = GridLayoutManager(root.context, 1)
                adapter = socialAdapter
                itemAnimator = null
                addItemDecoration(PaddingItemDecoration(8.dp, 5))
            }
        }
    }

    companion object {
        private fun inflateBinding(parent: ViewGroup): ItemHelpSocialBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_help_social, parent, false)
            val recyclerSocial = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_social)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_social)
                )
            return ItemHelpSocialBinding(view as LinearLayout, recyclerSocial, 0)
        }
    }
}
