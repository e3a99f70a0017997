/*
 * Handles a click on a payment variant row in one of two ways, chosen by type. Type 0 shows a
 * tooltip with the variant's description below the row's description view. Any other type forwards
 * the variant to the header holder's touristsListener, using the variant's type string to pick the
 * method. Both paths reach the header through holder.listener and do nothing when it is null.
 */
package app.booking.adapters

import android.view.View

import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import balloon.createBalloonBuilder

class PaymentOptionClickListener(
    private val holder: PaymentVariantViewHolder,
    private val model: PaymentVariantViewModel,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val bookingAdapterHost = holder.listener
                if (bookingAdapterHost != null) {
                    val text = model.description
                    val anchor = holder.descriptionView
                    // The host's holder must be a BookingHeaderHolder, or this cast throws
                    // ClassCastException.
                    val context = (bookingAdapterHost.holder as BookingHeaderHolder).itemView.context
                    // Tooltip with the variant description, anchored to the description view
                    val builder = createBalloonBuilder(context, text, Int.MIN_VALUE)
                    // The balloon shows an arrow and closes on a tap either inside or outside it.
                    builder.setIsVisibleArrow(true)
                    builder.setDismissWhenTouchOutside(true)
                    builder.setDismissWhenClicked(true)
                    builder.build().showAlignBottom(anchor)
                    return
                }
            }

            else -> {
                val bookingAdapterHost = holder.listener
                if (bookingAdapterHost != null) {
                    val modelItem = model
                    val type = modelItem.type
                    val bookingHost = bookingAdapterHost.holder as BookingHeaderHolder
                    // Only "partial", "rutourism_cashback" and "full" are handled; any other type
                    // string is ignored.
                    when (type) {
                        "partial" -> {
                            bookingHost.touristsListener.onPartialPaymentSelected(modelItem)
                        }

                        "rutourism_cashback" -> {
                            bookingHost.touristsListener.onCashbackVariantSelected(modelItem)
                        }

                        "full" -> {
                            bookingHost.touristsListener.onFullPaymentVariantSelected(modelItem)
                        }

                    }
                }
            }
        }
    }
}
