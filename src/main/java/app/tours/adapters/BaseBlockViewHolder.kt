/*
 * Base for block holders that receive their model untyped through bind, leaving the casting to
 * each subclass.
 */
package app.tours.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBlockViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(model: Any)
}
