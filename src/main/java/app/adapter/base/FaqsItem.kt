/*
 * Carries FAQ entries with the url and title that the view-all click passes on; the id follows
 * list content.
 */
package app.adapter.base

import app.help.HelpSectionType

data class FaqsItem(
    val listFaqs: ArrayList<Any>,
    val url: String,
    val title: String,
    val hasAllViewButton: Boolean = true
) : AbstractItemSource() {

    override val itemId: Int get() = "faqs:$listFaqs".hashCode()

    override val type: HelpSectionType = HelpSectionType.FAQS
}
