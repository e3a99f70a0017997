/*
 * Stands in for blocks without a view type; binding it does nothing.
 */
package app.ui.overview

import android.view.View

class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(model: Any) = Unit

}
