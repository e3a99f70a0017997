/*
 * Base for the adapter's holders; bind receives the block to show.
 */
package app.ui.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ContentViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: Any)
}
