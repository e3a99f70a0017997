/*
 * Builds and fills one FAQ row. The public constructor inflates the row layout into a LabelBinding
 * before the ViewHolder gets its root view. Later, bind puts the question text in the label and
 * sends clicks on the whole row to the caller's callback.
 */
package app.faqs

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LabelBinding
import com.ub.onlinetours.R
import views.ViewInflater
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.ui.main.help.adapter.HelpItem.Faqs.FaqsModel

class FaqItemViewHolder private constructor(
    private val binding: LabelBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Lets the adapter create a holder from the parent alone, because inflation runs inside the
     * call to the private constructor.
     */
    constructor(
        parent: ViewGroup
    ) : this(
        inflateBinding(parent)
    )

    fun bind(
        item: FaqsModel,
        onItemClick: (FaqsModel) -> Unit
    ) {
        binding.textView.text = item.question
        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // and not the one it showed before.
        binding.rootView.setOnClickListener { onItemClick(item) }
    }

    private companion object {
        // Inflates the item layout and fails if the label view is missing.
        fun inflateBinding(parent: ViewGroup): LabelBinding {
            val view = ViewInflater.inflate(parent, "parent", R.layout.item_faq_question, parent, false)
            // A missing label throws here with the resource name in the message, instead of
            // failing later when bind sets the text.
            val textView = ViewBindings.findChildViewById(view, R.id.faq_question_text) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.faq_question_text)
                )
            return LabelBinding(view as LinearLayout, textView, 2)
        }
    }
}
