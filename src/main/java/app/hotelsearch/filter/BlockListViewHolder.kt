/*
 * Creates a RecyclerView row holder whose view comes from a fixed layout bound into a
 * MultiViewBinding, and carries an optional FilterListener that MultipleBoolBlocksSelector reads
 * to report block selections. The public constructor inflates through the companion helper, which
 * needs a nested RecyclerView, a divider view and a title TextView to exist.
 */
package app.hotelsearch.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import filtering.FilterListener
import app.ui.binding2.MultiViewBinding
import app.views.ViewInflater
import com.ub.onlinetours.R

class BlockListViewHolder private constructor(
    val binding: MultiViewBinding,
    val listener: FilterListener?
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup, listener: FilterListener?) : this(
        binding = inflateBinding(parent),
        listener = listener
    )

    companion object {
        // Views are looked up one by one; the first missing one is reported
        private fun inflateBinding(parent: ViewGroup): MultiViewBinding {
            val view = ViewInflater.inflate(parent, "parent", 2131558620, parent, false)
            var missingId = 2131362148
            val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362148) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131362318
                val divider = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362318) as View?
                if (divider != null) {
                    missingId = R.id.textView
                    val title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                    if (title != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // fails here with ClassCastException rather than with the
                        // NullPointerException below.
                        return MultiViewBinding(view as ConstraintLayout, recyclerView, divider, title, 2)
                    }
                }
            }
            // getResourceName turns the numeric id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
