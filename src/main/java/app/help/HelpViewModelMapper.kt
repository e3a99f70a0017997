package app.help

import app.adapter.base.AbstractItemSource
import app.adapter.base.ContactsItem
import app.adapter.base.FaqsItem
import app.adapter.base.SocialItem
import app.util.FlowUtils

internal object HelpViewModelMapper {

    fun toViewModel(state: HelpState): HelpViewModel {
        return when (state) {
            HelpLoading -> HelpViewModel(
                items = emptyList(),
                isLoading = true,
            )
            is HelpLoadedState -> {
                // Sections are added in a fixed order: FAQ, then contacts, then socials. A null or
                // empty section is left out entirely.
                val items = mutableListOf<AbstractItemSource>()

                val faqsItem = state.faq
                // A null faq, as set after a failed load, or an empty faqs list omits the FAQ
                // section.
                if (faqsItem != null && !faqsItem.faqs.isNullOrEmpty()) {
                    val conversion = FlowUtils.toArrayList(faqsItem.faqs)
                    items.add(
                        FaqsItem(
                            faqs = conversion,
                            mainText = faqsItem.category?.url ?: "",
                            subText = faqsItem.category?.title ?: "",
                        ),
                    )
                }

                if (!state.contacts.isNullOrEmpty()) {
                    items.add(ContactsItem(state.contacts))
                }
                if (!state.socials.isNullOrEmpty()) {
                    items.add(SocialItem(state.socials))
                }
                HelpViewModel(
                    items = items,
                    isLoading = false,
                )
            }
        }
    }
}
