package app.booking.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.compat.DrawableResources
import host.BookingAdapterHost

/**
 * Row for one payment variant. A null listener leaves clicks inert, because
 * PaymentOptionClickListener checks it.
 */
class PaymentVariantViewHolder(view: View, val listener: BookingAdapterHost?) :
    RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(2131363499)!!
    val amountView: TextView = view.findViewById(2131363378)!!
    val iconView: ImageView = view.findViewById(2131362145)!!
    val descriptionView: TextView = view.findViewById(2131362296)!!
    val dividerView: View = view.findViewById(2131362189)!!

    /**
     * Both icons are loaded once per holder, so rebinding only swaps them.
     */
    val activeIcon = DrawableResources.getDrawable(view.context, 2131231380)
    val inactiveIcon = DrawableResources.getDrawable(view.context, 2131231379)
}
