/*
 * Holds the loaded help content as a HelpState, each part nullable when absent; toString labels it
 * Data.
 */
package app.help

import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse

data class HelpLoadedState(
    val faq: FaqMainResponse?,
    val contacts: List<Contact2>?,
    val socials: List<SocialNetwork>?,
) : HelpState() {

    override fun toString(): String = "Data(faq=$faq, contacts=$contacts, socials=$socials)"
}
