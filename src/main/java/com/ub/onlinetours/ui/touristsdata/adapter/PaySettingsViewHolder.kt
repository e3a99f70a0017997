/*
 * Binds the payment settings card in the tourist data list: a radio group for payment variants, a
 * two-tab layout, cost fields, a container of discount rows and a promo code card. The radio group
 * and tab listeners are both built with the shared adapter, and the promo code methods read the
 * adapter's price formatter and recalculation listener. setupPromoCode picks one of four card
 * states from a PromoCodeResponse, while setTextPromoCode turns the same response into a discount
 * row through setTextMilesAndPromoCode. addRadioButton gives each button an id equal to its index.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.utils.DpUtils as L
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvTouristsDataPaySettingsBinding
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.orderdetail.adapter.prices.OrderDetailsPricesTabSelectedListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.absoluteValue

class PaySettingsViewHolder(private val adapter: TouristsDataRvAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * viewBinding binds the item view on first access; the fields below read it during
     * construction, so the view is bound as soon as the holder is created.
     */
    private val binding: RvTouristsDataPaySettingsBinding by viewBinding(RvTouristsDataPaySettingsBinding::bind)

    val rgPartitialSelection: RadioGroup = binding.rbPaymentPartialSelectors
    val tvTourCost = binding.tvPaymentPartialTourPriceValue
    val tvTotalCost = binding.tvPaymentPartialSumValue
    val llItems = binding.llTourDataPayItems
    private val tvTitlePriceHint = binding.tvPaymentPartialTourPriceHint

    /**
     * These variants and flags are public and are not assigned in this class; the variants stay
     * null until set from outside.
     */
    var cashbackModel: OrderDetailResponse.PaymentVariant? = null
    var partialModel: OrderDetailResponse.PaymentVariant? = null
    var fullModel: OrderDetailResponse.PaymentVariant? = null
    var isFirstLaunch = true
    var position = 0
    private val checkedChangeListener = PaySettingsCheckedChangeListener(adapter)
    private val onTabSelectedListener = OrderDetailsPricesTabSelectedListener(this@PaySettingsViewHolder, adapter)

    init {
        rgPartitialSelection.setOnCheckedChangeListener(checkedChangeListener)

        // Two tabs are added with empty titles; their text is not set in this class.
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply { this.text = ""})
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply { this.text = ""})
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Resolves a color resource against the item's context; the promo code card states use it for
     * their tints.
     */
    fun getColor(@ColorRes id: Int) = ContextCompat.getColor(binding.root.context, id)

    fun setTextMilesAndPromoCode(miles: Int?, promoCode: String?) {
        // Old rows are removed first so repeated calls do not stack discount rows; a null miles
        // leaves the container empty.
        binding.milesAndPromoCode.removeAllViews()
        if (miles != null) {
            val newTextView = View.inflate(itemView.context, R.layout.rv_tour_overview_pay_item, null)
            newTextView.findViewById<TextView>(R.id.tv_tour_overview_pay_item_name).apply {
                text = promoCode
                setTextColor(ContextCompat.getColor(itemView.context, R.color.TextSuccess))
            }
            newTextView.findViewById<TextView>(R.id.tv_tour_overview_pay_item_value).let {
                // A zero amount is shown as a plain "0" price, while other amounts get a leading
                // minus in front of common_price filled with the formatted number.
                val costText =
                    if (miles == 0) {
                        itemView.context.getString(R.string.common_price, "0")
                    } else {
                        "-${itemView.context.getString(R.string.common_price, adapter.priceFormatter.format(miles))}"
                    }
                it.text = costText
                it.setTextColor(ContextCompat.getColor(itemView.context, R.color.TextSuccess))

            }
            // The row is attached only for a positive amount, so zero or negative values leave the
            // container empty.
            if (miles > 0) {
                binding.milesAndPromoCode.addView(newTextView)
            }
        }
    }

    fun setTextPromoCode(promocode: PromoCodeResponse) {
        // When both percentage and maxDiscount are missing, the generic promo_code label is used.
        // Otherwise info_promo_code gets a missing percentage as null and a missing maxDiscount as
        // an empty string. Whole percentages drop the fraction, so 10.0 gives "10" while 12.5
        // stays "12.5".
        val text =
            if (promocode.percentage == null && promocode.maxDiscount == null) itemView.context.getString(R.string.promo_code)
            else itemView.context.getString(
                R.string.info_promo_code,
                promocode.percentage?.toFloat()
                    ?.let { if (it % 1 == (0.0).toFloat()) it.toInt().toString() else it.toString() },
                promocode.maxDiscount?.absoluteValue?.let { value ->
                    val symbols = DecimalFormatSymbols().apply {
                        // maxDiscount is taken as its absolute value and grouped in thousands with
                        // a space, so -15000 gives "15 000". The spaces are then swapped for
                        // non-breaking spaces so the amount does not wrap.
                        groupingSeparator = ' '
                        decimalSeparator = '.'
                    }
                    DecimalFormat("###,###", symbols).format(value)
                }?.replace(" ", "\u00A0").orEmpty()
            )

        // promocode.value is passed as the amount, so the discount row appears only when that
        // value is positive.
        setTextMilesAndPromoCode(promocode.value, text)
    }

    fun setupPromoCode(promocode: PromoCodeResponse) {
        with(promocode) {
            with(binding) {
                // There are four states: available and disabled shows a greyed card with subtext
                // and no click handling; available and not disabled shows the apply state; not
                // available but with a code or value shows the applied state with a clear button;
                // anything else hides the card.
                if (availableForAppliance == true) {
                    if (disabled == true) {
                        with(promoCodeSuccess) {
                            root.isVisible = true
                            root.setCardBackgroundColor(getColor(R.color.BackgroundNeutral50))
                            nameSocial.setTextColor(getColor(R.color.TextDisable))
                            nameSocial.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promo_code_disabled, 0, 0, 0)
                            nameSocial.text = binding.root.context.getString(R.string.apply_promo_code)
                            iconSocial.setImageResource(R.drawable.ic_arrow_right)
                            iconSocial.imageTintMode = PorterDuff.Mode.SRC_ATOP
                            iconSocial.imageTintList = ColorStateList.valueOf(getColor(R.color.TextBlue))
                            iconSocial.imageTintMode = PorterDuff.Mode.SRC_IN
                            iconSocial.imageTintList = ColorStateList.valueOf(getColor(R.color.IconDisable))
                            // Both listeners are cleared because a reused holder may still carry
                            // the ones set by stateApplyPromoCode.
                            iconSocial.setOnClickListener(null)
                            root.setOnClickListener(null)
                        }
                        with(subtext) {
                            isVisible = true
                            // A null subtext shows empty text rather than hiding the view.
                            text = promocode.subtext ?: ""
                        }
                    } else {
                        stateApplyPromoCode()
                    }
                } else if (code != null || value != null) {
                    // A null code becomes an empty string, so the card text and the clear callback
                    // still get a value when only value is set.
                    val codeValue = code.orEmpty()
                    with(promoCodeSuccess) {
                        root.isVisible = true
                        root.setCardBackgroundColor(getColor(R.color.BackgroundSuccess))
                        nameSocial.setTextColor(getColor(R.color.TextSuccess))
                        nameSocial.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promo_code_success, 0, 0, 0)
                        nameSocial.text = binding.root.context.getString(R.string.success_promo_code, codeValue)
                        iconSocial.setImageResource(R.drawable.ic_clear)
                        // Tapping the clear icon reports the code to the adapter's recalculation
                        // listener; nothing is called if that listener is null.
                        iconSocial.setOnClickListener {
                            adapter.priceRecalculationListener?.onPromoCodeClear(codeValue.toString())
                        }
                        // The card body is not clickable in the applied state.
                        root.setOnClickListener(null)
                    }
                    with(subtext) {
                        isVisible = false
                    }
                } else {
                    promoCodeSuccess.root.isVisible = false
                }
            }
        }
    }


    fun stateApplyPromoCode() {
        with(binding.promoCodeSuccess) {
            root.isVisible = true
            root.setCardBackgroundColor(getColor(R.color.BackgroundNeutral50))
            nameSocial.setTextColor(getColor(R.color.TextBlue))
            nameSocial.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promo_code, 0, 0, 0)
            nameSocial.text = binding.root.context.getString(R.string.apply_promo_code)
            iconSocial.setImageResource(R.drawable.ic_arrow_right)
            iconSocial.imageTintMode = PorterDuff.Mode.SRC_ATOP
            iconSocial.imageTintList = ColorStateList.valueOf(getColor(R.color.TextBlue))
            // The icon and the card get separate listener instances that differ only in classId: 0
            // for the icon, 1 for the card.
            iconSocial.setOnClickListener(PaySettingsClickListener(adapter = adapter, classId = 0))
            root.setOnClickListener(PaySettingsClickListener(adapter = adapter, classId = 1))
        }
        with(binding.subtext) {
            isVisible = false
        }
    }

    companion object {
        /**
         * The button id is set to its index, so the group's checked id equals the index passed
         * here. Each side gets padding of 16 converted through L.dpToPx, and the button spans the
         * group's width.
         */
        fun addRadioButton(context: Context, index: Int): RadioButton =
            RadioButton(context).apply {
                id = index
                setPadding(
                    L.dpToPx(context, 16).toInt(),
                    L.dpToPx(context, 16).toInt(),
                    L.dpToPx(context, 16).toInt(),
                    L.dpToPx(context, 16).toInt()
                )
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )

            }
    }
}
