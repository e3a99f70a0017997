/*
 * Binds a list of included-service entries into rows showing an icon, a title and an optional
 * cost. onCreateViewHolder inflates rv_included_service into a CardViewHolder, and
 * onBindViewHolder fills it from items at the given position, so items must be assigned before the
 * RecyclerView asks for the item count.
 */
package app.booking.adapter

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapters.CardViewHolder
import app.compat.ColorResolver
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import views.ViewInflater

class IncludedServicesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before getItemCount runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<BookingViewModel.IncludeServicesData.ServiceIncludeData>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CardViewHolder
        val item = items[position]

        val icon = item.iconUrl
        val imageView = viewHolder.iconView

        // A non-null iconUrl shows the holder's errorDrawable tinted with IconNegative; a null one
        // picks the selected or default drawable by the included flag.
        if (icon != null) {
            imageView.setImageDrawable(viewHolder.errorDrawable)
            imageView.setImageTintList(
                ColorStateList.valueOf(
                    ColorResolver.getColor(viewHolder.view.context, R.color.IconNegative)
                )
            )
            imageView.setImageTintMode(PorterDuff.Mode.SRC_IN)
        } else {
            val drawable = if (item.included) {
                viewHolder.selectedDrawable
            } else {
                viewHolder.defaultDrawable
            }
            imageView.setImageDrawable(drawable)
            // Tint and mode are cleared because a recycled holder may still carry the tint from an
            // earlier bind.
            imageView.setImageTintList(null)
            imageView.setImageTintMode(null)
        }

        viewHolder.titleView.text = item.title
        val cost = item.cost

        viewHolder.apply {
            // A cost of 0 hides the label, and GONE is set again for recycled rows; a cost of 1500
            // shows as "1500 ₽".
            if (cost != 0) {
                costView.visibility = View.VISIBLE
                costView.text = "$cost ₽"
            } else {
                costView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, "parent", R.layout.rv_included_service, parent, false)
        return CardViewHolder(view)
    }
}
