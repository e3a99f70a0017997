/*
 * Holds one policy header inflated from header_policy_information together with a MultiViewBinding
 * over its three required children. The public constructor inflates the header without attaching
 * it to the parent. The private constructor builds the binding from that root.
 */
package app.order.services

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiViewBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import inflater.ViewInflater

class SectionViewHolder private constructor(
    val binding: MultiViewBinding,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup) : this(
        ViewInflater.inflate(parent, "parent", R.layout.header_policy_information, parent, false)
    )

    private constructor(rootView: View) : this(createBinding(rootView), rootView)

    companion object {
        // Checks the RecyclerView, then the LinearLayout, then the TextView, in that order. The id
        // of the first one missing goes into the exception message.
        private fun createBinding(rootView: View): MultiViewBinding {
            // Id of the child currently being looked up, reported if it is missing
            var missingId = R.id.footer_text
            val rv = ViewBindings.findChildViewById(rootView, R.id.footer_text) as RecyclerView?
            if (rv != null) {
                missingId = R.id.progressView
                val progress = ViewBindings.findChildViewById(rootView, R.id.progressView) as LinearLayout?
                if (progress != null) {
                    missingId = R.id.title_text
                    val text = ViewBindings.findChildViewById(rootView, R.id.title_text) as TextView?
                    if (text != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        return MultiViewBinding(
                            rootView as FrameLayout,
                            rv,
                            progress,
                            text,
                            3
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
