/*
 * Holds a header row whose inflated root must itself be a TextView.
 */
package app.search.arrival

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView = view as TextView
}
