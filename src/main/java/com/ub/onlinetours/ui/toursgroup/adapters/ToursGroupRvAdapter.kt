/*
 * Feeds a RecyclerView of tour offers from the mutable toursGroupModel list. Each entry's itemType
 * picks either a placeholder row or a full offer card. The adapter only reads the list, so whoever
 * fills it must call the notify methods afterwards. Binding an offer card does everything in one
 * pass: it wires the constructor's click callbacks, sets the tag chip, price, miles and payment
 * terms, and fills a fresh nested alert list. It then picks one of four flight layouts from the
 * flight type and refills the holder's features adapter and discount banner. Rows are recycled, so
 * each branch sets the visibility of every block it touches explicitly.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import app.alerts.AlertAdapter
import app.cancellation2.FlightType
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import app.list.item.ListItem
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.isNotNullAndNotZero
import com.ub.onlinetours.utils.isNullOrZero
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The three callbacks are not invoked by the adapter itself; they are handed to each offer holder
 * when it is created, and the bind code later calls onTourItemClick and onClickAlertText through
 * the holder's own references.
 */
class ToursGroupRvAdapter(
    val onTourItemClick: (TourGroupItem, Int) -> Unit,
    val onClickAlertText: (ReplacementsModel) -> Unit,
    val onClickFlightDetails: (TourGroupItem) -> Unit,
) : RecyclerView.Adapter<TourGroupScreenViewHolder>() {

    /**
     * Positions passed to every adapter method index straight into this list, so it must not
     * change between a mutation and the matching notify call. Each entry must report itemType 6 or
     * 3, and those reporting 3 must be TourGroupItem instances, or view holder creation or binding
     * throws.
     */
    val toursGroupModel = arrayListOf<ListItem>()

    override fun getItemViewType(position: Int): Int {
        return toursGroupModel[position].itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TourGroupScreenViewHolder {
        return when (viewType) {
            // Holders for item type 6 carry no data, and onBindViewHolder deliberately does
            // nothing for them.
            6 -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_tours_group_placeholder, parent, false)
            )

            // Only item type 3 receives the callbacks, so only offer cards can report taps.
            3 -> ToursGroupViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_tours_group_item, parent, false),
                onTourItemClick,
                onClickAlertText,
                onClickFlightDetails
            )

            else -> throw IllegalStateException("view holder not create")
        }
    }

    override fun getItemCount(): Int {
        return toursGroupModel.size
    }

    /**
     * Holds the RecyclerView this adapter was last attached to. Detaching clears it only when the
     * detached view is that same one, so detaching from a different view keeps the reference.
     */
    var attachedRv: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRv = recyclerView
    }

    override fun onBindViewHolder(holder: TourGroupScreenViewHolder, position: Int) {
        when (holder) {
            is PlaceholderViewHolder -> {}

            is ToursGroupViewHolder -> {
                val itemPos = position

                val item = toursGroupModel[itemPos] as TourGroupItem
                // Counts tour items up to and including this row, skipping placeholders, which
                // gives a 1-based index among offers only: for rows [placeholder, tour, tour] at
                // position 2, take(3) holds two TourGroupItem entries, so countIndex is 2.
                val countIndex = toursGroupModel.take(itemPos + 1).count { it is TourGroupItem }

                // Listeners are reassigned on every bind, so a recycled holder reports the item
                // and index captured at its latest bind, not those of an earlier row.
                holder.binding.button.setOnClickListener {
                    holder.onTourItemClick(item, countIndex)
                }

                holder.binding.flightDetails.setOnClickListener(ToursGroupItemClickListener(holder, item))

                // Можно только одну иконку

                val isRecommended = item.isRecommended
                val isCheapestWithLayovers = item.isCheapestWithLayovers
                val isCheapestDirect = item.isCheapestDirect
                val isBestPrice = item.isBestPrice

                // The chip is hidden when no flag is set. Otherwise recommended takes priority.
                // Among the three cheapest flags each later check overwrites colour and text, so
                // with isBestPrice and isCheapestDirect both true the chip shows the direct label
                // and colour.
                if (
                    isRecommended.not() &&
                    isBestPrice.not() &&
                    isCheapestDirect.not() &&
                    isCheapestWithLayovers.not()
                ) {
                    holder.binding.shield.isVisible = false
                } else {
                    with(holder.binding.shield) {
                        // Icon, tint and the 16dp size are reapplied on every bind before the
                        // flags are read, so an icon dropped for a previous item is restored here.
                        closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_question_mark)
                        closeIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.IconWhite))
                        closeIconSize = 16.getDp().toFloat()
                        if (item.isRecommended) {
                            setChipBackgroundColorResource(R.color.TagRecommended)
                            text = "Рекомендуемый"
                            isVisible = true
                            isCloseIconVisible = true
                        } else {
                            if (isBestPrice) {
                                setChipBackgroundColorResource(R.color.TagCheapest)
                                text = "Самый дешёвый"
                                isVisible = true
                                // Only this branch clears the icon itself; the two branches after
                                // it just hide it, and the recommended branch is the only one that
                                // shows it.
                                closeIcon = null
                                isCloseIconVisible = false
                            }
                            if (isCheapestDirect) {
                                setChipBackgroundColorResource(R.color.TagCheapestDirect)
                                text = "Самый дешёвый прямой"
                                isVisible = true
                                isCloseIconVisible = false
                            }
                            if (isCheapestWithLayovers) {
                                setChipBackgroundColorResource(R.color.TagCheapestTransfer)
                                text = "Самый дешёвый с пересадкой"
                                isVisible = true
                                isCloseIconVisible = false
                            }
                        }
                    }
                }

                // A tap on the recommended tag shows its hint.
                holder.binding.shield.setOnClickListener(ToursGroupItemClickListener(item, holder, 2))

                // Coil starts a new request for this row's logo, replacing whatever image the
                // recycled view held.
                holder.binding.operatorLogo.load(item.operatorLogo)
                holder.binding.tvTourCost.text = item.cost

                with(holder.binding) {
                    // An empty miles string hides the discount text; any other value is shown as
                    // is.
                    if (item.milesString.isEmpty()) {
                        tvToursMilesDiscount.isGone = true
                    } else {
                        tvToursMilesDiscount.text = item.milesString
                        tvToursMilesDiscount.isVisible = true

                    }
                }

                with(holder.binding) {
                    val data = item.specialTermsOfPayment
                    // The order of checks means the block becomes visible only when the terms
                    // exist, lastDay is non-empty and at least one of percentage or amount is
                    // non-null and non-zero.
                    when {
                        data == null -> clSpecialTermsOfPayment.isGone = true
                        isNullOrZero(data.percentage) && isNullOrZero(data.amount) -> clSpecialTermsOfPayment.isGone =
                            true

                        data.lastDay.isNullOrEmpty() -> clSpecialTermsOfPayment.isGone =
                            true

                        else -> {
                            clSpecialTermsOfPayment.isVisible = true
                            // The date is parsed with the yyyy-MM-dd pattern, then the same
                            // formatter switches to dd MMMM and prints the day and full month name
                            // in the default locale. A parse failure is caught by runCatching and
                            // becomes an empty string, so the message still appears without a
                            // date.
                            if (isNotNullAndNotZero(data.percentage)) {
                                tvStopSubtitle.text = tvStopSubtitle.context.getString(
                                    R.string.order_special_terms_of_payment_percentage,
                                    "${data.percentage}",
                                    runCatching {
                                        SimpleDateFormat(
                                            "yyyy-MM-dd",
                                            Locale.getDefault()
                                        ).run {
                                            parse(data.lastDay)?.run {
                                                applyPattern("dd MMMM")
                                                format(this)
                                            }
                                        }
                                    }.getOrNull().orEmpty()
                                )
                            }
                            // When both percentage and amount are non-zero this assignment runs
                            // second and replaces the percentage text, so the amount wording is
                            // what the user sees.
                            if (isNotNullAndNotZero(data.amount)) {
                                tvStopSubtitle.text = tvStopSubtitle.context.getString(
                                    R.string.order_special_terms_of_payment_amount,
                                    "${data.amount}",
                                    runCatching {
                                        SimpleDateFormat(
                                            "yyyy-MM-dd",
                                            Locale.getDefault()
                                        ).run {
                                            parse(data.lastDay)?.run {
                                                applyPattern("dd MMMM")
                                                format(this)
                                            }
                                        }
                                    }.getOrNull().orEmpty()
                                )
                            }
                        }
                    }
                }

                // A tap on the special terms of payment shows the free cancellation hint.
                holder.binding.clSpecialTermsOfPayment.setOnClickListener(ToursGroupItemClickListener(item, holder, 1))

                val alerts = item.flightData?.alerts

                // A new alert adapter is created on every bind and attached before the visibility
                // check, so a recycled holder never keeps alerts from its previous item, even
                // while hidden.
                val alertsAdapter = AlertAdapter(
                    {},
                    holder.onClickAlertText,
                    0,
                    Int.MAX_VALUE
                )

                with(holder.binding.alertRecycler) {
                    adapter = alertsAdapter
                    // Without an item animator the alert list changes without change animations.
                    itemAnimator = null
                }

                when {
                    alerts.isNullOrEmpty() -> holder.binding.alertRecycler.isGone = true

                    else -> {
                        holder.binding.alertRecycler.isVisible = true
                        alertsAdapter.setItems(alerts)
                    }
                }

                // apply returns its non-null receiver, so the elvis branch after this block runs
                // only when flightData itself is null.
                item.flightData?.apply {
                    val flightHints = item.flightHints

                    // true only when both directions have a present but empty transfers description
                    val hasEmptyTransferDescriptions =
                        flightsTo?.summary?.transfersDescription?.isEmpty() == true &&
                                flightsFrom?.summary?.transfersDescription?.isEmpty() == true

                    when (type) {
                        // Shows both flight views and the details link and hides the empty and
                        // not-specified blocks. Both directions receive the same transfer flag and
                        // the same hints for their tags.
                        FlightType.FLIGHT -> {
                            holder.binding.flightTo.root.isVisible = true
                            holder.binding.flightFrom.root.isVisible = true
                            holder.binding.flightDetailsArraow.isVisible = true
                            holder.binding.flightDetails.isVisible = true

                            holder.binding.flightToEmpty.root.isGone = true
                            holder.binding.flightFromEmpty.root.isGone = true
                            holder.binding.blockNotSpecified.isGone = true

                            holder.setupFlight(
                                holder.binding.flightTo,
                                flightsTo,
                                hasEmptyTransferDescriptions
                            )

                            holder.setupFlight(
                                holder.binding.flightFrom,
                                flightsFrom,
                                hasEmptyTransferDescriptions
                            )

                            val binding = holder.binding.flightTo.cgTags
                            holder.setupTags(
                                binding,
                                flightsTo?.summary?.tags,
                                flightHints
                            )

                            val binding2 = holder.binding.flightFrom.cgTags
                            holder.setupTags(
                                binding2,
                                flightsFrom?.summary?.tags,
                                flightHints
                            )

                            // Runs after layout so both tag groups have measured heights; the
                            // shorter one gets the taller one's height. For heights 40 and 64 the
                            // target is 64, the first group is set to 64 and the second is left
                            // unchanged.
                            with(holder.binding.flightTo.cgTags) {
                                post {
                                    val h1 = this.measuredHeight
                                    val h2 = binding2.measuredHeight
                                    val targetHeight = maxOf(h1, h2)
                                    // The minimum with the maximum always equals h1, so the test
                                    // holds only when the first group is the shorter one; equal
                                    // heights change neither group.
                                    val h = minOf(h1, targetHeight)
                                    if (h < targetHeight) {
                                        val p1 = this.layoutParams
                                        p1.height = targetHeight
                                        this.layoutParams = p1
                                    }
                                    val h2_ = minOf(h2, targetHeight)
                                    if (h2_ < targetHeight) {
                                        val p1 = binding2.layoutParams
                                        p1.height = targetHeight
                                        binding2.layoutParams = p1
                                    }
                                }
                            }

                            // Baggage is filled only for directions whose summary has it.
                            flightsTo?.summary?.baggage?.let {
                                holder.setupBaggage(holder.binding.flightTo, it)
                            }

                            flightsFrom?.summary?.baggage?.let {
                                holder.setupBaggage(holder.binding.flightFrom, it)
                            }
                        }

                        // Shows the empty placeholders for both directions and hides every other
                        // block, including the details link, so no flight detail tap is offered.
                        FlightType.NONE -> {
                            holder.binding.flightToEmpty.root.isVisible = true
                            holder.binding.flightFromEmpty.root.isVisible = true
                            holder.binding.flightTo.root.isGone = true
                            holder.binding.flightFrom.root.isGone = true
                            holder.binding.flightDetailsArraow.isGone = true
                            holder.binding.flightDetails.isGone = true
                            holder.binding.blockNotSpecified.isGone = true

                            holder.setupFlightEmpty(
                                holder.binding.flightToEmpty,
                                flightsTo
                            )
                            holder.setupFlightEmpty(
                                holder.binding.flightFromEmpty,
                                flightsFrom
                            )
                        }

                        // Shows the not-specified block and the details link and hides the regular
                        // and empty flight views. The not-specified bindings get the same tag
                        // setup as regular flights.
                        FlightType.NOT_SPECIFIED -> {
                            holder.binding.blockNotSpecified.isVisible = true
                            holder.binding.flightDetailsArraow.isVisible = true
                            holder.binding.flightDetails.isVisible = true
                            holder.binding.flightTo.root.isGone = true
                            holder.binding.flightFrom.root.isGone = true
                            holder.binding.flightToEmpty.root.isGone = true
                            holder.binding.flightFromEmpty.root.isGone = true

                            holder.setupFlightNotSpecified(
                                holder.binding.flightToNotSpecified,
                                flightsTo
                            )
                            holder.setupFlightNotSpecified(
                                holder.binding.flightFromNotSpecified,
                                flightsFrom
                            )

                            val binding = holder.binding.flightToNotSpecified.cgTags
                            holder.setupTags(
                                binding,
                                flightsTo?.summary?.tags,
                                flightHints
                            )
                            val binding2 = holder.binding.flightFromNotSpecified.cgTags
                            holder.setupTags(
                                binding2,
                                flightsFrom?.summary?.tags,
                                flightHints
                            )

                            // Equalizes the two not-specified tag groups the same way as in the
                            // regular flight branch: the shorter group takes the taller one's
                            // measured height.
                            with(holder.binding.flightToNotSpecified.cgTags) {
                                post {
                                    val h1 = this.measuredHeight
                                    val h2 = binding2.measuredHeight
                                    val targetHeight = maxOf(h1, h2)
                                    val h = minOf(h1, targetHeight)
                                    if (h < targetHeight) {
                                        val p1 = this.layoutParams
                                        p1.height = targetHeight
                                        this.layoutParams = p1
                                    }
                                    val h2_ = minOf(h2, targetHeight)
                                    if (h2_ < targetHeight) {
                                        val p1 = binding2.layoutParams
                                        p1.height = targetHeight
                                        binding2.layoutParams = p1
                                    }
                                }
                            }

                            // As with regular flights, baggage is filled only for directions that
                            // provide it, using the not-specified setup.
                            flightsTo?.summary?.baggage?.let {
                                holder.setupBaggageNotSpecified(
                                    holder.binding.flightToNotSpecified,
                                    it
                                )
                            }

                            flightsFrom?.summary?.baggage?.let {
                                holder.setupBaggageNotSpecified(
                                    holder.binding.flightFromNotSpecified,
                                    it
                                )
                            }
                        }

                        // An offer whose flights the server could not tell shows no flight block.
                        FlightType.UNKNOWN -> {
                            // Hides the same seven views as the fallback for missing flight data
                            // below.
                            holder.binding.flightTo.root.isGone = true
                            holder.binding.flightFrom.root.isGone = true
                            holder.binding.flightToEmpty.root.isGone = true
                            holder.binding.flightFromEmpty.root.isGone = true
                            holder.binding.blockNotSpecified.isGone = true
                            holder.binding.flightDetailsArraow.isGone = true
                            holder.binding.flightDetails.isGone = true
                        }
                    }
                } ?: holder.binding.run {
                    // An offer without flight data shows no flight block either.
                    flightTo.root.isGone = true
                    // Mirrors the unknown flight type branch so a recycled card shows no flight
                    // views from its previous item.
                    flightFrom.root.isGone = true
                    flightToEmpty.root.isGone = true
                    flightFromEmpty.root.isGone = true
                    blockNotSpecified.isGone = true
                    flightDetailsArraow.isGone = true
                    flightDetails.isGone = true
                }

                // The nested features adapter is shared by the holder across binds, so its list is
                // emptied before the new features are added and the whole list is redrawn.
                with(holder.toursGroupFeaturesRvAdapter) {
                    featuresListModel.clear()
                    featuresListModel.addAll(item.features)
                    notifyDataSetChanged()
                }
                // The discount is handed to the banner on every bind, replacing what the recycled
                // view showed.
                holder.binding.bannerDiscount.setDiscount(item.discount)
            }
        }
    }

    /**
     * The reference is cleared only for the matching view, so a detach from another RecyclerView
     * cannot erase the current one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (attachedRv == recyclerView) {
            attachedRv = null
        }
    }
}
