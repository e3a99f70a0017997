/*
 * Builds the contacts section row by inflating item_help_contacts. Its init block then makes the
 * nested recyclerContacts a three-column grid, filled by a SocialAdapter that passes each tap's
 * key and value to onItemClick.
 */
package com.ub.onlinetours.ui.main.help.adapter.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemHelpContactsBinding
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.main.help.adapter.social.SocialAdapter
import com.ub.onlinetours.utils.getDp

class ContactsViewHolder(parent: ViewGroup, private val onItemClick: (key: String, value: String) -> Unit) : RecyclerView.ViewHolder(LayoutInflater
        .from(parent.context)
        .inflate(R.layout.item_help_contacts, parent, false)) {

    val binding = ItemHelpContactsBinding.bind(itemView)
    /**
     * Contacts reuse SocialAdapter, so a tap reports the contact key and value to onItemClick.
     */
    val contactsAdapter = SocialAdapter(onItemClick)

    init {
        with(binding.recyclerContacts) {
            layoutManager = GridLayoutManager(context, 3)
            adapter = contactsAdapter
            // With no item animator, updates in the nested grid show without change animations.
            itemAnimator = null
            // Adds 8dp of spacing, and the second argument, 3, matches the grid's column count.
            addItemDecoration(PaddingItemDecoration(8.getDp(), 3))

        }
    }

}
