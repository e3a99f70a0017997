/*
 * Abstract RecyclerView.ViewHolder base that only passes the item view through.
 */
package app.features.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(
    itemView
)
