/*
 * Creates a RecyclerView view holder whose ListHeaderBinding comes from inflating a layout and
 * finding its nested RecyclerView and title. Construction fails if either view is absent.
 */
package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ListHeaderBinding
import com.ub.onlinetours.R

class SectionListHolder private constructor(
    val binding: ListHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    private companion object {
        // Inflates the item layout and binds its required child views
        fun inflateBinding(parent: ViewGroup): ListHeaderBinding {
            val view = LayoutInflater.from(parent.context).inflate(2131558631, parent, false)
            // id is updated before each lookup so the error message names the missing view.
            var id = R.id.rv_preview_alerts
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, id)
                if (title != null) {
                    // The root must be a LinearLayout, or the cast throws.
                    return ListHeaderBinding(view as LinearLayout, list, title, 0)
                }
            }
            // Runs only after a failed lookup, and getResourceName turns the failing id into its
            // resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
