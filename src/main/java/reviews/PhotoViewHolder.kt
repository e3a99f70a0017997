package reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.VariantBinding

/**
 * Secondary constructor inflates against the parent without attaching it to the parent.
 */
class PhotoViewHolder(val binding: VariantBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        VariantBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
