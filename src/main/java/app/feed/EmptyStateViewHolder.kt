/*
 * Shows an empty-state row by filling a MultiStateBinding from an ActionBarBinding model: title,
 * description, button text, icon and a click callback. The secondary constructor inflates the
 * layout from the parent, and bindEmptyState fills it with one model's content.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiStateBinding
import app.compat.DrawableResources
import android.widget.ImageView
import android.widget.TextView
import com.ub.onlinetours.utils.applyAdaptiveSize as adjustSize
import com.ub.onlinetours.views.buttons.OLTButton

class EmptyStateViewHolder(
    val binding: MultiStateBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passes false for attachToParent because RecyclerView adds the item view itself.
     */
    constructor(parent: ViewGroup) : this(
        binding = MultiStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bindEmptyState(
        model: ActionBarBinding,
        onActionClick: () -> Unit,
    ) {
        // The generic binding fields are cast to concrete widget types, so a layout whose views
        // have other types makes these casts throw ClassCastException.
        binding.apply {
            // item_empty_view: top title, top description, button and image.
            val emptyStateTopTitle = secondFrame as TextView
            val emptyStateTopDescription = radiusView as TextView
            val emptyStateImage = imageView as ImageView
            val icon = DrawableResources.getDrawable(root.context, model.iconRes)
            emptyStateTopTitle.isVisible = true
            emptyStateTopTitle.setText(model.title)
            emptyStateTopDescription.isVisible = true
            emptyStateTopDescription.setText(model.description)
            (vectorTextView as OLTButton).setText(model.buttonTextRes)
            vectorTextView.setOnClickListener { onActionClick() }
            emptyStateImage.setImageDrawable(icon)
            emptyStateImage.adjustSize()
        }
    }
}
