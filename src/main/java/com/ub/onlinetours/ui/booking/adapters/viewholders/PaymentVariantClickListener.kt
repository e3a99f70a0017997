/*
 * Handles a tap on one payment-variant row. With the constructor's type 0 it shows the model's
 * description in a tooltip. Any other type writes the chosen variant into the booking presenter's
 * state. Both paths go through holder.checkedChangeListener, whose zza must be a
 * PaymentSettingBlockViewHolder, and selection also needs that block's touristsListener to be a
 * BookingFragment, or the cast throws. A selection first replaces viewModel.paySettingsData with a
 * copy holding the new payment type and flags, then sets the presenter's paymentType and publicId,
 * and then refreshes the adapter. With a null checkedChangeListener the tap does nothing.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.view.View
import com.ub.onlinetours.ui.booking.BookingFragment
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import org.jsoup.helper.Validate

// type 0 shows the variant description as a tooltip, any other type selects the variant
class PaymentVariantClickListener(
    private val holder: PaymentVariantsItemViewHolder,
    private val model: PaymentVariantViewModel,
    private val type: Int,
): View.OnClickListener {

        override fun onClick(view: View?) {
            when (type) {
                0 -> {
                    holder.checkedChangeListener?.let {
                        val context = (it.zza as PaymentSettingBlockViewHolder).itemView.context
                        // The tooltip uses the block's context and is anchored below
                        // holder.description. It closes when tapped, when touched outside, or when
                        // shown again.
                        Validate.setToolTip(context, model.description)
                            .setDismissWhenClicked(true)
                            .setDismissWhenTouchOutside(true)
                            .setDismissWhenShowAgain(true)
                            .build()
                            .showAlignBottom(holder.description)
                    }
                }
                else -> {
                    holder.checkedChangeListener?.let {
                        val settingBlock = it.zza as PaymentSettingBlockViewHolder
                        // Only "rutourism_cashback", "partial" and "full" act here; any other
                        // model.type leaves all state unchanged and skips the adapter refresh.
                        when (model.type) {
                            "rutourism_cashback" -> (settingBlock.touristsListener as BookingFragment).presenter.apply {
                                viewModel.apply {
                                    // Cashback copies the totals straight from data.amounts and
                                    // sets only the cashback flag; a null paySettingsData stays
                                    // null.
                                    paySettingsData = paySettingsData?.let { data ->
                                        data.copy(
                                            paymentType = "rutourism_cashback",
                                            checkedVariant = false,
                                            checkedVariantCashback = true,
                                            checkedVariantPartial = false,
                                            amountTotal = data.amounts.total,
                                            totalInt = data.amounts.totalInt
                                        )
                                    }
                                }
                                this.paymentType = "rutourism_cashback"
                                // This reads paySettingsData after it was replaced, but copy
                                // leaves paymentVariants as it was. With no matching variant or no
                                // data, publicId becomes an empty string.
                                this.publicId = viewModel.paySettingsData?.paymentVariants?.find { it.value == "rutourism_cashback" }?.publicId ?: ""
                                // The refresh comes last so the adapter redraws from the flags,
                                // amounts and publicId already updated above.
                                viewState.onUpdateAdapter()
                            }

                            "partial" -> (settingBlock.touristsListener as BookingFragment).presenter.apply {
                                // The event is sent before any state changes, and only when the
                                // variant has a percentage, which is converted with toInt.
                                if (model.percentage != null) {
                                    this.sendChoosePaymentVariantEvent(model.percentage!!.toInt())
                                }
                                viewModel.apply {
                                    // This branch only runs for "partial", so getFinalPrice always
                                    // gets true here; its result may be null.
                                    paySettingsData = paySettingsData?.let { data ->
                                        val amount = getFinalPrice(
                                            data.paymentVariants,
                                            model.type == "partial"
                                        )
                                        // The absolute amount is grouped by three digits with a
                                        // space and has no fraction, so 123456 becomes "123 456 ₽"
                                        // and -5000 becomes "5 000 ₽". A null amount stores
                                        // totalInt as 0.
                                        val amountText = if (amount == null) null else
                                            DecimalFormat(
                                                "###,###",
                                                DecimalFormatSymbols().apply {
                                                    groupingSeparator = ' '
                                                    decimalSeparator = '.'
                                                }
                                            ).format(abs(amount))
                                        // Unlike cashback, amountTotal and totalInt here come from
                                        // getFinalPrice, not data.amounts, and only
                                        // checkedVariantPartial is set.
                                        data.copy(
                                            paymentType = "partial",
                                            checkedVariant = false,
                                            checkedVariantCashback = false,
                                            checkedVariantPartial = true,
                                            amountTotal = amountText + " ₽",
                                            totalInt = amount ?: 0
                                        )
                                    }
                                }
                                paymentType = "partial"
                                this.publicId = viewModel.paySettingsData?.paymentVariants?.find { it.value == "partial" }?.publicId ?: ""
                                viewState.onUpdateAdapter()
                            }

                            "full" -> (settingBlock.touristsListener as BookingFragment).presenter.apply {
                                if (model.percentage != null) {
                                    this.sendChoosePaymentVariantEvent(model.percentage!!.toInt())
                                }
                                viewModel.apply {
                                    // This is the same computation as the partial branch, but
                                    // model.type == "partial" is false here, so getFinalPrice gets
                                    // false.
                                    paySettingsData = paySettingsData?.let { data ->
                                        val amount = getFinalPrice(
                                            data.paymentVariants,
                                            model.type == "partial"
                                        )
                                        val amountText = if (amount == null) null else
                                            DecimalFormat(
                                                "###,###",
                                                DecimalFormatSymbols().apply {
                                                    groupingSeparator = ' '
                                                    decimalSeparator = '.'
                                                }
                                            ).format(abs(amount))
                                        // Full payment sets the general checkedVariant flag and
                                        // clears both the partial and cashback flags.
                                        data.copy(
                                            paymentType = "full",
                                            checkedVariant = true,
                                            checkedVariantCashback = false,
                                            checkedVariantPartial = false,
                                            amountTotal = amountText + " ₽",
                                            totalInt = amount ?: 0
                                        )
                                    }
                                }
                                paymentType = "full"
                                // As in the other branches, the id is looked up by the variant's
                                // value, with an empty string when nothing matches.
                                this.publicId = viewModel.paySettingsData?.paymentVariants?.find { it.value == "full" }?.publicId ?: ""
                                viewState.onUpdateAdapter()
                            }
                        }
                    }
                }
            }
        }
    }
