package app.hotellist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row with nothing to bind: the results footer and the empty trailing row.
 */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
