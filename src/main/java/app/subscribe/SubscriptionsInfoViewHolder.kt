/*
 * List row for the price-subscription info form. A delegate creates its binding from the item
 * view, and each text change in the form's input is reported to onTextChanged together with this
 * holder.
 */
package app.subscribe

import app.ui.listeners.FieldTextWatcher
import com.ub.onlinetours.databinding.ItemPriceSubscriptionsInfoBinding
import com.ub.onlinetours.ui.reviews.dialogs.ReceiverBinding
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import viewbinding.ViewBindingDelegate

internal class SubscriptionsInfoViewHolder(
    itemView: View,
    onTextChanged: ReceiverBinding,
) : RecyclerView.ViewHolder(itemView) {

    private val bindingDelegate = ViewBindingDelegate { view -> ItemPriceSubscriptionsInfoBinding.bind(view) }

    val binding by bindingDelegate

    init {
        // input is nullable; when it is absent, no watcher is attached.
        binding.inputForm.input?.addTextChangedListener(FieldTextWatcher(1) { text -> onTextChanged(text, this) })
    }
}
