/*
 * A RecyclerView adapter that shows a mixed list of tour search results: section headers, tour
 * cards, a price-subscription e-mail form and empty blocks. getItemViewType maps the runtime class
 * of each marker to a number. onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder casts the element back to the matching class to fill the views. Data comes in
 * only through setLists, which replaces toursListModel and redraws every row. User actions go out
 * through the constructor callbacks, and tooltips are built on click from the card's hints.
 */
package com.ub.onlinetours.ui.tourslist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import com.skydoves.balloon.Balloon
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvToursListHeaderBinding
import com.ub.onlinetours.databinding.RvToursListItemBinding
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.booking.adapters.viewholders.NoneBlockViewHolder
import app.subscribe.SubscribeToPriceNotificationItem
import com.ub.onlinetours.ui.subscribe.toprice.notification.SubscribeToPriceNotificationViewHolder
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.ui.tourslist.TourListHeader
import com.ub.onlinetours.ui.tourslist.ToursListMarker
import com.ub.onlinetours.utils.DpUtils.dpToPx
import balloon.setToolTip
import com.ub.onlinetours.utils.updateMargins
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Receives every user action as a callback. Cards get onTourItemClick, onRoomDetailClick and
 * transportType through their holder, while the subscription and cancellation callbacks are called
 * from the adapter itself.
 */
class ToursListRvAdapter(
    private val onTourItemClick: (TourListCard) -> Unit,
    private val onRoomDetailClick: (RoomDetails?) -> Unit,
    private val transportType: String?,
    private val onItemSubscriptionClick: () -> Unit,
    private val onCancellationClick: (CancelOptionModel) -> Unit,
    private val onTextChanged: (String) -> Unit
) : Adapter<ViewHolder>() {
    /**
     * Positions passed by RecyclerView index straight into this list. Changes made to it without a
     * notify call are not shown and can leave bound rows out of step with the data.
     */
    val toursListModel: ArrayList<ToursListMarker> = arrayListOf()
    /**
     * Holds only the tooltip built by the latest click on any card's Aeroflot shield. Each click
     * builds a new one and overwrites this field.
     */
    private var aeroflotBalloon: Balloon? = null

    override fun getItemCount() = toursListModel.size

    // View types: 1 - header, 2 - tour card, 3 - price subscription, 0 - empty block
    override fun getItemViewType(position: Int) = when (toursListModel[position]) {
        is TourListHeader -> 1
        is TourListCard -> 2
        is SubscribeToPriceNotificationItem -> 3
        else -> 0
    }

    /**
     * The numbers here must match those in getItemViewType. A 0 or any other unknown value falls
     * through to the empty block.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> HeaderTourListViewHolder(
                inflater.inflate(R.layout.rv_tours_list_header, parent, false)
            )
            3 -> SubscribeToPriceNotificationViewHolder(
                inflater.inflate(R.layout.item_price_subscriptions_info, parent, false)
            ).apply {
                // Registered once per holder: each change of the e-mail goes to onTextChanged.
                binding.emailInput.input?.doAfterTextChanged { onTextChanged(it.toString()) }
            }
            2 -> ToursListViewHolder(
                inflater.inflate(R.layout.rv_tours_list_item, parent, false),
                onTourItemClick,
                onRoomDetailClick,
                transportType
            )
            else -> NoneBlockViewHolder(
                inflater.inflate(R.layout.rv_rich_content_block_none, parent, false)
            )
        }
    }

    /**
     * The casts below rely on the holder class and the element class having come from the same
     * view-type number, so a holder never meets an element of another kind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = toursListModel[position]

        when (holder) {
            is SubscribeToPriceNotificationViewHolder -> {
                val item = element as SubscribeToPriceNotificationItem
                holder.binding.priceSubscriptionsTitle.setText(item.title)
                // Joins the arrival name and the departure date with a comma, with no formatting
                // applied to either.
                holder.binding.priceSubscriptionsSubtitle.text = "${item.selectedArrivalName}, ${item.departureDate}"
                holder.binding.priceSubscriptionsBackground.load(item.background) {
                    transformations(RoundedCornersTransformation(16f))
                    placeholder(R.drawable.shimmer_background)
                }
                // The 8 dp bottom gap is converted to pixels on every bind.
                holder.binding.root.updateMargins(bottom = dpToPx(holder.binding, 8))
                // The e-mail the subscription goes to: rewritten only when it differs, so typing is
                // not undone; the server's error for it; editable once the search has ended.
                item.emailUsers?.let { if (holder.binding.emailInput.getText() != it) holder.binding.emailInput.setText(it) }
                holder.binding.emailInput.setError(item.errorText)
                holder.binding.emailInput.isEnabled = item.isEnableInput
                // The tap target is the whole row, not only the input field.
                holder.binding.root.setOnClickListener {
                    onItemSubscriptionClick()
                }
            }
            is HeaderTourListViewHolder -> holder.binding.tvTitle.text =
                (element as TourListHeader).title
            is ToursListViewHolder -> {
                element as TourListCard

                // Re-set on each bind, so a recycled holder reports the card now at this position,
                // not the one it showed before.
                holder.binding.button.setOnClickListener {
                    holder.onTourItemClick(element)
                }

                // With no room details, only the plain card title shows. Otherwise the details
                // block shows the room title, falling back to the card title when it is null or
                // empty. The features are joined with " · ", so ["Wi-Fi", "Sea view"] becomes
                // "Wi-Fi · Sea view", and null features leave the text null.
                with(element.roomDetails) {
                    val toursDetailsTitle = element.title
                    if (this == null) {
                        holder.binding.titleDetails.isVisible = false
                        holder.binding.tvTitle.text = toursDetailsTitle
                        holder.binding.tvTitle.isVisible = true
                    } else {
                        holder.binding.tvTitle.isVisible = false
                        holder.binding.tvTitleDetails.text =
                            if (title.isNullOrEmpty()) {
                                toursDetailsTitle
                            } else {
                                this.title
                            }
                        holder.binding.tvTextDetails.text =
                            this.mainFeatures?.joinToString(" · ")
                        holder.binding.titleDetails.isVisible = true
                        holder.binding.titleDetails.setOnClickListener {
                            holder.onRoomDetailClick(element.roomDetails)
                        }
                    }
                }

                // The block is hidden when the terms are missing, when both percentage and amount
                // are null or 0, or when lastDay is null or empty. Both branches below write to
                // the same subtitle, so with a percentage of 30 and an amount of 5000 the amount
                // text is what stays.
                run {
                    val specialTerms = element.specialTermsOfPayment
                    if (specialTerms == null ||
                        ((specialTerms.percentage ?: 0) == 0 &&
                            (specialTerms.amount ?: 0) == 0) ||
                        specialTerms.lastDay.isNullOrEmpty()
                    ) {
                        holder.binding.clSpecialTermsOfPayment.isVisible = false
                        return@run
                    }

                    holder.binding.clSpecialTermsOfPayment.isVisible = true

                    if ((specialTerms.percentage ?: 0) != 0) {
                        with(holder.binding.tvStopSubtitle) {
                            text = context.getString(
                                R.string.order_special_terms_of_payment_percentage,
                                specialTerms.percentage.toString(),
                                formatIcoDate(specialTerms.lastDay.orEmpty(), "dd MMMM").orEmpty()
                            )
                        }
                    }

                    if ((specialTerms.amount ?: 0) != 0) {
                        with(holder.binding.tvStopSubtitle) {
                            text = context.getString(
                                R.string.order_special_terms_of_payment_amount,
                                specialTerms.amount.toString(),
                                formatIcoDate(specialTerms.lastDay.orEmpty(), "dd MMMM").orEmpty()
                            )
                        }
                    }
                }

                // Attached even while the block is hidden. A tap does nothing unless the hints
                // contain the "free_cancellation_hint" key. When it does, the tooltip opens above
                // the block, shifted 8 dp to the left.
                holder.binding.clSpecialTermsOfPayment.setOnClickListener { view ->
                    element.hints?.firstOrNull {
                        it.key == "free_cancellation_hint"
                    }?.let { hintContent ->
                        val balloon = setToolTip(
                            holder.binding.clSpecialTermsOfPayment.context,
                            hintContent.text,
                        ).build()
                        balloon.showAlignTop(
                            view,
                            xOff = dpToPx(holder.itemView, -8).toInt()
                        )
                    }
                }

                holder.binding.shieldQuickConfirmation.isVisible =
                    element.isFastConfirmation
                setupAeroflotCard(holder, element)

                // The tag row is shown when at least one of the two shields is visible.
                val isNeedToShowTags = element.isFastConfirmation || element.isAeroflot
                holder.binding.flowLayout.isVisible = isNeedToShowTags

                holder.binding.tvDate.text = element.date
                holder.binding.tvMeal.text = element.meal
                // Only the transport type "flight" gets the "от " prefix; every other value, null
                // included, shows the cost as it is.
                if (holder.transportType == "flight") {
                    holder.binding.tvTourCost.text = "от ${element.cost}"
                } else {
                    holder.binding.tvTourCost.text = element.cost
                }

                val tourOperatorText = element.operators

                // An empty operators string hides the whole operators block rather than showing an
                // empty label.
                if (tourOperatorText.isEmpty()) {
                    holder.binding.ccOperators.isVisible = false
                } else {
                    holder.binding.ccOperators.isVisible = true
                    holder.binding.tvOperators.text = tourOperatorText
                }

                // The miles line follows the same rule: an empty string hides it.
                val milesDiscountString = element.milesString
                if (milesDiscountString.isEmpty()) {
                    holder.binding.tvToursMilesDiscount.isVisible = false
                } else {
                    holder.binding.tvToursMilesDiscount.text = milesDiscountString
                    holder.binding.tvToursMilesDiscount.isVisible = true
                }

                holder.binding.bannerDiscount.setDiscount(discount = element.discount)

                // cancelText holds a string resource id stored as text and is turned back with
                // toInt. A free cancellation fills that string with freeCancelDate, and a paid one
                // uses it with no argument. A hidden option, or a null cancelText, gives "".
                element.cancelOption.apply {
                    val text = if (this.type.isVisibleCancel) {
                        when (this.type.isFreeCancel) {
                            true -> {
                                this.type.cancelText?.let {
                                    holder.binding.root.context.getString(
                                        it.toInt(),
                                        this.freeCancelDate
                                    )
                                }
                            }
                            false -> {
                                this.type.cancelText?.let {
                                    holder.binding.root.context.getString(it.toInt())
                                }
                            }
                        }.orEmpty()
                    } else {
                        ""
                    }

                    // Missing colours fall back to the secondary text and icon colours. The right
                    // arrow is given only to clickable options; the rest pass 0.
                    val textColor = this.type.textColor ?: R.color.TextSecondary
                    val iconArrow = if (this.type.isClickable) {
                        R.drawable.ic_arrow_right
                    } else {
                        0
                    }

                    with(holder.binding.cancellationOption) {
                        // Cleared first, so a recycled view keeps no listener from an earlier
                        // card. When the option is hidden, the view stays with no listener at all.
                        setOnClickListener(null)

                        isVisible = this@apply.type.isVisibleCancel

                        if (type.isVisibleCancel) {
                            // Set text and UI state
                            setTextWithIcons(
                                textValue = text,
                                textColor = textColor,
                                leftIconRes = R.drawable.ic_cancellation,
                                rightIconRes = iconArrow,
                                iconTintColor = type.iconColor ?: R.color.IconSecondary,
                                iconSize = dpToPx(holder.binding, 16),
                                iconPadding = dpToPx(holder.binding, 4),
                                iconOffsetY = dpToPx(holder.binding, 1)
                            )

                            if (!type.isClickable) {
                                holder.binding.cancellationOption.setOnClickListener(null)
                            } else {
                                // Setup click listener
                                setOnClickListener {
                                    // Passes the whole cancel option model, not only its type.
                                    onCancellationClick(this@apply)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the shield's visibility and wires its tap. On each tap a tooltip is built from the
     * "aeroflot_label_hint" hint and stored in aeroflotBalloon. The text is null when that hint is
     * absent. The tooltip opens above the shield, shifted 9 dp to the left.
     */
    private fun setupAeroflotCard(
        holder: ToursListViewHolder,
        element: TourListCard
    ) {
        holder.binding.shieldAeroflot.isVisible = element.isAeroflot
        holder.binding.shieldAeroflot.setOnClickListener { view ->
            aeroflotBalloon = setToolTip(
                context = holder.itemView.context,
                text = element.hints?.firstOrNull { it.key == "aeroflot_label_hint" }?.text
            ).build()

            aeroflotBalloon?.showAlignTop(view, xOff = dpToPx(holder.itemView, -9).toInt())
        }
    }

    // Converts a "yyyy-MM-dd" date into the given pattern; unparseable dates give an empty string
    private fun formatIcoDate(icoDate: String, pattern: String): String? = try {
        // One formatter parses with the input pattern and is then switched by applyPattern to the
        // output pattern. With "dd MMMM", the day is followed by the month name in the device's
        // default locale.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        format.parse(icoDate)?.let { date ->
            format.applyPattern(pattern)
            format.format(date)
        }
    } catch (e: Exception) {
        ""
    }

    /**
     * Replaces the whole content and calls notifyDataSetChanged, so every visible row is rebound,
     * with no per-item diff.
     */
    fun setLists(getList: List<ToursListMarker>) {
        toursListModel.clear()
        toursListModel.addAll(getList)
        notifyDataSetChanged()
    }

    /**
     * Binds the header layout lazily through the view-binding delegate. Its only field in use is
     * the title text.
     */
    private class HeaderTourListViewHolder(view: View) : ViewHolder(view) {
        val binding: RvToursListHeaderBinding by viewBinding(RvToursListHeaderBinding::bind)
    }

    /**
     * Keeps the click callbacks and transport type given at creation, so onBindViewHolder reads
     * them from the holder rather than from the adapter's own fields.
     */
    private inner class ToursListViewHolder(
        view: View,
        val onTourItemClick: (TourListCard) -> Unit,
        val onRoomDetailClick: (RoomDetails?) -> Unit,
        val transportType: String?
    ) : ViewHolder(view) {
        val binding: RvToursListItemBinding by viewBinding(RvToursListItemBinding::bind)
    }
}
