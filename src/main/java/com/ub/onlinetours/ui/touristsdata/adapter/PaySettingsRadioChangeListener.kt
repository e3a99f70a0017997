/*
 * Reacts to the three payment-method radio buttons of the pay-settings row. Each branch replaces
 * the presenter's paySettingsData with a copy carrying the chosen flags, type and final price. It
 * then sets the presenter's paymentType and publicId to match and asks the view to refresh the
 * adapter. The view model must be updated first, because both the publicId lookup and the refresh
 * read the new copy. A failed cast of touristsListener to TouristsDataFragment throws before
 * anything changes.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.widget.RadioGroup

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.abs

class PaySettingsRadioChangeListener(
    private val adapter: TouristsDataRvAdapter
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any checked id other than these three leaves all state untouched and triggers no
        // refresh.
        when (checkedId) {
            R.id.rb_full_payment_radio_button -> {
                val fr = (adapter.touristsListener as TouristsDataFragment)
                val presenter = fr.presenter

                // If paySettingsData is null, no copy is made, but paymentType is still set and
                // the refresh still runs.
                presenter.viewModel.paySettingsData?.let { data ->
                    val price = presenter.getFinalPrice(data.paymentVariants, false)

                    // The price is grouped by thousands with spaces and its sign is dropped, so
                    // 125000 gives "125 000" and -3500 gives "3 500".
                    val priceWithSpaces = (price ?: 0).let {
                        val formatter = DecimalFormat("###,###", DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        })
                        formatter.format(abs(it))
                    }

                    // copy keeps paymentVariants, which the publicId lookup below relies on. A
                    // null price yields amount "0 ₽" and amountInt 0.
                    presenter.viewModel.paySettingsData = data.copy(
                        paymentWarning = null,
                        paymentType = "full",
                        isFullPaymentSelected = true,
                        isCashbackPaymentSelected = false,
                        isPartialPaySelected = false,
                        finalPrice = "${priceWithSpaces} ₽",
                        finalPriceInt = price ?: 0
                    )
                }

                presenter.paymentType = "full"

                // This reads the copy just stored. The id falls back to empty when the data is
                // null or no variant has the value "full".
                presenter.publicId =
                    presenter.viewModel.paySettingsData?.paymentVariants?.find { paymentVariant ->
                        paymentVariant.value == "full"
                    }?.publicId.orEmpty()

                // Runs last so the redrawn rows see the new selection and price.
                presenter.viewState.onUpdateAdapter()
            }

            R.id.rb_partitial_payment_radio_button -> {
                val fr = (adapter.touristsListener as TouristsDataFragment)
                val presenter = fr.presenter
                presenter.viewModel.paySettingsData?.let { data ->
                    val price = presenter.getFinalPrice(data.paymentVariants, true)

                    val priceWithSpaces = (price ?: 0).let {
                        val formatter = DecimalFormat("###,###", DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        })
                        formatter.format(abs(it))
                    }

                    presenter.viewModel.paySettingsData = data.copy(
                        paymentWarning = null,
                        paymentType = "partial",
                        isFullPaymentSelected = false,
                        isCashbackPaymentSelected = false,
                        isPartialPaySelected = true,
                        finalPrice = "${priceWithSpaces} ₽",
                        finalPriceInt = price ?: 0
                    )
                }

                presenter.paymentType = "partial"

                presenter.publicId =
                    presenter.viewModel.paySettingsData?.paymentVariants?.find { paymentVariant ->
                        paymentVariant.value == "partial"
                    }?.publicId.orEmpty()

                presenter.viewState.onUpdateAdapter()
            }

            R.id.rb_cashback_payment_radio_button -> {
                val fr = (adapter.touristsListener as TouristsDataFragment)
                val presenter = fr.presenter
                // Unlike the other two branches, the price comes straight from amounts.total and
                // totalInt rather than from getFinalPrice, and nothing is reformatted. When
                // paySettingsData is null, run is skipped and the value stays null.
                presenter.viewModel.paySettingsData = presenter.viewModel.paySettingsData?.run {
                    copy(
                        paymentWarning = null,
                        paymentType = "rutourism_cashback",
                        isFullPaymentSelected = false,
                        isCashbackPaymentSelected = true,
                        isPartialPaySelected = false,
                        finalPrice = amounts.total,
                        finalPriceInt = amounts.totalInt
                    )
                }

                presenter.paymentType = "rutourism_cashback"

                // Looks up the variant whose value is "rutourism_cashback" in the copy just
                // stored. If none matches, publicId falls back to empty.
                presenter.publicId =
                    presenter.viewModel.paySettingsData?.paymentVariants?.find { paymentVariant ->
                        paymentVariant.value == "rutourism_cashback"
                    }?.publicId.orEmpty()

                presenter.viewState.onUpdateAdapter()
            }
        }

    }
}
