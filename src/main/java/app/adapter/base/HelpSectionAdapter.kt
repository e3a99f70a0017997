/*
 * Renders help-screen sections as RecyclerView rows, each a FAQ, contacts or social group.
 * getItemViewType maps each item to its section's view type, onCreateViewHolder builds the holder
 * for that type with the section's click callback, and onBindViewHolder casts the holder back and
 * fills its nested list. Binding replaces the nested adapter's items wholesale and refreshes them,
 * and hides the nested list when the section has no entries. A view type outside the three
 * sections makes holder creation throw.
 */
package app.adapter.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.faqs.FaqListViewHolder
import app.help.HelpSectionType
import app.settings.list.SettingsGroupViewHolder
import app.social.SocialGroupViewHolder
import app.ui.banner.ClickHandlerAdapter
import app.serial.CallbackAdapter
import ui.common.adapter.BaseItemAdapter

class HelpSectionAdapter(
    val onItemClickQuestions: ClickHandlerAdapter,
    val onViewAllClick: CallbackAdapter,
    val onItemClickContacts: CallbackAdapter,
    val onItemClickSocial: CallbackAdapter,
) : BaseItemAdapter() {

    /**
     * The section type chosen here decides which holder onCreateViewHolder builds, and so which
     * cast in onBindViewHolder succeeds.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as AbstractItemSource).type.viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch's holder cast holds only because the item's section type led
        // onCreateViewHolder to build that holder; a mismatch throws ClassCastException.
        when (val item = getItem(position) as AbstractItemSource) {
            is FaqsItem -> {
                val faqHolder = holder as FaqListViewHolder
                val binding = faqHolder.binding
                // With no entries the nested recycler is hidden, and its adapter is not touched.
                if (item.listFaqs.isEmpty()) {
                    binding.recyclerQuestions.visibility = View.GONE
                } else {
                    binding.recyclerQuestions.visibility = View.VISIBLE
                    val faqAdapter = faqHolder.faqAdapter
                    // A holder without a nested adapter shows the recycler but leaves it unfilled.
                    if (faqAdapter != null) {
                        // Clearing first makes a recycled holder show only this item's entries
                        // instead of appending them to earlier ones.
                        faqAdapter.items.clear()
                        faqAdapter.items.addAll(item.listFaqs)
                        faqAdapter.notifyDataSetChanged()
                    }
                }
                // The view-all button shows even when the FAQ list is empty, and its click sends
                // this item's url and title.
                binding.viewAll.visibility = View.VISIBLE
                binding.viewAll.setOnClickListener { onViewAllClick(item.url, item.title) }
            }

            is ContactsItem -> {
                val contactsHolder = holder as SettingsGroupViewHolder
                val binding = contactsHolder.binding
                if (item.contacts.isEmpty()) {
                    binding.recyclerContacts.visibility = View.GONE
                } else {
                    binding.recyclerContacts.visibility = View.VISIBLE
                    val settingsAdapter = contactsHolder.settingsAdapter
                    if (settingsAdapter != null) {
                        settingsAdapter.items.clear()
                        // only entries whose key the adapter knows are shown
                        settingsAdapter.items.addAll(item.contacts.filter { it.key in settingsAdapter.allowedKeys })
                        settingsAdapter.notifyDataSetChanged()
                    }
                }
            }

            is SocialItem -> {
                val socialHolder = holder as SocialGroupViewHolder
                val binding = socialHolder.binding
                if (item.social.isEmpty()) {
                    binding.recyclerSocial.visibility = View.GONE
                } else {
                    binding.recyclerSocial.visibility = View.VISIBLE
                    val settingsAdapter = socialHolder.settingsAdapter
                    if (settingsAdapter != null) {
                        settingsAdapter.items.clear()
                        // only entries whose key the adapter knows are shown
                        settingsAdapter.items.addAll(item.social.filter { it.key in settingsAdapter.allowedKeys })
                        settingsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Each section gets its own holder wired to that section's callback: FAQ questions use the
     * click handler, while contacts and social use plain callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HelpSectionType.FAQS.viewType ->
                FaqListViewHolder(
                    parent,
                    onItemClickQuestions
                )

            HelpSectionType.CONTACTS.viewType ->
                SettingsGroupViewHolder(
                    parent,
                    onItemClickContacts
                )

            // Any other view type falls to the else branch, where error throws
            // IllegalStateException.
            HelpSectionType.SOCIAL.viewType -> SocialGroupViewHolder(
                parent,
                onItemClickSocial
            )

            else -> error("view holder not create")
        }
}
