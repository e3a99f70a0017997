/*
 * Renders the prices card of an order-details list from a PricesModel: total, paid, refunded and
 * outstanding rows, plus the order's services in a nested RecyclerView backed by TransferAdapter.
 * When nothing has been authorized, it also drives a two-tab switch and a promo-code card, and
 * reports user tab changes through the onSwitchMilesChecked callback. The selected tab index and a
 * one-shot isFirstLaunch flag live on the holder and persist across bind calls, so what is shown
 * depends on the order of bound items. bind calls initCollapseContainer and setupPromoCode, and
 * setupPromoCode hands its clickable state to stateApplyPromoCode.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.prices

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemOrderDetailsPricesBinding
import com.ub.onlinetours.ui.flightdetails.adapter.TransferAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.orderdetail.model.TalnoTroModel
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.prices.PricesModel
import com.ub.onlinetours.utils.updateMargins
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * The holder inflates its own layout from the parent. The two tabs, their listener, the adapter
 * and the item decoration are set up once here, and bind only updates them.
 */
class OrderDetailsPricesViewHolder(
    parent: ViewGroup,
    onSwitchMilesChecked: (Int) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_prices, parent, false)
) {
    private val binding = ItemOrderDetailsPricesBinding.bind(itemView)
    /**
     * Index of the last selected tab, whether the user or bind selected it. bind reads it to
     * decide whether the promo card is shown, and because holders are reused it survives rebinding
     * to another item.
     */
    private var position = 0
    /**
     * Starts true and is cleared the first time bind sees a promo code with a nonzero value. The
     * forced switch to the second tab therefore happens at most once per holder instance.
     */
    private var isFirstLaunch = true
    /**
     * Kept as a field so bind can detach and re-attach this same listener instance around its own
     * tab selections.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // The index is stored before the callback runs, so the next bind sees the tab the
                // user picked.
                position = tab.position
                onSwitchMilesChecked.invoke(position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
    /**
     * One adapter instance is reused for every bind. Its transfer list is cleared and refilled by
     * bind and edited in place by the collapse toggle.
     */
    private val pricesRecycler = TransferAdapter(4)

    init {
        with(binding) {
            // Both tabs start with no label; bind fills in the labels from the model.
            val firstTab = tabLayout.newTab().apply { text = "" }
            tabLayout.addTab(firstTab)
            val secondTab = tabLayout.newTab().apply { text = "" }
            tabLayout.addTab(secondTab)
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
            recycler.adapter = pricesRecycler
            // Added once here because adding the decoration in bind would stack a new one on every
            // rebind.
            recycler.addItemDecoration(PaddingItemDecoration(8, 8))
        }
    }

    /**
     * Does nothing when item.price is null, so the views keep whatever the previous item left in
     * them. Otherwise it sets the miles/promo block (only when authorized is 0), then the
     * collapsible services, the amount rows, the services list and the two notice views, in that
     * order.
     */
    fun bind(
        item: OrderDetailsUiModel.Prices,
        onClickPromoCode: () -> Unit,
        onClickDeletePromoCode: (String) -> Unit
    ) {
        item.price?.let { model ->
            with(binding) {
                if (model.authorized == 0) {
                    // The defaults apply only inside this block. The later checks on
                    // model.talnoTro?. compare null with 0 and are false when talnoTro is
                    // null.
                    val talnoTroModel = model.talnoTro ?: TalnoTroModel()
                    talnoTroModel.run {
                        // The banner shows only when availableTalnoTro is 0 and talnoTroForTour is
                        // positive. For example, 0 and 500 shows the banner and title, 0 and 0
                        // hides both, and 3 and 500 hides the banner but keeps the title.
                        if (availableTalnoTro == 0 && talnoTroForTour > 0) {
                            bannerMiles.root.visibility = View.VISIBLE
                            titleMiles.visibility = View.VISIBLE
                        } else {
                            bannerMiles.root.visibility = View.GONE
                            titleMiles.visibility = View.VISIBLE
                        }
                        // Runs after the check above and overrides its VISIBLE title when both
                        // values are 0.
                        if (availableTalnoTro == 0 && talnoTroForTour == 0) {
                            titleMiles.visibility = View.GONE
                        }
                        bannerMiles.backgroundMiles.load(bannerUrl) {
                            transformations(RoundedCornersTransformation(itemView.context.dpToPx(16)))
                        }
                        // The space grouping separator and abs make 12500 and -12500 both print as
                        // "12 500".
                        val symbols = DecimalFormatSymbols().apply {
                            groupingSeparator = ' '
                            decimalSeparator = '.'
                        }
                        bannerMiles.title.text = getString(
                            R.string.bonus_miles_value,
                            DecimalFormat("###,###", symbols).format(abs(talnoTroForTour)) ?: ""
                        )
                        // The first tab's label comes from availableTalnoTro. The second shows the
                        // not_waste_miles text only when talnoTroForTour is exactly 0, and
                        // otherwise shows the formatted amount to be earned.
                        val spendMiles =
                            Utils.formatCostToPriceString(model.talnoTro?.availableTalnoTro)
                                ?: ""
                        val getMiles = if (model.talnoTro?.talnoTroForTour == 0) {
                            getStringRes(R.string.not_waste_miles)
                        } else {
                            getString(
                                R.string.get_miles,
                                Utils.formatCostToPriceString(model.talnoTro?.talnoTroForTour)
                                    ?: ""
                            )
                        }
                        tabLayout.getTabAt(0)?.text =
                            getString(R.string.spend_miles, spendMiles)
                        tabLayout.getTabAt(1)?.text = getMiles
                    }
                    with(binding) {
                        // With no miles available, the tabs are hidden and the promo card is
                        // always set up. Otherwise, the stored position decides: tab 0 hides the
                        // card and tab 1 shows it.
                        if (model.talnoTro?.availableTalnoTro == 0) {
                            tabLayout.visibility = View.GONE
                            setupPromoCode(model.promoCode, onClickPromoCode, onClickDeletePromoCode)
                        } else {
                            tabLayout.visibility = View.VISIBLE
                            if (position == 0) {
                                promoCodeSuccess.root.visibility = View.GONE
                            } else {
                                setupPromoCode(
                                    model.promoCode, onClickPromoCode, onClickDeletePromoCode
                                )
                            }
                        }
                        // The listener is detached so a programmatic selection is not reported as a switch
                        model.promoCode.apply {
                            // Both branches overwrite position, so a tab the user chose earlier
                            // does not survive a rebind in this block. Deletion enabled forces tab
                            // 0, and any other case forces tab 1 and shows the promo card.
                            if (isEnabledDeletePromoCode) {
                                position = 0
                                tabLayout.clearOnTabSelectedListeners()
                                tabLayout.selectTab(tabLayout.getTabAt(0), true)
                                tabLayout.addOnTabSelectedListener(onTabSelectedListener)
                                if (model.talnoTro?.availableTalnoTro == 0) {
                                    setupPromoCode(
                                        this, onClickPromoCode, onClickDeletePromoCode
                                    )
                                } else {
                                    promoCodeSuccess.root.visibility = View.GONE
                                    // The subtext is hidden here as well, because setupPromoCode's
                                    // disabled state may have shown it on an earlier bind.
                                    binding.subtext.visibility = View.GONE
                                }
                            } else {
                                position = 1
                                tabLayout.clearOnTabSelectedListeners()
                                tabLayout.selectTab(tabLayout.getTabAt(1), true)
                                tabLayout.addOnTabSelectedListener(onTabSelectedListener)
                                setupPromoCode(
                                    this, onClickPromoCode, onClickDeletePromoCode
                                )
                            }
                            // Runs after the branch above, so on the first bind with a nonzero
                            // value it selects tab 1 even if isEnabledDeletePromoCode just
                            // selected tab 0, and it sets up the promo card again.
                            if (value != 0 && isFirstLaunch) {
                                isFirstLaunch = false
                                position = 1
                                tabLayout.clearOnTabSelectedListeners()
                                tabLayout.selectTab(tabLayout.getTabAt(1), true)
                                tabLayout.addOnTabSelectedListener(onTabSelectedListener)
                                setupPromoCode(
                                    this, onClickPromoCode, onClickDeletePromoCode
                                )
                            }
                        }
                    }
                } else {
                    // For authorized orders only the title is hidden. The tabs and promo card are
                    // not touched here, so they keep the state they last had.
                    titleMiles.visibility = View.GONE
                }

                // The listener is cleared explicitly because a recycled holder would otherwise
                // keep the toggle bound to an earlier item that had services.
                if (model.services.isEmpty()) {
                    collapseBlock.setOnClickListener(null)
                } else {
                    collapseBlock.setOnClickListener {
                        // The flag is stored on the model, so it outlives this holder. When it is
                        // true, initCollapseContainer shows the list. Before re-adding at index 0,
                        // the services are removed so they are never duplicated.
                        if (model.isCollapsed) {
                            model.isCollapsed = false
                            pricesRecycler.transfer.removeAll(model.services)
                        } else {
                            model.isCollapsed = true
                            pricesRecycler.transfer.removeAll(model.services)
                            pricesRecycler.transfer.addAll(0, model.services)
                        }
                        // The whole list may have changed, so the adapter is refreshed in full
                        // before the arrow and margins are updated.
                        pricesRecycler.notifyDataSetChanged()
                        initCollapseContainer(model)
                    }
                }
                initCollapseContainer(model)
                // getStringPrice drops the sign, so a negative total is shown as its absolute
                // value.
                pricesTur.text = getStringPrice(model.total)

                // The divider shows if any of the four amounts is nonzero.
                if (model.authorized == 0 && model.refunded == 0 && model.leftToPay == 0 && model.overpaid == 0) {
                    divider7.visibility = View.GONE
                } else {
                    divider7.visibility = View.VISIBLE
                }

                if (model.authorized == 0) {
                    paidBlock.root.visibility = View.GONE
                } else {
                    paidBlock.root.visibility = View.VISIBLE
                    paidBlock.price.text = getStringRes(R.string.order_details_prices_paid)
                    paidBlock.summa.text = getStringPrice(model.authorized)
                    // Paid is the only amount row restyled as bold. The other rows keep the
                    // layout's text appearance.
                    paidBlock.price.setTextAppearance(R.style.MediumBold)
                    paidBlock.summa.setTextAppearance(R.style.MediumBold)
                }

                if (model.refunded == 0) {
                    returnedBlock.root.visibility = View.GONE
                } else {
                    returnedBlock.root.visibility = View.VISIBLE
                    returnedBlock.price.text = getStringRes(R.string.order_details_prices_returned)
                    returnedBlock.summa.text = getStringPrice(model.refunded)
                }

                // The row is hidden only when both amounts are 0. Overpaid wins only when
                // leftToPay is 0. For example, leftToPay 0 and overpaid 300 gives the overpayment
                // label with 300; leftToPay 5000 equal to the total gives the total label; and
                // leftToPay 2000 of 5000 gives the pay-in-addition or surcharge-date label.
                if (model.leftToPay == 0 && model.overpaid == 0) {
                    totalAmount.root.visibility = View.GONE
                } else {
                    totalAmount.root.visibility = View.VISIBLE
                    val sm = if (model.leftToPay == 0 && model.overpaid != 0) {
                        getStringPrice(model.overpaid)
                    } else {
                        getStringPrice(model.leftToPay)
                    }
                    totalAmount.summa.text = sm
                    val tx = if (model.leftToPay == 0 && model.overpaid != 0) {
                        getStringRes(R.string.overpayment_amount)
                    } else if (model.leftToPay == model.total) {
                        getStringRes(R.string.order_details_prices_total)
                    } else {
                        if (model.surchargeDate.isEmpty()) {
                            getStringRes(R.string.order_details_prices_pay_in_addition)
                        } else {
                            // The date is parsed as yyyy-MM-dd, and then the same formatter is
                            // switched to day plus full month name in the default locale. If
                            // parsing fails, the exception is swallowed and the label is built
                            // with an empty value.
                            var finalValue = ""
                            try {
                                val currentFormat =
                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val date = currentFormat.parse(model.surchargeDate)
                                finalValue = date?.run {
                                    currentFormat.applyPattern("dd MMMM")
                                    currentFormat.format(this)
                                }.orEmpty()
                            } catch (ignore: Exception) {
                            }
                            getString(R.string.order_details_prices_surcharge_date, finalValue)
                        }
                    }
                    totalAmount.price.text = tx
                }

                // The list is rebuilt from model.services on every bind, whatever isCollapsed
                // says. Whether the rows are seen depends on the recycler visibility that
                // initCollapseContainer set.
                pricesRecycler.transfer.clear()
                pricesRecycler.transfer.addAll(model.services)
                pricesRecycler.notifyDataSetChanged()

                // These two views are shown or hidden on every bind, so a recycled holder never
                // keeps an earlier item's notice.
                if (model.managerChangesExist) {
                    managerChanges.visibility = View.VISIBLE
                } else {
                    managerChanges.visibility = View.GONE
                }

                if (model.passportDetailsExist) {
                    passportDetails.visibility = View.VISIBLE
                } else {
                    passportDetails.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The color, string and price helpers below all resolve resources against the root view's
     * context.
     */
    private fun getColor(id: Int) = ContextCompat.getColor(binding.root.context, id)

    private fun getString(id: Int, vararg args: Any) =
        binding.root.context.getString(id, *args)

    private fun getStringRes(id: Int) = binding.root.context.getString(id)

    /**
     * Formats the absolute value with space grouping into the common_price string, so -1500 and
     * 1500 both show 1 500.
     */
    private fun getStringPrice(value: Int): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        return binding.root.context.getString(
            R.string.common_price,
            DecimalFormat("###,###", symbols).format(abs(value))
        )
    }

    /**
     * With no services, the list and arrow are hidden and the header gets a 16dp bottom margin.
     * Otherwise, isCollapsed true shows the list with an up arrow and an 8dp margin, and false
     * hides it with a down arrow and a 16dp margin.
     */
    private fun initCollapseContainer(model: PricesModel) {
        with(binding) {
            if (model.services.isEmpty()) {
                recycler.visibility = View.GONE
                priceArrow.visibility = View.GONE
                collapseBlock.updateMargins(
                    bottom = dpToPx(16)
                )
                return
            }

            priceArrow.visibility = View.VISIBLE
            // The lambda is defined and then invoked straight away, so it runs exactly like inline
            // code.
            val recyclerScope = {
                if (model.isCollapsed) {
                    recycler.visibility = View.VISIBLE
                    priceArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_arrow_up
                        )
                    )
                    collapseBlock.updateMargins(bottom = dpToPx(8))
                } else {
                    recycler.visibility = View.GONE
                    priceArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_arrow_down
                        )
                    )
                    collapseBlock.updateMargins(bottom = dpToPx(16))
                }
            }
            recyclerScope.invoke()
        }
    }

    /**
     * Chooses one of four card states. If availableForAppliance is true, a disabled of true gives
     * a grey, non-clickable card with subtext, and a disabled of false or null gives the clickable
     * apply state. If it is false, the card is hidden when code is empty and value is 0, and
     * otherwise shows the applied code with a clear icon.
     */
    private fun setupPromoCode(
        model: PromoCodeModel,
        onClickPromoCode: () -> Unit,
        onClickDeletePromoCode: (String) -> Unit
    ) {
        with(binding) {
            model.let {
                if (it.availableForAppliance) {
                    it.disabled?.let { disabled ->
                        if (disabled) {
                            promoCodeSuccess.apply {
                                root.visibility = View.VISIBLE
                                rootView.setCardBackgroundColor(
                                    getColor(R.color.BackgroundNeutral50)
                                )
                                nameSocial.setTextColor(getColor(R.color.TextDisable))
                                nameSocial.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_promo_code_disabled,
                                    0, 0, 0
                                )
                                nameSocial.text =
                                    getString(R.string.apply_promo_code)
                                iconSocial.setImageResource(R.drawable.ic_arrow_right)
                                iconSocial.imageTintMode = PorterDuff.Mode.SRC_ATOP
                                iconSocial.imageTintList =
                                    ColorStateList.valueOf(getColor(R.color.TextBlue))
                                // Both listeners are cleared because a recycled card may still
                                // carry the handlers stateApplyPromoCode set.
                                root.setOnClickListener(null)
                                iconSocial.setOnClickListener(null)
                                subtext.visibility = View.VISIBLE
                                subtext.text = it.subtext.orEmpty()
                                // The margin is smaller here because the subtext sits below the
                                // card in this state only.
                                promoCodeSuccess.root.updateMargins(bottom = dpToPx(4))

                            }
                        } else {
                            stateApplyPromoCode(onClickPromoCode)
                        }
                    } ?: kotlin.run {
                        stateApplyPromoCode(onClickPromoCode)
                    }
                } else {
                    if (it.code.isEmpty() && it.value == 0) promoCodeSuccess.root.visibility = View.GONE else {
                        // The code is captured at bind time, so the clear icon reports the code
                        // this card was bound with.
                        val code = it.code
                        promoCodeSuccess.apply {
                            root.visibility = View.VISIBLE
                            rootView.setCardBackgroundColor(
                                getColor(R.color.BackgroundSuccess)
                            )
                            nameSocial.setTextColor(getColor(R.color.TextSuccess))
                            nameSocial.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_promo_code_success,
                                0, 0, 0
                            )
                            nameSocial.text =
                                getString(R.string.success_promo_code, code)
                            iconSocial.setImageResource(R.drawable.ic_clear)
                            iconSocial.imageTintMode = PorterDuff.Mode.SRC_IN
                            iconSocial.imageTintList =
                                ColorStateList.valueOf(getColor(R.color.IconTertiary))
                            iconSocial.setOnClickListener {
                                onClickDeletePromoCode.invoke(code)
                            }
                            subtext.visibility = View.GONE
                            promoCodeSuccess.root.updateMargins(bottom = dpToPx(16))
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the card in its clickable apply state. Both the card and its arrow icon invoke
     * onClickPromoCode, and the subtext is hidden.
     */
    private fun stateApplyPromoCode(
        onClickPromoCode: () -> Unit
    ) {
        with(binding) {
            promoCodeSuccess.apply {
                root.visibility = View.VISIBLE
                rootView.setCardBackgroundColor(
                    getColor(R.color.BackgroundNeutral50)
                )
                nameSocial.setTextColor(getColor(R.color.TextBlue))
                nameSocial.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_promo_code,
                    0, 0, 0
                )
                nameSocial.text = getString(R.string.apply_promo_code)
                iconSocial.setImageResource(R.drawable.ic_arrow_right)
                iconSocial.imageTintMode = PorterDuff.Mode.SRC_ATOP
                iconSocial.imageTintList =
                    ColorStateList.valueOf(getColor(R.color.TextBlue))
                root.setOnClickListener {
                    onClickPromoCode.invoke()
                }
                iconSocial.setOnClickListener {
                    onClickPromoCode.invoke()
                }
                subtext.visibility = View.GONE
                promoCodeSuccess.root.updateMargins(bottom = dpToPx(16))

            }
        }
    }
}
