/*
 * Shows a list of Variant items with one marked as chosen, and reports each choice to a
 * VariantSelectionListener. setItemsWithSelection picks the starting id and loads the list. Each
 * bound row shows the checked chip when its id equals selectedId, and a row click updates
 * selectedId and calls the listener. The adapter never notifies itself after a click, so the
 * checkmark only moves when the listener triggers a rebind.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemHeaderBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import ui.common.adapter.BaseItemAdapter

class VariantAdapter : BaseItemAdapter<Variant>() {

    var listener: VariantSelectionListener? = null
    var selectedId: String? = null

    // Выбирает вариант по initial, иначе предвыбранный, иначе первый в списке.
    fun setItemsWithSelection(variantList: List<Variant>, initial: String?) {
        // variantList must not be empty, because first() throws NoSuchElementException. Example
        // with ids a, b, c: initial "b" picks b, initial "x" falls back to a, and an empty initial
        // with c preselected picks c.
        val variant = if (!initial.isNullOrEmpty()) {
            variantList.firstOrNull { it.id == initial } ?: variantList.first()
        } else {
            variantList.firstOrNull { it.preselected } ?: variantList.first()
        }
        selectedId = variant.id
        listener?.setSelection(variant.id, variant.name)
        replaceItems(variantList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VariantViewHolder
        val item = getItem(position)
        val currentSelectedId = selectedId
        val onCheckedChange: (String?, String?) -> Unit = { id, name ->
            if (id != null && name != null) {
                selectedId = id
                listener?.setSelection(id, name)
            }
        }
        holder.binding.apply {
            title.text = item.name
            iconInfo.isVisible = false

            val drawable = if (currentSelectedId != null && currentSelectedId == item.id) {
                holder.selectedDrawable
            } else {
                holder.unselectedDrawable
            }
            iconCheck.setImageDrawable(drawable)
        }

        holder.itemView.setOnClickListener { onCheckedChange(item.id, item.name) }
    }
}
