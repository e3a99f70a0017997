/*
 * Renders one booking payment block. It sets up two vertical lists: payment variants in
 * tvTouristsChildsTitle and payment parts in tvServiceOfTitle. It also builds a two-tab TabLayout,
 * adds a header click that folds the parts list, and draws the promo-code card. setupPromoCode
 * picks the card's state from a PromoCodeResponse: disabled, apply (stateApplyPromoCode), success
 * with a clear button, or hidden. setTextPromoCode formats the discount label and hands it to the
 * parts adapter. Clicks reach the screen by casting touristsListener to BookingFragment.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.zzad
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvExcludeServiceBinding
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.booking.adapters.PaymentPartsAdapter
import com.ub.onlinetours.ui.booking.BookingFragment
import com.ub.onlinetours.ui.booking.interfaces.BookingPaymentListener
import com.ub.onlinetours.ui.filters.adapters.TimeRangeAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.abs

/**
 * The item root is binding.clServiceAdultContainer. touristsListener must really be a
 * BookingFragment, because the click handlers cast it and a different implementation would throw
 * ClassCastException on tap.
 */
class PaymentSettingBlockViewHolder(
    private val binding: RvExcludeServiceBinding,
    private val touristsListener: BookingPaymentListener,
) :
    RecyclerView.ViewHolder(binding.clServiceAdultContainer) {

    @JvmField
    var position = 0
    var isFirstLaunch = true

    /**
     * Property initializers run in declaration order before the init block, so both lists are
     * wired before the tabs and click handlers. This adapter starts with no selected times and is
     * attached to tvTouristsChildsTitle with an 8/8 padding decoration.
     */
    private val paymentVariantsAdapter = TimeRangeAdapter(1).apply {
        selectedDepartureTimes = emptyList()
        timeRange =
            zzad(18, this@PaymentSettingBlockViewHolder)
    }.also { adapter ->
        (binding.tvTouristsChildsTitle as RecyclerView).adapter = adapter
        (binding.tvTouristsChildsTitle as RecyclerView).addItemDecoration(
            PaddingItemDecoration(8, 8)
        )
        // The layout manager is vertical and not reversed, so items are laid out top to bottom.
        binding.root.context.let {
            (binding.tvTouristsChildsTitle as RecyclerView).layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        }
    }
    /**
     * This list is the one the tvServiceAllSubtitle click folds and unfolds. It also receives
     * promo label updates from setTextPromoCode.
     */
    private val paymentPartsAdapter = PaymentPartsAdapter(binding.root.context).also { adapter ->
        (binding.tvServiceOfTitle as RecyclerView).adapter = adapter
        (binding.tvServiceOfTitle as RecyclerView).addItemDecoration(
            PaddingItemDecoration(4, 8)
        )
        binding.root.context.let {

            (binding.tvServiceOfTitle as RecyclerView).layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)

        }
    }
    /**
     * All three callbacks are empty, so choosing a tab only changes the TabLayout's own selection.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Two tabs with empty text are appended. TabLayout selects the first tab added to an empty
     * layout.
     */
    init {
        with(binding) {
            (scServiceSwitch as TabLayout).apply {
                newTab().let {
                    it.text = ""
                    addTab(it)
                }
                newTab().let {
                    it.text = ""
                    addTab(it)
                }
                addOnTabSelectedListener(onTabSelectedListener)


            }

        }
        // The icon starts as the up arrow despite the variable name, which is the drawable the
        // click handler chooses while tvServiceOfTitle is visible.
        val arrowDown =
            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_up)
        (binding.tvServiceDesc as ImageView).apply {
            setImageDrawable(arrowDown)
            // The tint stays on the ImageView, so later setImageDrawable calls in the click
            // handler keep the TextPrimary tint.
            imageTintList =
                ContextCompat.getColorStateList(binding.root.context, R.color.TextPrimary)
        }
        // Visibility is flipped first and the arrow is chosen from the new state, so the order of
        // these two steps matters. Example: a visible list becomes gone and shows ic_arrow_down.
        binding.tvServiceAllSubtitle.setOnClickListener {
            binding.tvServiceOfTitle.apply {
                isVisible =
                    !isVisible
            }
            (binding.tvServiceDesc as ImageView).setImageDrawable(
                if (binding.tvServiceOfTitle.isVisible) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_up)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_arrow_down)
                }
            )
        }

    }


    /**
     * Resolves a color resource to an ARGB int using the item's context.
     */
    fun getColor(@ColorRes colorId: Int): Int =
        ContextCompat.getColor(binding.root.context, colorId)


    /**
     * Builds the promo label for the parts list. A whole percentage drops its fraction, so 10.0
     * gives "10" while 12.5 stays "12.5". maxDiscount is made positive and grouped by thousands
     * with no decimals, so -15000 gives "15 000". The space then becomes a non-breaking space so
     * the amount never wraps. A null maxDiscount yields "".
     */
    fun setTextPromoCode(promoCode: PromoCodeResponse) {

        val percentage = promoCode.percentage?.let { percentage ->
            if (percentage % 1.0 == 0.0) {
                percentage.toInt().toString()
            } else percentage.toString()
        }

        val formattedNumber = promoCode.maxDiscount?.let { differenceAbs ->
            val symbols = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
                decimalSeparator = '.'
            }
            DecimalFormat("###,###", symbols).format(abs(differenceAbs))
        }?.replace(" ", "\u00A0") ?: ""

        // Only when both parts are missing does the plain promo_code text replace the formatted
        // info_promo_code string.
        val percentAndSumText = if (percentage == null && promoCode.maxDiscount == null) {
            itemView.context.getString(R.string.promo_code)
        } else {
            itemView.context.getString(
                R.string.info_promo_code,
                percentage,
                formattedNumber
            )
        }
        // promoCode.value goes to the adapter as bonuses together with the label built above.
        paymentPartsAdapter?.updateBonuses(
            bonuses = promoCode.value,
            promoCode = percentAndSumText
        )

    }

    /**
     * Decision table. If availableForAppliance is true and disabled is true, the card is disabled.
     * If it is true and disabled is false or null, the apply state is shown. Otherwise
     * (availableForAppliance false or null), both code and value null hides the card, and anything
     * else shows success.
     */
    fun setupPromoCode(promoCode: PromoCodeResponse) {
        val isAvailable = promoCode.availableForAppliance == true
        with(binding) {
            if (isAvailable) {
                if (promoCode.disabled != null) {
                    if (promoCode.disabled == true) {
                        // The subtext is shown only in this state, in ivServiceChildMinus, with
                        // null shown as empty text.
                        val subTextView = promoCode.subtext
                        tvServiceKidSubtitle.isVisible = true
                        val backgroundDisabledPromo = getColor(R.color.BackgroundNeutral50)
                        (tvServiceKidSubtitle as CardView).setCardBackgroundColor(
                            backgroundDisabledPromo
                        )
                        val disabledTextPromo = getColor(R.color.TextDisable)
                        ivServiceChildPlus.apply {
                            setTextColor(disabledTextPromo)
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_promo_code_disabled,
                                0,
                                0,
                                0
                            )
                            text = clServiceAdultContainer.context.getString(
                                R.string.apply_promo_code
                            )
                        }
                        (tvServiceAdultsCount as ImageView).apply {
                            setImageResource(R.drawable.ic_arrow_right)
                            imageTintMode = PorterDuff.Mode.SRC_ATOP
                            imageTintList = ColorStateList.valueOf(
                                getColor(R.color.TextBlue)
                            )
                            // Listeners are cleared explicitly because a recycled holder may still
                            // carry the apply-state handlers, and the disabled card must not react
                            // to taps.
                            setOnClickListener(null)
                        }
                        tvServiceKidSubtitle.setOnClickListener(null)
                        ivServiceChildMinus.apply {
                            isVisible = true

                            text = subTextView ?: ""
                        }
                    } else {
                        stateApplyPromoCode()
                    }
                } else {
                    stateApplyPromoCode()
                }
            } else {
                // value only takes part in the hide check. The success text and the clear action
                // use code alone.
                val code = promoCode.code
                val value = promoCode.value
                if (code == null && value == null) {
                    tvServiceKidSubtitle.isVisible = false
                } else {
                    val discount = promoCode.code
                    tvServiceKidSubtitle.isVisible = true
                    val successBackgroundPromo = getColor(R.color.BackgroundSuccess)
                    (tvServiceKidSubtitle as CardView).setCardBackgroundColor(successBackgroundPromo)
                    val successTextPromo = getColor(R.color.TextSuccess)
                    ivServiceChildPlus.apply {
                        setTextColor(successTextPromo)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_promo_code_success,
                            0,
                            0,
                            0
                        )
                        text = clServiceAdultContainer.context.getString(
                            R.string.success_promo_code,
                            discount
                        )
                    }
                    (tvServiceAdultsCount as ImageView).apply {
                        setImageResource(R.drawable.ic_clear)
                        imageTintMode = PorterDuff.Mode.SRC_IN
                        imageTintList =
                            ColorStateList.valueOf(getColor(R.color.IconTertiary))
                        // When code is null and only value is set, the clear button does nothing.
                        setOnClickListener {
                            discount?.let { (touristsListener as BookingFragment).clearPromoCodeValue(it) }

                        }
                    }
                    // In the success state only the clear icon is clickable. The card itself is
                    // reset so it no longer opens promo entry.
                    tvServiceKidSubtitle.setOnClickListener(null)
                    ivServiceChildMinus.isVisible = false
                }

            }
        }
    }

    /**
     * Apply state: both the arrow and the whole card call onClickPromoCode. The subtext line is
     * hidden because it is used only by the disabled state.
     */
    fun stateApplyPromoCode() {
        with(binding) {
            tvServiceKidSubtitle.isVisible = true
            (tvServiceKidSubtitle as CardView).setCardBackgroundColor(
                getColor(R.color.BackgroundNeutral50)
            )
            ivServiceChildPlus.apply {
                setTextColor(
                    getColor(R.color.TextBlue)
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_promo_code,
                    0,
                    0,
                    0
                )
                text = clServiceAdultContainer.context.getString(R.string.apply_promo_code)
            }
            (tvServiceAdultsCount as ImageView).apply {
                setImageResource(R.drawable.ic_arrow_right)
                imageTintMode = PorterDuff.Mode.SRC_ATOP
                imageTintList = ColorStateList.valueOf(
                    getColor(R.color.TextBlue)
                )
                setOnClickListener {
                    (touristsListener as BookingFragment).onClickPromoCode()
                }
            }
            tvServiceKidSubtitle.setOnClickListener {
                (touristsListener as BookingFragment).onClickPromoCode()
            }
            ivServiceChildMinus.isVisible = false
        }
    }
}
