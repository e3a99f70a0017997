/*
 * Builds a list row holder by inflating a layout into the parent and gathering its icon, content
 * and title views into one binding.
 */
package app.profile

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import androidx.viewbinding.ViewBindings
import app.ui.binding2.MultiViewBinding
import inflation.ViewInflater

class SectionItemViewHolder private constructor(
    @JvmField val binding: MultiViewBinding
) : v0_2(binding.root) {

    /**
     * The only public way in takes the parent, so every holder gets its binding from
     * inflateBinding.
     */
    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    private companion object {

        // Inflates the row and looks up its icon, content and title views; a missing one fails with its resource name
        fun inflateBinding(parent: ViewGroup): MultiViewBinding {
            val view = ViewInflater.inflate(parent, "parent", 2131558647, parent, false)
            // id always names the view being looked up, and each lookup runs only after the
            // previous one succeeded, so the exception reports the first missing view.
            var id = 2131362608
            val icon = ViewBindings.findChildViewById(view, 2131362608) as ImageView?
            if (icon != null) {
                id = 2131362670
                val content = ViewBindings.findChildViewById(view, 2131362670) as LinearLayout?
                if (content != null) {
                    id = 2131362939
                    val title = ViewBindings.findChildViewById(view, 2131362939) as TextView?
                    if (title != null) {
                        // The root view must be a LinearLayout or this cast throws.
                        return MultiViewBinding(view as LinearLayout, icon, content, title, 4)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

}
