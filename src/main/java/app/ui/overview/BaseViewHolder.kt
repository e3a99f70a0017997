/*
 * Lets the overview adapter bind any row through one untyped call.
 */
package app.ui.overview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(model: Any)

}
