/*
 * Renders a help screen as a list of three kinds of section: frequently asked questions, contacts
 * and social links, each with its own row type. getItemViewType takes the id from the item's
 * viewType. onCreateViewHolder maps that id back to the matching holder and hands it the matching
 * click callback. onBindViewHolder then refills the holder's nested adapter from the item's list.
 * Holders are reused, so each bind clears the nested list before refilling it rather than
 * appending to it.
 */
package com.ub.onlinetours.ui.main.help.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.help.HelpSectionType
import com.ub.onlinetours.ui.main.help.adapter.contacts.ContactsViewHolder
import com.ub.onlinetours.ui.main.help.adapter.faqs.FaqsViewHolder
import com.ub.onlinetours.ui.main.help.adapter.social.SocialViewHolder
import com.ub.onlinetours.utils.base.BaseListAdapter

class HelpAdapter(
    private val onItemClickQuestions: (HelpItem.Faqs.FaqsModel) -> Unit,
    private val onViewAllClick: (url: String, title: String) -> Unit,
    private val onItemClickContacts: (key: String, value: String) -> Unit,
    private val onItemClickSocial: (key: String, value: String) -> Unit,
) : BaseListAdapter() {


    /**
     * The when has no else branch and is used as a value, so the three subtypes cover every
     * HelpItem. An item that is not a HelpItem fails the cast with a ClassCastException before any
     * branch is tried.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position) as HelpItem) {

            is HelpItem.Faqs -> (getItem(position) as HelpItem.Faqs).viewType.id
            is HelpItem.Contacts -> (getItem(position) as HelpItem.Contacts).viewType.id
            is HelpItem.Social -> (getItem(position) as HelpItem.Social).viewType.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Used as a statement, so an item of any other type binds nothing and leaves the recycled
        // row as it was.
        when (item) {
            is HelpItem.Faqs -> {
                with(holder as FaqsViewHolder) {
                    with(item) {
                        with(itemView) {
                            // With an empty list only the nested list is hidden, and the nested
                            // adapter keeps whatever entries it last held.
                            if (listFaqs.isEmpty()) {
                                (binding.leftWidget as RecyclerView).visibility = View.GONE
                            } else {

                                (binding.leftWidget as RecyclerView).visibility = View.VISIBLE
                                // When faqsAdapter is null, the list is made visible but is not
                                // refilled.
                                faqsAdapter?.apply {
                                   this.questionsList.apply {
                                     this.clear()
                                       this.addAll(listFaqs)

                                   }
                                    // A full refresh is needed because the whole backing list was
                                    // swapped, not edited item by item.
                                    notifyDataSetChanged()
                                }
                            }
                            (binding.rightWidget as View).visibility = View.VISIBLE
                            (binding.rightWidget as View).setOnClickListener { onViewAllClick.invoke(item.url, item.title) }

                        }
                    }
                }
            }
            is HelpItem.Contacts -> {
                with(holder as ContactsViewHolder) {
                    with(item) {
                        with(itemView) {
                            if (contacts.isEmpty()) {
                                binding.recyclerContacts.visibility = View.GONE
                            } else {
                                binding.recyclerContacts.visibility = View.VISIBLE
                                contactsAdapter?.apply {
                                    this.socialList.apply {
                                        this.clear()
                                        // Only entries whose key is in availableContacts are
                                        // added. The emptiness check above looks at the unfiltered
                                        // list, so if no key passes, the list is still visible but
                                        // has no rows.
                                        this.addAll(contacts.filter { availableContacts.contains(it.key) })
                                    }
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            is HelpItem.Social -> {
                with(holder as SocialViewHolder) {
                    with(item) {
                        with(itemView) {
                            if (social.isEmpty()) {
                                binding.recyclerSocial.visibility = View.GONE
                            } else {
                                binding.recyclerSocial.visibility = View.VISIBLE
                                socialAdapter?.apply {
                                    this.socialList.apply {
                                        this.clear()
                                        // Same key filter as the contacts branch, applied to the
                                        // social entries.
                                        this.addAll(social.filter { availableContacts.contains(it.key) })
                                    }
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // view type ids: 1 - faqs, 2 - contacts, 3 - social
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // An id outside these three reaches the else branch and throws, so every item's
            // viewType.id must be one of them.
            HelpSectionType.FAQS.id -> {
                FaqsViewHolder(
                    parent,
                    onItemClick = onItemClickQuestions
                )
            }
            HelpSectionType.CONTACTS.id -> {
                ContactsViewHolder(
                    parent,
                    onItemClick = onItemClickContacts
                )
            }
            HelpSectionType.SOCIAL.id -> {
                SocialViewHolder(
                    parent,
                    onItemClick = onItemClickSocial
                )
            }
            else -> {
                throw IllegalStateException("view holder not create")
            }
        }

}
