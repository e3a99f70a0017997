/*
 * Holds a two-label row's views with its MultiTypeAdapter; title and content are only aliases for
 * the first and second label.
 */
package app.ui.overview

import androidx.recyclerview.widget.RecyclerView

import app.details.adapters.MultiTypeAdapter
import app.ui.binding2.TwoLabelBinding

class TitleTextViewHolder(
    val adapter: MultiTypeAdapter,
    binding: TwoLabelBinding
) : RecyclerView.ViewHolder(binding.root) {
    val titleView = binding.firstText
    val textView = binding.secondText
    val title get() = titleView
    val content get() = textView

}
