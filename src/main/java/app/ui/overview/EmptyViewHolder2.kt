/*
 * Placeholder row whose bind ignores its model, so the inflated view shows exactly as laid out.
 */
package app.ui.overview

import android.view.View

class EmptyViewHolder2(itemView: View) : ContentViewHolder(itemView) {

    override fun bind(model: Any) {
    }
}
