/*
 * Loads the FAQs through the presenter's repository and publishes a Data state on uiState, which
 * ObserveUiStateCoroutine collects; contacts and socials come from the preference service either
 * way.
 */
package app.help

import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter
import com.ub.onlinetours.ui.main.help.presenter.HelpState

internal class LoadFaqsCoroutine(
    private val presenter: HelpPresenter,
) {

    suspend operator fun invoke() {
        val faqResult = presenter.faqsRepository.loadFaqs()
        // getOrThrow cannot throw here because success was checked; the FAQs are cached before the
        // state is published.
        if (faqResult.isSuccess) {
            val faqs = faqResult.getOrThrow()
            presenter.faqsServices.faqCache = faqs

            presenter.uiState.value = HelpState.Data(
                faq = faqs,
                contacts = presenter.getPreferenceService().getContacts2(),
                socials = presenter.getPreferenceService().getSocials(),
            )
        }

        // On failure the state still becomes Data, with faq null.
        if (faqResult.isFailure) {
            presenter.uiState.value = HelpState.Data(
                faq = null,
                contacts = presenter.getPreferenceService().getContacts2(),
                socials = presenter.getPreferenceService().getSocials(),
            )
        }
    }
}
