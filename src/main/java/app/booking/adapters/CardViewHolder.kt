/*
 * Caches the title, subtitle and icon views of a card row, together with three icon drawables
 * loaded from the row's context when the holder is built; costView is another name for
 * subtitleView.
 */
package app.booking.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.compat.DrawableResources

/**
 * Drawables are loaded once per holder, so rebinding can swap icons without reloading.
 */
class CardViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each findViewById result is forced non-null, so a layout missing any of these three ids
     * makes construction throw.
     */
    val titleView: TextView = view.findViewById(R.id.auction_status_back)!!
    val subtitleView: TextView = view.findViewById(R.id.auction_status_tick)!!
    val iconView: ImageView = view.findViewById(R.id.auction_name_right_arrow)!!
    val defaultDrawable: Drawable? = DrawableResources.getDrawable(view.context, R.drawable.ic_select_empty)
    val selectedDrawable: Drawable? = DrawableResources.getDrawable(view.context, R.drawable.ic_confirmed_green)
    val errorDrawable: Drawable? = DrawableResources.getDrawable(view.context, R.drawable.ic_clear_outlined_add)

    /** The service's cost, shown under its title. */
    val costView: TextView get() = subtitleView
}
