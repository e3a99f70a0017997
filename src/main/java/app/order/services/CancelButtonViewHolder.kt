/*
 * Holds one cancel row inflated from item_cancel_booking together with a MultiViewBinding over its
 * three required children. The public constructor inflates the row without attaching it to the
 * parent. The private constructor builds the binding from that root. The primary constructor hands
 * both to RecyclerView.ViewHolder.
 */
package app.order.services

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiViewBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.views.buttons.ButtonTertiary
import inflater.ViewInflater

class CancelButtonViewHolder private constructor(
    val binding: MultiViewBinding,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup) : this(
        ViewInflater.inflate(parent, "parent", R.layout.item_cancel_booking, parent, false)
    )

    private constructor(rootView: View) : this(createBinding(rootView), rootView)

    companion object {
        // Looks up the button, then the two TextViews, in that order. The first missing child
        // stops the search, and its resource name goes into the thrown exception.
        private fun createBinding(rootView: View): MultiViewBinding {
            // Id of the child currently being looked up, reported if it is missing
            var missingId = R.id.cancel_booking
            val rv = ViewBindings.findChildViewById(rootView, R.id.cancel_booking) as ButtonTertiary?
            if (rv != null) {
                missingId = R.id.cancel_title
                val progress = ViewBindings.findChildViewById(rootView, R.id.cancel_title) as TextView?
                if (progress != null) {
                    missingId = R.id.title_text
                    val text = ViewBindings.findChildViewById(rootView, R.id.title_text) as TextView?
                    if (text != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return MultiViewBinding(
                            rootView as LinearLayout,
                            rv,
                            progress,
                            text,
                            8
                        )
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        }
    }
}
