/*
 * Holds one row, whose root view must be a TextView, and loads the check icon once per holder. It
 * turns a tap on the row into the adapter's itemListener.onClick with the bound Variant and its
 * position.
 */
package com.ub.onlinetours.ui.booking.dialogs.searchselector

import androidx.appcompat.content.res.AppCompatResources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant

class VariantViewHolder(val adapter: VariantAdapter, view: View) :
    RecyclerView.ViewHolder(view), View.OnClickListener {
        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            // The position is NO_POSITION while the row is being removed or is not bound to this
            // adapter, so such taps are ignored instead of reading the wrong item.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // With no listener set, a tap does nothing.
            val listener = adapter.itemListener ?: return

            val data = adapter.getItem(position) as Variant
            listener.onClick(v, data, position)
        }

    val nameView = view as TextView

    val checkIcon = AppCompatResources.getDrawable(nameView.context, R.drawable.ic_check)

    init {
        nameView.setOnClickListener(this)
    }
}
