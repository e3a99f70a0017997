/*
 * Caches the text and icon views of a multi_icon_text_item row. The !! makes creation fail at once
 * if either id is missing from the layout.
 */
package app.ui.overview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R

class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView = itemView.findViewById<TextView>(R.id.text_item_subtitle)!!
    val iconView = itemView.findViewById<ImageView>(R.id.icon_item)!!

}
