/*
 * Exposes the two labels of a two-label row, with title and subtitle as aliases for them.
 */
package app.ui.overview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoLabelBinding
import app.details.adapters.MultiTypeAdapter

class TextPairViewHolder(val owner: MultiTypeAdapter?, binding: TwoLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val textView: TextView = binding.firstText

    val additionalTextView: TextView = binding.secondText
    /**
     * Throws NullPointerException when the holder was built with a null owner.
     */
    val adapter get() = owner!!
    val title get() = textView
    val subtitle get() = additionalTextView
}
