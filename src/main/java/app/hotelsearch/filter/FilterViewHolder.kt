/*
 * Binds one selected-filter chip in one of two kinds set by FilterAdapter: kind 0 shows the filter
 * title with a delete icon, and kind 1 shows a star image with a delete icon. titleView and
 * iconView swap roles between the kinds, so bind casts them to the view types its kind expects.
 * Removal goes through the adapter's FilterRemoveListener, and only kind 0 also tells the adapter
 * that the row is gone.
 */
package app.hotelsearch.filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import app.tracking.ViewUtils
import app.compat.DrawableResources

class FilterViewHolder : RecyclerView.ViewHolder {

    var viewType: Int = 0

    var adapter: FilterAdapter? = null

    var titleView: View? = null

    var iconView: ImageView? = null

    /**
     * This constructor leaves viewType at 0 and the adapter and views null.
     */
    constructor(itemView: View) : super(itemView)

    constructor(adapter: FilterAdapter, itemView: View, viewType: Int) : super(itemView) {
        this.viewType = viewType
        when (viewType) {
            // In the star kind, titleView holds the delete icon and iconView holds the star image.
            1 -> {
                this.adapter = adapter
                iconView = itemView.findViewById<ImageView>(R.id.icon)
                titleView = itemView.findViewById<ImageView>(R.id.delete_icon)
            }
            else -> {
                this.adapter = adapter
                titleView = itemView.findViewById<TextView>(R.id.title)
                iconView = itemView.findViewById<ImageView>(R.id.delete_icon)
            }
        }
    }

    fun bind(item: SelectedFilterModel) {
        when (viewType) {
            0 -> {
                val title = item.title
                (titleView as TextView).text = title
                titleView?.setOnClickListener(ChipClickListener(adapter, item, 0))
                // The remove mark (the grab-bag MultiClickListener's kind 6, which stays out): the listener drops the
                // filter, and the chip leaves the list.
                iconView!!.setOnClickListener {
                    ViewUtils.clickFeedback(it.context)
                    adapter?.listener?.onRemoveChipClick(item)
                    // bindingAdapterPosition is read at click time, not at bind time, so it gives
                    // the row's current place.
                    adapter?.notifyItemRemoved(bindingAdapterPosition)
                }
            }
            else -> {
                // The value is the star count as text: non-numeric text throws
                // NumberFormatException, and counts outside 1 to 5 leave the icon's current image
                // as it is.
                val count = (item.value as String).toInt()
                when (count) {
                    1 -> iconView!!.setImageDrawable(DrawableResources.getDrawable(iconView!!.context, R.drawable.ic_stars_1))
                    2 -> iconView!!.setImageDrawable(DrawableResources.getDrawable(iconView!!.context, R.drawable.ic_stars_2))
                    3 -> iconView!!.setImageDrawable(DrawableResources.getDrawable(iconView!!.context, R.drawable.ic_stars_3))
                    4 -> iconView!!.setImageDrawable(DrawableResources.getDrawable(iconView!!.context, R.drawable.ic_stars_4))
                    5 -> iconView!!.setImageDrawable(DrawableResources.getDrawable(iconView!!.context, R.drawable.ic_stars_5))
                }
                iconView!!.setOnClickListener(ChipClickListener(adapter, item, 1))
                // MultiClickListener's kind 7: only the listener hears of the removal.
                (titleView as ImageView).setOnClickListener {
                    ViewUtils.clickFeedback(it.context)
                    adapter?.listener?.onRemoveChipClick(item)
                }
            }
        }
    }
}
