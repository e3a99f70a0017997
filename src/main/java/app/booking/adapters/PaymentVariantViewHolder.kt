/*
 * Holds one payment variant row's views and its two radio icons, with the icons loaded once per
 * holder. Each lookup uses !!, so a layout missing any of these ids fails when the holder is
 * created.
 */
package app.booking.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.compat.DrawableResources
import com.ub.onlinetours.R
import host.BookingAdapterHost

/**
 * listener may be null, in which case PaymentOptionClickListener ignores clicks on the row.
 */
class PaymentVariantViewHolder(view: View, val listener: BookingAdapterHost?) :
    RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.title)!!
    val amountView: TextView = view.findViewById(R.id.subtitle)!!
    val iconView: ImageView = view.findViewById(R.id.checkbox)!!
    val descriptionView: TextView = view.findViewById(R.id.description)!!
    val dividerView: View = view.findViewById(R.id.frame_container)!!

    val activeIcon = DrawableResources.getDrawable(view.context, R.drawable.ic_radio_on)
    val inactiveIcon = DrawableResources.getDrawable(view.context, R.drawable.ic_radio_off)
}
