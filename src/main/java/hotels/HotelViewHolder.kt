/*
 * Holds one hotel card bound through CardFrameBinding, and the secondary constructor inflates it
 * with the parent's context so that an adapter can create it from a ViewGroup.
 */
package hotels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardFrameBinding

class HotelViewHolder(
    val binding: CardFrameBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        CardFrameBinding.inflate(LayoutInflater.from(parent.context), parent)
    )
}
