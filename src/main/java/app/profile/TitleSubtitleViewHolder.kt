/*
 * Wraps one list row whose binding is built by inflating the item layout into the parent group.
 * The public constructor creates that binding, and the private one passes its root to
 * RecyclerView.ViewHolder. Inflation fails fast when either required text view is absent.
 */
package app.profile

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemViewBinding
import inflation.LayoutInflation

class TitleSubtitleViewHolder private constructor(val binding: ItemViewBinding) :
    RecyclerView.ViewHolder(binding.rootView) {
    constructor(parent: ViewGroup) : this(
        inflateBinding(parent),
    )

    private companion object {
        // Inflates the item layout and binds its two text views.
        fun inflateBinding(group: ViewGroup): ItemViewBinding {
            val view = LayoutInflation.inflate(group, "parent", 2131558646, group, false)
            // missingId holds the id currently being looked up, so the exception names the first
            // view that was not found.
            var missingId = 2131362843
            val firstText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362843) as TextView?
            if (firstText != null) {
                missingId = 2131363768
                val secondText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363768) as TextView?
                if (secondText != null) {
                    return ItemViewBinding(view as LinearLayout, firstText, secondText, 4)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
