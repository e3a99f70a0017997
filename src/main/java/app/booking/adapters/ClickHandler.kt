/*
 * Click listener for a BookingHeaderHolder, where kind chooses the action. Kind 0 shows or hides
 * the payment info list and swaps the arrow icon to match. Any other kind calls the promo code
 * callback on the holder's touristsListener.
 */
package app.booking.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.compat.DrawableResources

class ClickHandler(
    val owner: BookingHeaderHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val recycler: View = owner.binding.rvPaymentInfo as RecyclerView
                recycler.visibility = if (recycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                val toggleView = owner.binding.viewN as ImageView
                // Visibility is read after the toggle, so a shown list gets the down arrow and a
                // hidden one gets the up arrow.
                val visible = (owner.binding.rvPaymentInfo as RecyclerView).visibility == View.VISIBLE
                if (visible) {
                    toggleView.setImageDrawable(DrawableResources.getDrawable(owner.itemView.context, R.drawable.ic_arrow_down_filled))
                } else {
                    toggleView.setImageDrawable(DrawableResources.getDrawable(owner.itemView.context, R.drawable.ic_arrow_up_filled))
                }
            }
            1 -> owner.touristsListener.onClickPromoCode()
            else -> owner.touristsListener.onClickPromoCode()
        }
    }
}
