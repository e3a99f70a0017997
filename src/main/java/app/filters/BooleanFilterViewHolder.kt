/*
 * Binds a single-choice filter row: a title or a tappable header, a checkbox-style icon and a
 * nested list of options. The model's value holds the chosen option id. The nested adapter's
 * callback and a header tap both write that value and report the change to the FilterListener, so
 * the next bind shows the current choice. A collapsed row shows the header instead of the title,
 * and tapping the header clears the choice.
 */
package app.filters

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MultiTypeAdapter
import app.compat.DrawableResources
import filtering.FilterListener
import app.ui.binding2.ItemHeaderBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

internal class BooleanFilterViewHolder(
    private val binding: ItemHeaderBinding,
    val filterCallback: FilterListener?,
    private val collapsed: Boolean?
) : FilterViewHolder(binding.root) {

    private val unselectedIcon: Drawable? =
        DrawableResources.getDrawable(binding.root.context, R.drawable.ic_checkbox_unselected)
    private val selectedIcon: Drawable? =
        DrawableResources.getDrawable(binding.root.context, R.drawable.ic_checkbox_selected)

    override fun bind(model: SearchFiltersItem) {
        model as SearchFiltersItem.SingleBooleanListFilterItem
        if (collapsed == true) {
            binding.title.visibility = View.GONE
            binding.header.visibility = View.VISIBLE
        } else {
            binding.title.text = model.title
            binding.title.visibility = View.VISIBLE
            binding.header.visibility = View.GONE
        }
        binding.titleText.text = model.params?.overall?.name
        // The icon only shows whether anything is chosen: a null or empty value gives the
        // unselected box.
        val icon = if (model.value.isNullOrEmpty()) unselectedIcon else selectedIcon
        binding.icon.setImageDrawable(icon)
        binding.header.setOnClickListener { onItemDeselected(model) }

        val list = model.params?.list.orEmpty()
        // A new adapter is built on each bind from the current value, and each pick from it comes
        // back through onItemSelected.
        val adapter = MultiTypeAdapter(model.value, list) { id: String? ->
            onItemSelected(model, id)
        }
        binding.image.adapter = adapter
        binding.image.layoutManager = LinearLayoutManager(itemView.context)
    }

    private fun onItemSelected(model: SearchFiltersItem.SingleBooleanListFilterItem,
                               id: String?) {
        model.value = id
        if (id == null) {
            // By now the value has already been overwritten with null, so the removal is reported
            // with an empty string.
            filterCallback?.filterRemoved(model.key, "")
        } else {
            filterCallback?.filterAdded(model.key, id)
        }
    }

    private fun onItemDeselected(model: SearchFiltersItem.SingleBooleanListFilterItem) {
        // A removal is reported only when something was chosen, but the value is cleared either
        // way.
        if (!model.value.isNullOrEmpty()) {
            filterCallback?.filterRemoved(model.key, model.value!!)
        }
        model.value = null
    }
}
