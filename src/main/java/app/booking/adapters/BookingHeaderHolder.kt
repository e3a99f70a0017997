/*
 * Drives the payment header row of the booking list: a list of payment variants, a list of payment
 * parts, two tabs, a clickable header and a promo-code card. The init block wires the two
 * RecyclerViews, the tabs and the header click once for each holder. Variant rows reach back to
 * this holder through a BookingAdapterHost built from it, and their clicks end in
 * touristsListener. bindPromoCode picks one of three promo-card looks from a PromoCodeResponse,
 * falling back to showDefaultPromo. bindDiscount turns the same response into the parts adapter's
 * bonus line.
 */
package app.booking.adapters

import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.compat.ColorResolver
import app.compat.DrawableResources
import app.booking.adapter.PaymentPartsAdapter
import app.booking.adapter.PaymentVariantAdapter
import app.tours.adapters.CollectionSpacingDecoration
import com.ub.onlinetours.R
import databinding.ItemPaySettingsBinding
import app.ui.mvp.PaymentVariantListener
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import formatting.FormatUtils
import host.BookingAdapterHost
import tabs.TabSelectionListener

import java.text.DecimalFormat
import kotlin.math.absoluteValue

class BookingHeaderHolder(
    val binding: ItemPaySettingsBinding,
    val touristsListener: PaymentVariantListener,
) : RecyclerView.ViewHolder(binding.linearContainer) {

    /**
     * Receives this holder and is registered on the tab layout in init.
     */
    val tabSelectionListener: TabSelectionListener = TabSelectionListener(3, this)

    /**
     * Starts with an empty list. Its listener wraps this holder, which is how
     * PaymentOptionClickListener later reaches this BookingHeaderHolder and its touristsListener.
     */
    val touristsAdapter = PaymentVariantAdapter().also {
        it.items = listOf()
    }.also {
        it.listener = BookingAdapterHost(this)
    }

    /**
     * Built from itemView's context; bindDiscount fills its bonus item.
     */
    val promoAdapter = PaymentPartsAdapter(itemView.context)

    /** The payment variants' and the payment parts' adapters under the names BookingAdapter binds them by. */
    val paymentVariantAdapter: PaymentVariantAdapter get() = touristsAdapter
    val paymentPartsAdapter: PaymentPartsAdapter get() = promoAdapter

    var selectedTab = 0
    var isPromoApplied = true

    /**
     * Resolves a color resource against the container's context; each promo-card look below takes
     * its colors through it.
     */
    fun resolveColor(@ColorRes color: Int): Int {
        return ColorResolver.resolve(binding.linearContainer.context, color)
    }

    /**
     * Runs once per holder, so the spacing decorations are added only once and do not pile up when
     * RecyclerView rebinds the row.
     */
    init {
        with(binding.paymentVariantsList) {
            adapter = touristsAdapter
            addItemDecoration(CollectionSpacingDecoration(8, 6))
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

        }

        with(binding.paymentPartsList) {
            adapter = promoAdapter
            addItemDecoration(CollectionSpacingDecoration(4, 6))
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

        }

        // Both tabs are added before the listener is registered, so the tab layout selects its
        // first tab before tabSelectionListener is attached.
        with(binding.tabLayout) {
            addTab(newTab().also { it.text = "" })
            addTab(newTab().also { it.text = "" })
            addOnTabSelectedListener(tabSelectionListener)
        }

        // The header icon starts as the up arrow tinted TextDefault. Of the header views, only the
        // container gets a click handler here.
        binding.headerIcon.also {
            it.setImageDrawable(DrawableResources.getDrawable(itemView.context, R.drawable.ic_arrow_up))
            it.imageTintList =
                ContextCompat.getColorStateList(itemView.context, R.color.TextDefault)
        }

        binding.headerContainer.setOnClickListener(ClickHandler(this, 0))
    }

    /**
     * Builds the discount label and passes it, with response.value, to the parts adapter. With
     * neither percentage nor maxDiscount set, the plain promo_discount string is used. Otherwise
     * the percent drops a zero fraction (15.0 gives "15", while 12.5 stays "12.5"). maxDiscount is
     * truncated to an Int and made positive (-12345.7 gives 12345), then grouped by thousands with
     * the given symbols. Any space in the result then becomes a non-breaking space so the amount
     * does not wrap. A null maxDiscount passes an empty string.
     */
    fun bindDiscount(response: PromoCodeResponse) {
        val discountText =
            if (response.percentage == null && response.maxDiscount == null) {
                itemView.context.getString(R.string.promo_discount)
            } else {
                itemView.context.getString(
                    R.string.promo_discount_percent,
                    response.percentage?.toFloat()?.let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() },
                    (response.maxDiscount?.toInt()?.absoluteValue?.let {
                        val formatter =
                            DecimalFormat(
                                "###,###",
                                FormatUtils.decimalFormatSymbols(' ', '.')
                            )
                        return@let formatter.format(it)
                    })?.replace(" ", "\u00A0")
                        ?: "",
                )
            }

        promoAdapter?.setBonusItem(response.value, discountText)
    }

    /**
     * Chooses the promo card's look. If availableForAppliance is true and disabled is true, the
     * card is grey with its subtext shown and no click listeners. If availableForAppliance is true
     * and disabled is false or null, showDefaultPromo runs. A non-null code or value gives the
     * green applied card, and anything else hides the card. The first matching branch wins, so a
     * response that is available and also carries a code is never shown as applied.
     */
    fun bindPromoCode(response: PromoCodeResponse) {
        val promoCodeSuccess = binding.promoCodeSuccess
        val textPromo = binding.textPromo
        val imagePromo = binding.imagePromo
        val promoCodeDescription = binding.subtext
        val container = binding.linearContainer

        when {
            response.availableForAppliance == true -> {
                response.disabled?.let {
                    if (it) {
                        promoCodeDescription.text = response.subtext ?: ""

                        promoCodeSuccess.visibility = View.VISIBLE
                        promoCodeSuccess.setCardBackgroundColor(resolveColor(R.color.BackgroundNeutral50))
                        textPromo.setTextColor(resolveColor(R.color.TextDisabled))
                        textPromo.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_promo_disabled,
                            0,
                            0,
                            0
                        )
                        textPromo.text =
                            container.context.getString(R.string.apply_promo_code)
                        imagePromo.setImageResource(R.drawable.ic_arrow_right)
                        imagePromo.setImageTintMode(PorterDuff.Mode.SRC_ATOP)
                        imagePromo.imageTintList =
                            ColorStateList.valueOf(resolveColor(R.color.TextBlue))

                        // Both listeners are cleared because this holder may have been bound
                        // earlier with the default look's handlers.
                        promoCodeSuccess.setOnClickListener(null)
                        imagePromo.setOnClickListener(null)

                        promoCodeDescription.visibility = View.VISIBLE
                        // Returns from bindPromoCode itself through the inline let. Without it,
                        // showDefaultPromo would run next and overwrite the disabled look.
                        return
                    }
                }
                showDefaultPromo()
            }

            // Reached only when availableForAppliance is not true. response.code can still be null
            // here if only value is set, and it is passed to the format string as it is.
            response.code != null || response.value != null -> {

                promoCodeSuccess.visibility = View.VISIBLE
                promoCodeSuccess.setCardBackgroundColor(resolveColor(R.color.BackgroundPositive50))
                textPromo.setTextColor(resolveColor(R.color.TextPositive))
                textPromo.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_promo_applied,
                    0,
                    0,
                    0
                )
                textPromo.text = container.context.getString(
                    R.string.promo_code_applied,
                    response.code
                )
                imagePromo.setImageResource(R.drawable.ic_close_small)
                imagePromo.setImageTintMode(PorterDuff.Mode.SRC_IN)
                imagePromo.imageTintList =
                    ColorStateList.valueOf(resolveColor(R.color.IconSecondary))

                // Only the close icon stays clickable and carries the applied code; the card's own
                // listener is removed on the next line.
                imagePromo.setOnClickListener(
                    HotelSearchClickListener(
                        28,
                        this,
                        response.code
                    )
                )
                promoCodeSuccess.setOnClickListener(null)

                promoCodeDescription.visibility = View.GONE
            }

            else -> promoCodeSuccess.visibility = View.GONE
        }
    }

    /**
     * Resets the card to its default look and attaches a ClickHandler, each with a different
     * integer argument, to both the arrow icon and the card. bindPromoCode calls it for an
     * available response that is not disabled.
     */
    fun showDefaultPromo() {
        val promoCodeSuccess = binding.promoCodeSuccess
        val textPromo = binding.textPromo
        val imagePromo = binding.imagePromo
        val promoCodeDescription = binding.subtext

        promoCodeSuccess.visibility = View.VISIBLE
        promoCodeSuccess.setCardBackgroundColor(resolveColor(R.color.BackgroundNeutral50))
        textPromo.setTextColor(resolveColor(R.color.TextBlue))
        textPromo.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_promo_default,
            0,
            0,
            0
        )
        textPromo.text = binding.linearContainer.context.getString(R.string.apply_promo_code)
        imagePromo.setImageResource(R.drawable.ic_arrow_right)
        imagePromo.setImageTintMode(PorterDuff.Mode.SRC_ATOP)
        imagePromo.imageTintList =
            ColorStateList.valueOf(resolveColor(R.color.TextBlue))

        imagePromo.setOnClickListener(ClickHandler(this, 1))
        promoCodeSuccess.setOnClickListener(ClickHandler(this, 2))

        promoCodeDescription.visibility = View.GONE
    }
}
