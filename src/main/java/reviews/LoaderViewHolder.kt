package reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContainerBinding

/**
 * Inflates with the parent but unattached; RecyclerView attaches the view itself.
 */
class LoaderViewHolder(val binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
