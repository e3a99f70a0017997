/*
 * Inflates the alert item layout for a parent and finds its six child views by id. It wraps them,
 * together with the root FrameLayout, in the MultiStateBinding that AlertAdapter reads and casts.
 */
package app.alerts

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ub.onlinetours.views.buttons.OLTButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiStateBinding
import views.ViewInflater
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R

class AlertViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ViewInflater.inflate(parent, "parent", R.layout.alert_item, parent, false)
) {

    val binding: MultiStateBinding = MultiStateBinding(
        itemView as FrameLayout,
        itemView.required<ConstraintLayout>(R.id.first_frame),
        itemView.required<OLTButton>(R.id.vector_text_view),
        itemView.required<TextView>(R.id.third_frame),
        itemView.required<ImageView>(R.id.image_view),
        itemView.required<TextView>(R.id.radius_text_view),
        itemView.required<TextView>(R.id.second_frame),
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.required(id: Int): T {
        // Searches this view's children for the id. A missing view throws with the resource name
        // as soon as a holder is created. The cast is unchecked, so a view of another class is not
        // caught here.
        return ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
