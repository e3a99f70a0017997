/*
 * Shows the payment options a user can pick from and marks the one that matches the current
 * payment type. items and paySettings are plain fields that trigger no refresh, so the caller has
 * to notify the adapter after changing them. Clicks on a row's description and divider go to
 * PaymentOptionClickListener, which gets the holder, the item and a different integer for each
 * view.
 */
package app.booking.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import host.BookingAdapterHost
import views.ViewInflater
import app.booking.adapters.PaymentOptionClickListener
import app.booking.adapters.PaymentVariantViewHolder

public class PaymentVariantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public var listener: BookingAdapterHost? = null

    public var items: List<PaymentVariantViewModel> = emptyList()
    public var paySettings: BookingViewModel.PaySettingsData? = null

    override public fun getItemCount(): Int = items.size

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as PaymentVariantViewHolder
        val item = items[position]
        holder.titleView.text = item.subtitle
        holder.amountView.text = item.title
        item.description.also {
            if (item.description != null) {
                // Both branches set the visibility because a recycled holder keeps the previous
                // row's visibility.
                holder.descriptionView.also { it.visibility = View.VISIBLE }.setOnClickListener(
                    PaymentOptionClickListener(holder, item, 0)
                )
            } else {
                holder.descriptionView.visibility = View.GONE
            }
        }
        // The icon is active only when item.type equals paySettings?.paymentType. When paySettings
        // is null, the comparison is made against null.
        when (item.type == paySettings?.paymentType) {
            true -> holder.activeIcon
            else -> holder.inactiveIcon
        }.also { holder.iconView.setImageDrawable(it) }

        holder.dividerView.setOnClickListener(
            PaymentOptionClickListener(holder, item, 1)
        )
    }

    /**
     * Each holder receives the listener value current at its creation, so assigning listener after
     * rows exist does not reach those holders.
     */
    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PaymentVariantViewHolder(
        ViewInflater.inflate(
            parent, "parent", R.layout.rv_payment_variant, parent, false
        )!!, listener
    )
}
