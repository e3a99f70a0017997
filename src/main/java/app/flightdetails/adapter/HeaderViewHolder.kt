/*
 * Inflates the label layout for a list row and wraps its root and text view in a LabelBinding.
 * Construction fails if the text view is missing from the inflated layout.
 */
package app.flightdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LabelBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R

class HeaderViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.label, parent, false)) {

    val binding: LabelBinding

    init {
        val root = itemView
        val text = root.requireChild<TextView>(R.id.label_text)
        // The cast requires the label layout's root to be a LinearLayout. Any other root type
        // throws ClassCastException while the holder is being created.
        binding = LabelBinding(root as LinearLayout, text, 3)
    }
}

// Looks up a required child view and fails with the resource name when it is missing.
private inline fun <reified T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
