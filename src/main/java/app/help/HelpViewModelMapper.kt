/*
 * Turns a HelpState into the HelpViewModel shown by the help screen. Loading gives no items with
 * the loading flag set. Data builds items in a fixed order (FAQs, then contacts, then socials),
 * leaving out any section whose data is null or empty.
 */
package app.help

import app.util.FlowUtils
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.ui.main.help.presenter.HelpState
import com.ub.onlinetours.ui.main.help.presenter.HelpViewModel

internal object HelpViewModelMapper {

    fun toViewModel(state: HelpState): HelpViewModel {
        return when (state) {
            HelpState.Loading -> HelpViewModel(
                items = emptyList(),
                isLoading = true,
            )
            is HelpState.Data -> {
                val items = mutableListOf<HelpItem>()

                val faqsItem = state.faq
                // The FAQ block needs both a response and a non-empty faqs list; a missing
                // category only sets its url and title to empty strings.
                if (faqsItem != null && !faqsItem.faqs.isNullOrEmpty()) {
                    val conversion = FlowUtils.toArrayList(faqsItem.faqs)
                    items.add(
                        HelpItem.Faqs(
                            listFaqs = conversion,
                            url = faqsItem.category?.url ?: "",
                            title = faqsItem.category?.title ?: "",
                        ),
                    )
                }

                // Contacts and socials are each skipped when null or empty, so a Data state with
                // nothing yields an empty list with isLoading false.
                if (!state.contacts.isNullOrEmpty()) {
                    items.add(HelpItem.Contacts(state.contacts))
                }
                if (!state.socials.isNullOrEmpty()) {
                    items.add(HelpItem.Social(state.socials))
                }
                HelpViewModel(
                    items = items,
                    isLoading = false,
                )
            }
        }
    }
}
