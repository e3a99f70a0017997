/*
 * Outer section holder for the FAQ block: it inflates a layout holding a question list and a
 * view-all button, and wires a nested FaqsAdapter into that list once, in init. The click callback
 * given to the constructor goes straight into the nested adapter, so every question row reports
 * through it. Callers fill faqsAdapter.questionsList and notify it; this holder loads no data
 * itself.
 */
package com.ub.onlinetours.ui.main.help.adapter.faqs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemWidgetHalfBinding
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.main.help.adapter.HelpItem
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.views.buttons.ButtonTertiary

class FaqsViewHolder private constructor(
    val binding: ItemWidgetHalfBinding,
    onItemClick: (model: HelpItem.Faqs.FaqsModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup, onItemClick: (model: HelpItem.Faqs.FaqsModel) -> Unit) :
        this(inflateBinding(parent), onItemClick)

    /**
     * Property initialisers and init blocks run in declaration order, so faqsAdapter already
     * exists when init assigns it to the list.
     */
    val faqsAdapter = FaqsAdapter(onItemClick)

    init {
        with(binding) {
            (leftWidget as RecyclerView).run {
                adapter = faqsAdapter
                // Clearing the animator makes list updates redraw without change animations.
                itemAnimator = null
                addItemDecoration(PaddingItemDecoration(16.dp, 4))
            }
        }
    }

    companion object {
        private fun inflateBinding(parent: ViewGroup): ItemWidgetHalfBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_help_questions, parent, false)
            val recyclerQuestions = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_questions)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_questions)
                )
            // view_all must exist as well, or creation throws before the binding is built.
            val viewAll = ViewBindings.findChildViewById<ButtonTertiary>(view, R.id.view_all)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.view_all)
                )
            return ItemWidgetHalfBinding(view as LinearLayout, recyclerQuestions, viewAll, 2)
        }
    }
}
