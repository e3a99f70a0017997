/*
 * Inflates the range filter layout for a hotel row and resolves four text views and two image
 * views from its root. The root and the four text views are then wrapped in a RangeFilterBinding.
 */
package app.flightdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RangeFilterBinding
import com.ub.onlinetours.R
import androidx.viewbinding.ViewBindings

class HotelViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.range_filter, parent, false)) {

    val binding: RangeFilterBinding

    init {
        val root = itemView
        val firstText = root.requireChild<TextView>(2131361938)
        root.requireChild<ImageView>(2131361940)
        val secondText = root.requireChild<TextView>(2131362296)
        val thirdText = root.requireChild<TextView>(2131362556)
        root.requireChild<ImageView>(2131362557)
        val fourthText = root.requireChild<TextView>(2131363520)
        // Only the four text views are passed to the binding. The root must be a FrameLayout for
        // the cast to succeed, and any missing child has already thrown before this line runs.
        binding = RangeFilterBinding(root as FrameLayout, firstText, secondText, thirdText, fourthText, 0)
    }
}

// Looks up a required child view and fails with the resource name when it is missing.
private inline fun <reified T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
