package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MultiStateBinding
import app.compat.DrawableResources
import extensions.adjustSize

class EmptyStateViewHolder(
    val binding: MultiStateBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        binding = MultiStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bindEmptyState(
        model: ActionBarBinding,
        onActionClick: () -> Unit,
    ) {
        // Both text views are made visible on every bind, so a reused holder never keeps a hidden
        // title or description.
        binding.apply {
            val icon = DrawableResources.getDrawable(root.context, model.iconRes)
            emptyStateTopTitle.isVisible = true
            emptyStateTopTitle.text = model.title
            emptyStateTopDescription.isVisible = true
            emptyStateTopDescription.text = model.description
            vectorTextView.setText(model.buttonTextRes)
            vectorTextView.setOnClickListener { onActionClick() }
            emptyStateImage.setImageDrawable(icon)
            // Runs after the drawable is set, so it works on the new icon.
            emptyStateImage.adjustSize()
        }
    }
}
