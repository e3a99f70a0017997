/*
 * Caches the title, price and photo views of one tour row, looked up once per holder.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R

class TourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction fail with NullPointerException if the inflated layout lacks this
     * id.
     */
    val titleText: TextView = itemView.findViewById(R.id.tour_title_list)!!
    val priceText: TextView = itemView.findViewById(R.id.price_info_title_list)!!
    val photoImage: ImageView = itemView.findViewById(R.id.photo_hotel)!!
}
