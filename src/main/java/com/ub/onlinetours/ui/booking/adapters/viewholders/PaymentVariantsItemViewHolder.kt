package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import host.BookingAdapterHost
import com.ub.onlinetours.R
import app.booking.adapters.BookingHeaderHolder
import balloon.setToolTip
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel

/**
 * checkedChangeListener may be null; the click listener then does nothing for either click type.
 */
class PaymentVariantsItemViewHolder(view: View, val checkedChangeListener: BookingAdapterHost?) : RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.title)!!
    val subtitleView = view.findViewById<TextView>(R.id.subtitle)!!
    val checkbox = view.findViewById<ImageView>(R.id.checkbox)!!
    val description = view.findViewById<TextView>(R.id.description)!!
    val clickableView = view.findViewById<View>(R.id.clickable_area)!!
    /**
     * Both radio drawables are loaded once per holder and may be null if the resource fails to
     * resolve.
     */
    val radioOnDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.radio_on)
    val radioOfDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.radio_off)

    /**
     * The description tap: the variant's description as a tooltip below it, in the payment block's
     * context. The host's holder is the payment block (BookingHeaderHolder).
     */
    fun onDescriptionClick(model: PaymentVariantViewModel) {
        val block = checkedChangeListener?.holder as? BookingHeaderHolder ?: return
        setToolTip(block.itemView.context, model.description).build().showAlignBottom(description)
    }

    /** The row tap hands the variant to the booking screen by its type; other types do nothing. */
    fun onVariantClick(model: PaymentVariantViewModel) {
        val listener = (checkedChangeListener?.holder as? BookingHeaderHolder)?.touristsListener ?: return
        when (model.type) {
            "rutourism_cashback" -> listener.onCashbackVariantSelected(model)
            "partial" -> listener.onPartialPaymentSelected(model)
            "full" -> listener.onFullPaymentVariantSelected(model)
        }
    }
}
