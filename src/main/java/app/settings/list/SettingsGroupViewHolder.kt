/*
 * Inflates a label layout that contains a RecyclerView and sets that list up as a three-column
 * grid of contact cards, backed by a kind-0 SettingsAdapter. All setup runs in init, so binding
 * and adapter are ready as soon as the holder exists. The click callback passed in goes straight
 * to the adapter, which hands it to each card's listener.
 */
package app.settings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.serial.CallbackAdapter
import app.tours.adapters.CollectionSpacingDecoration
import app.tracking.ViewUtils
import com.ub.onlinetours.R
import app.ui.binding2.RecyclerLabelBinding

class SettingsGroupViewHolder(
    parentView: ViewGroup,
    onItemClick: CallbackAdapter
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_recycler_label, parentView, false)
) {

    var listener: Function2<*, *, *>? = null

    val binding: RecyclerLabelBinding

    val adapter: SettingsAdapter

    init {
        val view = itemView
        // Looks up the inner list by id and throws NullPointerException naming the id's resource
        // if the layout lacks it.
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363126) as RecyclerView?
        if (recyclerView == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(2131363126)
            throw NullPointerException(message)
        }
        // The cast assumes the inflated root is a LinearLayout. Any other root throws
        // ClassCastException here.
        val layout = view as LinearLayout
        binding = RecyclerLabelBinding(layout, recyclerView, 2)
        adapter = SettingsAdapter(onItemClick)
        recyclerView.layoutManager = GridLayoutManager(layout.context, 3)
        recyclerView.adapter = adapter
        // With no item animator, rebinding the cards changes them instantly instead of animating.
        recyclerView.itemAnimator = null
        // 8 dp is converted to pixels before it reaches the spacing decoration, so the gaps scale
        // with screen density.
        val spacing = ViewUtils.dpToPx(8)
        recyclerView.addItemDecoration(CollectionSpacingDecoration(spacing, 7))
    }
}
