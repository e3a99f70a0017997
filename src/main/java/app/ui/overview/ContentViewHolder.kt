/*
 * Base holder for rows bound from an untyped model, which each subclass casts to its own type.
 */
package app.ui.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    abstract fun bind(model: Any)
}
