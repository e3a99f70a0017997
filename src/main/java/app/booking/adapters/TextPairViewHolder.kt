/*
 * Holds the title and amount text views of one payment row, looked up once when the holder is
 * created.
 */
package app.booking.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R

/**
 * The payment parts row: title and amount.
 */
class TextPairViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tab_r)!!
    val valueView: TextView = view.findViewById(R.id.tab_s)!!
}
