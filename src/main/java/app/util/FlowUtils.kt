package app.util

import com.ub.onlinetours.di.services.api.models.response.FaqsResponse
import com.ub.onlinetours.ui.main.help.adapter.HelpItem.Faqs.FaqsModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType

object FlowUtils {

    /**
     * The FAQ entries of a response as the models the FAQ lists and the answer sheet show; missing texts become
     * empty, and a replacement of an unknown type keeps a null type.
     */
    fun toArrayList(faqs: List<FaqsResponse>?): ArrayList<FaqsModel> =
        faqs.orEmpty().mapTo(ArrayList()) { faq ->
            FaqsModel(
                id = faq.id,
                section = faq.section.orEmpty(),
                question = faq.question.orEmpty(),
                text = faq.text.orEmpty(),
                replacements = faq.replacements.orEmpty().map { replacement ->
                    ReplacementsModel(
                        type = ReplacementsType.entries.find { it.name.equals(replacement.type, ignoreCase = true) },
                        text = replacement.text.orEmpty(),
                        mask = replacement.mask.orEmpty(),
                        url = replacement.url,
                    )
                },
            )
        }

    /** Sets the container's layout transition (the booking pay button block animates its size changes). */
    fun setLayoutTransition(view: android.view.ViewGroup, transition: android.animation.LayoutTransition) {
        view.layoutTransition = transition
    }
}
