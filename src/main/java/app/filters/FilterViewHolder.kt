/*
 * Base for filter rows; each subclass casts the model to its own item type in bind.
 */
package app.filters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

abstract class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: SearchFiltersItem)
}
