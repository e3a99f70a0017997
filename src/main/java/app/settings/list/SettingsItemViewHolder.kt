/*
 * Inflates the option card for a parent and, at construction, binds its image and text views into
 * a CardBinding2. It throws at once if either view is missing.
 */
package app.settings.list

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.ui.binding2.CardBinding2
import views.ViewInflater

class SettingsItemViewHolder(
    parentView: ViewGroup
) : RecyclerView.ViewHolder(
    ViewInflater.inflateForParent(parentView, "parent", R.layout.view_option_card, parentView, false)
) {
    val binding: CardBinding2

    init {
        val view = itemView
        // Holds the id of the lookup currently in progress, so the error names the first view that
        // is missing. If the image lookup fails, the text lookup is skipped and this still holds
        // the image id. If only the text is missing, it holds the text id.
        var missingId = 2131362604
        val imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362604) as ImageView?
        val textView = if (imageView != null) {
            missingId = 2131362937
            androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362937) as TextView?
        } else {
            null
        }
        if (imageView == null || textView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the inflated root is a CardView.
        binding = CardBinding2(view as CardView, imageView, textView, 1)
    }
}
