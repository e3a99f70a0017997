package app.ui.overview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoLabelBinding
import app.details.adapters.MultiTypeAdapter

/**
 * Exposes both labels for the caller to fill; it binds nothing itself.
 */
class TextPairViewHolder(val owner: MultiTypeAdapter?, binding: TwoLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val textView: TextView = binding.text

    val additionalTextView: TextView = binding.additionalText
}
