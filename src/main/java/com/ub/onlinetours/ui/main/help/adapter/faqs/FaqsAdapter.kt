/*
 * Binds a flat list of FAQ entries to rows, with one FaqsDetailsViewHolder per entry, and forwards
 * each row's tap to onItemClick along with that entry's model.
 */
package com.ub.onlinetours.ui.main.help.adapter.faqs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.main.help.adapter.HelpItem

class FaqsAdapter(val onItemClick: (model: HelpItem.Faqs.FaqsModel) -> Unit) :
    RecyclerView.Adapter<FaqsDetailsViewHolder>() {

    val questionsList = arrayListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqsDetailsViewHolder {
        return FaqsDetailsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FaqsDetailsViewHolder, position: Int) {
        // questionsList holds Any, so an element that is not a FaqsModel throws ClassCastException
        // at bind time.
        val model = questionsList[position] as HelpItem.Faqs.FaqsModel
        holder.bind(model, onItemClick)
    }

    override fun getItemCount(): Int {
        return questionsList.size
    }
}
