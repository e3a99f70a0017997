/*
 * Creates a RecyclerView view holder whose RangeFilterBinding is built by inflating a layout into
 * the parent and looking up four required child views. The public constructor inflates the layout,
 * and the private one only wraps a ready binding.
 */
package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.RangeFilterBinding
import com.ub.onlinetours.R

class CardItemHolder private constructor(
    val binding: RangeFilterBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    private companion object {
        // Inflates the item layout and binds its required child views
        fun inflateBinding(parent: ViewGroup): RangeFilterBinding {
            // attachToRoot is false because RecyclerView attaches the item view itself. The parent
            // is passed so the inflated root gets its layout params.
            val view = LayoutInflater.from(parent.context).inflate(2131558630, parent, false)
            // id is reassigned before each lookup so that, if a lookup fails, the exception names
            // the view that was missing.
            var id = 2131361972
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (content != null) {
                id = R.id.icon
                val image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (image != null) {
                    id = 2131363023
                    val text = ViewBindings.findChildViewById<TextView>(view, id)
                    if (text != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                        if (title != null) {
                            // The root is cast to FrameLayout, so a layout with a different root
                            // type throws ClassCastException here.
                            return RangeFilterBinding(view as FrameLayout, content, image, text, title, 3)
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, with id still holding the failed id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
