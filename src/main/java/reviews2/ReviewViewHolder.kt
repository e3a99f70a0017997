/*
 * Builds a review card row holder by inflating item_review_card and confirming that each required
 * child view exists. It then wraps those children in an ItemHeaderBinding.
 */
package reviews2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import app.ui.binding2.ItemHeaderBinding

internal class ReviewViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(kotlin.run {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review_card, parent, false)

        // Fails immediately with the child's resource name when a required view is missing from
        // the inflated layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val rating = ViewBindings.findChildViewById(view, R.id.rating) as TextView? ?: missingView(R.id.rating)
        val reviewAuthor = ViewBindings.findChildViewById(view, R.id.review_author) as TextView? ?: missingView(R.id.review_author)
        val reviewDescription =
            ViewBindings.findChildViewById(view, R.id.review_description) as TextView? ?: missingView(R.id.review_description)
        val reviewText = ViewBindings.findChildViewById(view, R.id.review_text) as TextView? ?: missingView(R.id.review_text)
        val reviewGallery = ViewBindings.findChildViewById(view, R.id.review_gallery) as FrameLayout? ?: missingView(R.id.review_gallery)
        // The flow view is only checked for presence; it is not passed into the binding.
        ViewBindings.findChildViewById(view, R.id.flow) as Flow? ?: missingView(R.id.flow)

        // The root must be a LinearLayout, otherwise the cast throws. Children are passed in
        // constructor order: rating, author, description, text, gallery.
        ItemHeaderBinding(
            view as LinearLayout,
            rating,
            reviewAuthor,
            reviewDescription,
            reviewText,
            reviewGallery
        )
    })
}
