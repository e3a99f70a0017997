/*
 * Inflates item_contacts with the parent's context without attaching it to the parent, then binds
 * it once with ItemContactsBinding.
 */
package com.ub.onlinetours.ui.main.help.adapter.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemContactsBinding

class ContactsDetailsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_contacts, parent, false)) {

    val binding = ItemContactsBinding.bind(itemView)

}
