/*
 * Row holder for one FAQ question: it inflates a question row, shows the question text, and
 * reports taps through the callback supplied at bind time. The public constructor inflates the
 * view itself, so each holder owns a freshly inflated view.
 */
package com.ub.onlinetours.ui.main.help.adapter.faqs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemTransferBinding
import com.ub.onlinetours.ui.main.help.adapter.HelpItem

class FaqsDetailsViewHolder private constructor(val binding: ItemTransferBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    fun bind(model: HelpItem.Faqs.FaqsModel, onItemClick: (model: HelpItem.Faqs.FaqsModel) -> Unit) {
        with(binding) {
            tags.setText(model.question)
            // The listener is replaced on every bind, so a recycled row reports the model it was
            // last bound to, not an earlier one.
            rootView.setOnClickListener { onItemClick(model) }
        }
    }

    companion object {
        private fun inflateBinding(parent: ViewGroup): ItemTransferBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_questions, parent, false)
            // A missing question_text view fails when the holder is created, with a
            // NullPointerException naming the resource, rather than later during bind.
            val questionText = ViewBindings.findChildViewById<TextView>(view, R.id.question_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.question_text)
                )
            return ItemTransferBinding(view as LinearLayout, questionText, 3)
        }
    }
}
