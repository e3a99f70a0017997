package app.help

import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter

internal class LoadFaqsCoroutine(
    private val presenter: HelpPresenter,
) {

    suspend operator fun invoke() {
        val faqResult = presenter.faqsRepository.loadFaqs()
        if (faqResult.isSuccess) {
            val faqs = faqResult.getOrThrow()
            presenter.faqsServices.faqs = faqs

            presenter.uiState.value = HelpLoadedState(
                faq = faqs,
                contacts = presenter.preferenceService.contacts2,
                socials = presenter.preferenceService.socials,
            )
        }

        // On failure the screen still leaves loading. Contacts and socials come from stored
        // preferences, and the null faq makes the mapper drop the FAQ section.
        if (faqResult.isFailure) {
            presenter.uiState.value = HelpLoadedState(
                faq = null,
                contacts = presenter.preferenceService.contacts2,
                socials = presenter.preferenceService.socials,
            )
        }
    }
}
