/*
 * Builds a list row whose layout holds its own RecyclerView, wired to a SearchHistoryAdapter
 * created from the two click callbacks. DispatchTask kind 0 later reads adapter to refill that
 * nested list.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RecyclerLabelBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.SearchHistoryModel
import hotels.ItemSpacingDecoration

/**
 * The row layout is inflated without attaching it to parent, because the RecyclerView attaches
 * holder views itself.
 */
class RemovableListHolder(
    parent: ViewGroup,
    onItemClick: (SearchHistoryModel) -> Unit,
    onRemoveClick: (SearchHistoryModel) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.recycler_label, parent, false)
) {

    /**
     * Both handlers start null until a caller assigns them.
     */
    @JvmField
    var itemClickHandler: Function1<Any?, Unit>? = null

    @JvmField
    var removeClickHandler: Function1<Any?, Unit>? = null

    @JvmField
    val binding: RecyclerLabelBinding

    @JvmField
    val adapter: SearchHistoryAdapter

    init {
        val view = itemView
        // If the nested list is missing from the layout, a NullPointerException naming its
        // resource is thrown.
        val recyclerView: RecyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view_items) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view_items)
            )
        // The inflated root must be a LinearLayout, or this cast throws.
        binding = RecyclerLabelBinding(view as LinearLayout, recyclerView, 5)
        adapter = SearchHistoryAdapter(onItemClick, onRemoveClick)
        recyclerView.adapter = adapter
        // With no item animator, refills appear at once; the decoration is built with the value 1.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(ItemSpacingDecoration(1))
    }
}
