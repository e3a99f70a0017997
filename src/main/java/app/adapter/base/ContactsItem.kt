/*
 * Wraps a contact list as a contacts help-section row whose id follows the list's text form.
 */
package app.adapter.base

import app.help.HelpSectionType
import com.ub.onlinetours.ui.main.help.models.SettingsElementData

data class ContactsItem(
    val contacts: List<SettingsElementData>
) : AbstractItemSource() {

    override val itemId: Int get() = "contacts:$contacts".hashCode()

    override val type: HelpSectionType  = HelpSectionType.CONTACTS
}
