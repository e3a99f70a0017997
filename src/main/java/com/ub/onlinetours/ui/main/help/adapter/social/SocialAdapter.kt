/*
 * One adapter serves two modes, fixed by the constructor used. The one-argument constructor sets
 * classId 1 and shows contact rows through ContactsDetailsViewHolder. The two-argument constructor
 * sets classId 0 and shows social-network rows through SocialDetailsViewHolder. Both modes read
 * SettingsElementData from socialList and hide rows whose key they do not recognise. Taps report
 * the element's key and value to onItemClick, but only when both are non-null.
 */
package com.ub.onlinetours.ui.main.help.adapter.social

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.help.adapter.contacts.ContactsDetailsViewHolder
import com.ub.onlinetours.ui.main.help.models.SettingsElementData

class SocialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: social networks, otherwise contacts
    private val classId: Int
    val onItemClick: (key: String, value: String) -> Unit
    val socialList = arrayListOf<Any>()
    val availableContacts: Set<String>

    constructor(onItemClick: (key: String, value: String) -> Unit) {
        this.classId = 1
        this.onItemClick = onItemClick
        this.availableContacts = setOf("phone", "telegram", "max")
    }

    /**
     * Passing any Byte selects social-network mode; the value itself does not change behaviour.
     */
    constructor(onItemClick: (key: String, value: String) -> Unit, marker: Byte) {
        this.classId = 0
        this.onItemClick = onItemClick
        this.availableContacts = setOf("vk", "telegram", "max")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted: every holder in one adapter is the same kind, chosen by
        // classId.
        return when (classId) {
            0 -> SocialDetailsViewHolder(parent)
            else -> ContactsDetailsViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                // This cast matches the holder that onCreateViewHolder built for the same classId,
                // so it holds as long as both switches agree.
                val socialHolder = holder as SocialDetailsViewHolder
                val model = socialList[position] as SettingsElementData
                socialHolder.bindSocial(model, onItemClick)
            }
            else -> {
                val contactsHolder = holder as ContactsDetailsViewHolder
                val model = socialList[position] as SettingsElementData
                bindContact(contactsHolder, model)
            }
        }
    }

    /**
     * Maps a key to a name and an icon. For example, key "phone" gives help_call for both, while
     * "vk" or a null key gives null and the row is set to GONE.
     */
    private fun bindContact(holder: ContactsDetailsViewHolder, element: SettingsElementData) {
        val contactName = when (element.key) {
            "telegram" -> R.string.help_telegram
            "max" -> R.string.help_max
            "phone" -> R.string.help_call
            else -> null
        }
        val contactIcon = when (element.key) {
            "telegram" -> R.drawable.help_telegram
            "max" -> R.drawable.help_max
            "phone" -> R.drawable.help_call
            else -> null
        }
        with(holder.binding) {
            if (contactName != null && contactIcon != null) {
                // VISIBLE is set explicitly because a recycled holder may have been hidden by an
                // earlier unknown key.
                root.visibility = View.VISIBLE
                nameSocial.setText(contactName)
                iconSocial.setImageResource(contactIcon)
                rootView.setOnClickListener {
                    val key = element.key
                    if (key != null) {
                        val value = element.value
                        if (value != null) {
                            onItemClick(key, value)
                        }
                    }
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return socialList.size
    }
}
