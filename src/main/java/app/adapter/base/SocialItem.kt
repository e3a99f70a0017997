/*
 * Wraps a social-link list as a social help-section row whose id follows the list's text form.
 */
package app.adapter.base

import app.help.HelpSectionType
import com.ub.onlinetours.ui.main.help.models.SettingsElementData

data class SocialItem(
    val social: List<SettingsElementData>
) : AbstractItemSource() {

    override val itemId: Int get() = "social:$social".hashCode()

    override val type: HelpSectionType  = HelpSectionType.SOCIAL
}
