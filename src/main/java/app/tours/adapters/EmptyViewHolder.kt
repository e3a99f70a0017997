/*
 * Holder for a block with no content, so binding any model does nothing.
 */
package app.tours.adapters

import android.view.View

class EmptyViewHolder(view: View) : BaseBlockViewHolder(view) {

    override fun bind(model: Any) {
        // Nothing to bind.
    }
}
