/*
 * Holds one list card inflated from card_image, with a binding built by hand. The secondary
 * constructor inflates without attaching to the parent, and bind checks that the four required
 * views exist before building the binding.
 */
package app.subscribe

import com.ub.onlinetours.R
import app.ui.binding2.CardImageBinding
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class CardViewHolder private constructor(
    val binding: CardImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        bind(LayoutInflater.from(parent.context).inflate(R.layout.card_image, parent, false)),
    )

    companion object {
        private fun bind(view: View): CardImageBinding {
            // Picks the id of the first missing view. For example, a layout lacking only the title
            // text view yields activityTitleTextView, and the exception below names it.
            val id = when {
                view.findViewById<ImageView>(R.id.activityImageView) == null -> R.id.activityImageView
                view.findViewById<ImageView>(R.id.activityIconImageView) == null -> R.id.activityIconImageView
                view.findViewById<TextView>(R.id.activityTitleTextView) == null -> R.id.activityTitleTextView
                view.findViewById<TextView>(R.id.activityDescriptionTextView) == null -> R.id.activityDescriptionTextView
                else -> {
                    // Reached only when all four views are found; the root must be a CardView or
                    // the cast throws.
                    return CardImageBinding(view as CardView, view.findViewById(R.id.activityIconImageView), 3)
                }
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
    }
}
