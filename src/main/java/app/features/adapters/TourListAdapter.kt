/*
 * Binds a mixed RecyclerView list in which each entry's itemType picks one of two row layouts: a
 * bonus-miles row with nothing to bind, or a tour-group row. The tour-group row gets its
 * rule-driven content here: a badge chip, the price and miles lines, a special-payment-terms
 * block, an alert list, one of three flight layouts chosen by the flight type, a feature list and
 * a discount view. Each visual element is explicitly shown or hidden on every bind, because view
 * holders are recycled and would otherwise keep the state of an earlier item. The constructor
 * callbacks are only handed to the tour-group view holder, which the adapter then calls back for
 * its flight, tag, baggage and summary binding helpers.
 */
package app.features.adapters

import app.alerts.AlertAdapter
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talnotro.TalnoTroChecker
import app.tours.adapters.CollectionClickListener
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.reviews.dialogs.ReceiverBinding
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import app.compat.ColorResolver
import app.compat.DrawableResources
import flights.FlowLayoutAlignment
import imageloading.ImageLoaders
import imagerequest.ImageRequestBuilder
import list.ListItem
import app.serial.CallbackAdapter
import app.tracking.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The four callbacks are not called here; each tour-group view holder receives them when it is
 * created in onCreateViewHolder.
 */
class TourListAdapter(
    private val onTourItemClick: CallbackAdapter,
    private val onClickAlertButton: ReceiverBinding,
    private val onClickAlertText: ReceiverBinding,
    private val onClickFlightDetails: ReceiverBinding
) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * This list is the single source for getItemCount and getItemViewType, so a position is valid
     * only when it is below items.size. The itemType of each entry must be one of the values
     * onCreateViewHolder accepts.
     */
    private val items = ArrayList<ListItem>()
    /**
     * Holds the RecyclerView this adapter is attached to, or null while it is detached.
     */
    private var recyclerView: RecyclerView? = null
    override fun getItemCount(): Int = items.size

    /**
     * The view type is read straight from the item, so a type that onCreateViewHolder has no
     * branch for only fails later, when a holder is created for it.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * Keeps only the most recent RecyclerView; attaching to a second one replaces the stored
     * reference.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        // The reference is cleared only when the detaching view is the stored one, so detaching
        // from an older RecyclerView does not drop the current one.
        if (this.recyclerView === rv) {
            this.recyclerView = null
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the row
     * itself. Any view type other than the two handled ones throws an IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // bonus miles item
            6 -> TalnoTroClickListener(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_bonus_miles, parent, false)
            )

            // tour item
            3 -> TourGroupViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.tour_item_view, parent, false),
                onTourItemClick,
                onClickAlertButton,
                onClickAlertText,
                onClickFlightDetails
            )

            else -> error("view holder not create")
        }
    }

    /**
     * Only tour-group rows are bound; any other holder type falls through without changes.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The bonus-miles row has no per-item data, so it returns before items[position] is read
        // or cast.
        if (holder is TalnoTroClickListener) return
        if (holder is TourGroupViewHolder) {
            // The cast holds only if every entry that produces a tour-group holder is a
            // TourGroupItem; any other entry type throws ClassCastException here.
            val item = items[position] as TourGroupItem

            // Counts the tour items that come after this position, skipping other row types. For
            // example, with [tour, bonus, tour, tour] and position 0, the three later entries
            // contain two tour items, so the count is 2.
            val itemsAfter = items.drop(position + 1)
            val countAfterTourItem = itemsAfter.count { it is TourGroupItem }

            val tourGroupHolder = holder as TourGroupViewHolder
            // Listeners are set again on every bind so that a recycled holder's clicks always
            // refer to the item now at this position.
            tourGroupHolder.binding.tourContainer.setOnClickListener(
                CollectionClickListener(tourGroupHolder, item, countAfterTourItem, 4)
            )
            tourGroupHolder.binding.flightDetails.setOnClickListener(
                TourGroupClickListener(tourGroupHolder, item)
            )
            val isRecomended = item.isRecommended
            val isCheapestWithLayovers = item.isCheapestWithLayovers
            val isCheapestDirect = item.isCheapestDirect
            val isBestPrice = item.isBestPrice
            // The chip is configured only when at least one badge flag is set; otherwise it is
            // hidden in the else branch.
            if (isRecomended || isBestPrice || isCheapestDirect || isCheapestWithLayovers) {
                // The close icon, its tint and its 16 dp size are set first for every badge. The
                // non-recommended branches then hide the icon again.
                tourGroupHolder.binding.shield.closeIcon =
                    DrawableResources.getDrawable(
                        tourGroupHolder.binding.shield.context,
                        R.drawable.ic_chip_close
                    )
                tourGroupHolder.binding.shield.closeIconTint =
                    ColorStateList.valueOf(
                        ColorResolver.getColor(
                            tourGroupHolder.binding.shield.context,
                            R.color.gray_3c
                        )
                    )
                tourGroupHolder.binding.shield.closeIconSize =
                    ViewUtils.dpToPx(16)
                // The recommended badge takes priority: when it is set, the other three flags are
                // ignored and only this badge keeps its close icon visible.
                if (item.isRecommended) {
                    tourGroupHolder.binding.shield.setChipBackgroundColorResource(
                        R.color.green_614
                    )
                    tourGroupHolder.binding.shield.text = "Рекомендуемый"
                    tourGroupHolder.binding.shield.visibility = View.VISIBLE
                    tourGroupHolder.binding.shield.isCloseIconVisible = true
                } else {
                    // The three checks below are not exclusive and run in order, so the last true
                    // flag decides the color and text. For example, with best price and cheapest
                    // direct both true, the chip ends up violet with the cheapest-direct label.
                    if (isBestPrice) {
                        tourGroupHolder.binding.shield.setChipBackgroundColorResource(
                            R.color.yellow_200
                        )
                        tourGroupHolder.binding.shield.text = "Самый дешёвый"
                        tourGroupHolder.binding.shield.visibility = View.VISIBLE
                        // Only this branch removes the drawable itself; the later branches just
                        // hide the close icon, which leaves the drawable assigned earlier in
                        // place.
                        tourGroupHolder.binding.shield.closeIcon = null
                        tourGroupHolder.binding.shield.isCloseIconVisible = false
                    }
                    if (isCheapestDirect) {
                        tourGroupHolder.binding.shield.setChipBackgroundColorResource(
                            R.color.violet_cac
                        )
                        tourGroupHolder.binding.shield.text = "Самый дешёвый прямой"
                        tourGroupHolder.binding.shield.visibility = View.VISIBLE
                        tourGroupHolder.binding.shield.isCloseIconVisible = false
                    }
                    if (isCheapestWithLayovers) {
                        tourGroupHolder.binding.shield.setChipBackgroundColorResource(
                            R.color.orange_4a1
                        )
                        tourGroupHolder.binding.shield.text = "Самый дешёвый с пересадкой"
                        tourGroupHolder.binding.shield.visibility = View.VISIBLE
                        tourGroupHolder.binding.shield.isCloseIconVisible = false
                    }
                }

            } else {
                // Hiding the chip here keeps a recycled row from showing the badge of an earlier
                // item.
                tourGroupHolder.binding.shield.visibility = View.GONE
            }
            // The chip listener is attached even when the chip is hidden, so a hidden chip cannot
            // receive taps.
            tourGroupHolder.binding.shield.setOnClickListener(
                TourGroupClickListener(item, tourGroupHolder, 2)
            )
            // Loading is asynchronous: the request is queued and the image is delivered to the
            // logo view once it loads.
            ImageLoaders.imageLoader(tourGroupHolder.binding.operatorLogo.context).enqueue(
                ImageRequestBuilder(tourGroupHolder.binding.operatorLogo.context).apply {
                    data = item.operatorLogo
                    target(tourGroupHolder.binding.operatorLogo)
                }.build()
            )
            tourGroupHolder.binding.tvCost.text = item.cost
            val milesCost = item.milesString
            // A miles string with no characters hides the discount line; any other text is shown
            // as it is.
            if (milesCost.length == 0) {
                tourGroupHolder.binding.tvToursMilesDiscount.visibility = View.GONE
            } else {
                tourGroupHolder.binding.tvToursMilesDiscount.text = milesCost
                tourGroupHolder.binding.tvToursMilesDiscount.visibility = View.VISIBLE
            }
            val specialTermsOfPayment = item.specialTermsOfPayment
            tourGroupHolder.binding.apply {
                // The block is hidden in three cases: no terms at all, both percentage and amount
                // null or zero according to TalnoTroChecker, or no last day given.
                if (specialTermsOfPayment == null) {
                    clSpecialTermsOfPayment.visibility = View.GONE
                } else if (specialTermsOfPayment.percentage
                        .let { it == null || TalnoTroChecker.isZero(it) } &&
                    specialTermsOfPayment.amount
                        .let { it == null || TalnoTroChecker.isZero(it) }
                ) {
                    clSpecialTermsOfPayment.visibility = View.GONE
                } else {
                    // A last day is required because both labels below include it; without one the
                    // whole block stays hidden.
                    val lastDay = specialTermsOfPayment.lastDay
                    if (lastDay == null || lastDay.length == 0) {
                        clSpecialTermsOfPayment.visibility = View.GONE
                    } else {
                        clSpecialTermsOfPayment.visibility = View.VISIBLE
                        // When both percentage and amount are positive, both branches run and the
                        // amount label is written last, so it replaces the percentage label.
                        if (TalnoTroChecker.isPositive(specialTermsOfPayment.percentage)) {
                            // Starts as blank text so that a parse exception leaves blank text. A
                            // null parse result is set to null and then turned into blank text by
                            // the elvis operator below.
                            var formattedLastDay: String? = ""
                            try {
                                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val date = format.parse(lastDay)
                                if (date == null) {
                                    formattedLastDay = null
                                } else {
                                    // The same formatter is reused: it parses year-month-day
                                    // input, then switches its pattern to day plus full month
                                    // name, written in the device's default locale.
                                    format.applyPattern("dd MMMM")
                                    formattedLastDay = format.format(date)
                                }
                            } catch (e: Exception) {
                                // an unparseable date is shown as an empty string
                            }
                            tvSpecialTermsOfPayment.setText(
                                tvSpecialTermsOfPayment.context.getString(
                                    R.string.lbl_special_terms_of_payment_percentage,
                                    specialTermsOfPayment.percentage.toString(),
                                    formattedLastDay ?: ""
                                )
                            )
                        }
                        // Formats the last day in the same way as the percentage branch, but fills
                        // the amount string resource instead.
                        if (TalnoTroChecker.isPositive(specialTermsOfPayment.amount)) {
                            var formattedLastDay: String? = ""
                            try {
                                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val date = format.parse(lastDay)
                                if (date == null) {
                                    formattedLastDay = null
                                } else {
                                    format.applyPattern("dd MMMM")
                                    formattedLastDay = format.format(date)
                                }
                            } catch (e: Exception) {
                                // an unparseable date is shown as an empty string
                            }
                            tvSpecialTermsOfPayment.text =
                                tvSpecialTermsOfPayment.context.getString(
                                    R.string.lbl_special_terms_of_payment_amount,
                                    specialTermsOfPayment.amount.toString(),
                                    formattedLastDay ?: ""
                                )
                        }
                    }
                }
            }
            // This listener is attached whether or not the block is visible.
            tourGroupHolder.binding.clSpecialTermsOfPayment.setOnClickListener(
                TourGroupClickListener(item, tourGroupHolder, 1)
            )
            // A missing flightData gives null here, which hides the alert list below in the same
            // way as an empty list.
            val alerts = item.flightData?.getAlerts()
            // A new alert adapter is created on each bind, so alerts from a previously bound item
            // are never carried over.
            val alertAdapter = AlertAdapter(
                tourGroupHolder.onAlertButtonClick,
                tourGroupHolder.onAlertTextClick,
                0
            )
            tourGroupHolder.binding.alertRecycler.apply {
                adapter = alertAdapter
                // Turning the item animator off means replacing the adapter on every bind does not
                // animate the alert rows.
                itemAnimator = null
                // Items are assigned only when there are alerts to show; in the empty case the new
                // adapter simply stays empty and hidden.
                if (!alerts.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    alertAdapter.items = alerts
                } else {
                    visibility = View.GONE
                }
            }
            val offersFlight = item.flightData

            if (offersFlight != null) {
                val flightHints = item.flightHints
                // branches follow the order of the flight type constants
                when (offersFlight.type.ordinal) {
                    0 -> {
                        tourGroupHolder.binding.apply {

                            // Full itinerary: both detailed flight layouts and the details link
                            // are shown, and the empty and not-specified blocks are hidden.
                            flightTo.root.visibility = View.VISIBLE
                            flightFrom.root.visibility = View.VISIBLE
                            flightDetailsArraow.visibility = View.VISIBLE
                            flightDetails.visibility = View.VISIBLE
                            flightToEmpty.root.visibility = View.GONE
                            flightFromEmpty.root.visibility = View.GONE

                            blockNotSpecified.visibility = View.GONE

                            // true only when both directions have an empty transfers description
                            val withoutTransfers =
                                offersFlight.getFlightsTo()?.summary?.transfersDescription?.length == 0 &&
                                    offersFlight.getFlightsFrom()?.summary?.transfersDescription?.length == 0
                            // The same withoutTransfers flag is passed for both directions, so the
                            // outbound and return rows are laid out the same way.
                            tourGroupHolder.bindFlightSummary(
                                flightTo,
                                offersFlight.getFlightsTo(),
                                withoutTransfers
                            )
                            tourGroupHolder.bindFlightSummary(
                                flightFrom,
                                offersFlight.getFlightsFrom(),
                                withoutTransfers
                            )
                            tourGroupHolder.bindTags(
                                flightTo.cgTags,
                                offersFlight.getFlightsTo()?.summary?.tags,
                                flightHints
                            )
                            tourGroupHolder.bindTags(
                                flightFrom.cgTags,
                                offersFlight.getFlightsFrom()?.summary?.tags,
                                flightHints
                            )

                            // Runs after the next layout pass, when both tag groups have been
                            // measured, and passes both groups to FlowLayoutAlignment.
                            flightTo.cgTags.post(FlowLayoutAlignment(flightFrom.cgTags, flightTo.cgTags, 2))
                            val baggageTo=offersFlight.getFlightsTo()?.getSummary()?.getBaggage()
                            // Baggage is bound only when the summary provides it; otherwise the
                            // views keep whatever the holder's layout already had.
                            if (baggageTo!=null) {
                                tourGroupHolder.bindBaggage(
                                    flightTo,
                                    baggageTo
                                )
                            }
                            val baggageFrom=offersFlight.getFlightsFrom()?.getSummary()?.getBaggage()
                            if (baggageFrom != null) {
                                tourGroupHolder.bindBaggage(
                                    flightFrom,
                                    baggageFrom
                                )
                            }
                        }
                    }

                    // Only the compact empty layouts are shown, filled with common info for each
                    // direction; the details link and arrow are hidden, so this layout offers no
                    // flight details.
                    1 -> {
                        tourGroupHolder.binding.apply {

                            flightToEmpty.root.visibility = View.VISIBLE
                            flightFromEmpty.root.visibility = View.VISIBLE
                            flightTo.root.visibility = View.GONE
                            flightFrom.root.visibility = View.GONE
                            flightDetailsArraow.visibility = View.GONE
                            flightDetails.visibility = View.GONE
                            blockNotSpecified.visibility = View.GONE
                            // bindCommonInfo is called on the view holder class itself, not on the
                            // holder instance, unlike the other helpers.
                            TourGroupViewHolder.bindCommonInfo(flightToEmpty, offersFlight.getFlightsTo())
                            TourGroupViewHolder.bindCommonInfo(
                                flightFromEmpty,
                                offersFlight.getFlightsFrom()
                            )
                        }
                    }

                    // The not-specified block takes over. Its summaries use the fallback binder,
                    // and the details link and arrow stay visible.
                    2 -> {
                        tourGroupHolder.binding.apply {
                            blockNotSpecified.visibility = View.VISIBLE
                            flightDetailsArraow.visibility = View.VISIBLE
                            flightDetails.visibility = View.VISIBLE
                            flightTo.root.visibility = View.GONE
                            flightFrom.root.visibility = View.GONE
                            flightToEmpty.root.visibility = View.GONE
                            flightFromEmpty.root.visibility = View.GONE

                            // These calls use the flightsTo and flightsFrom properties, while the
                            // first branch calls getFlightsTo and getFlightsFrom.
                            tourGroupHolder.bindFlightSummaryWithFallback(flightToNotSpecified, offersFlight.flightsTo)
                            tourGroupHolder.bindFlightSummaryWithFallback(flightFromNotSpecified, offersFlight.flightsFrom)

                            tourGroupHolder.bindTags(flightToNotSpecified.cgTags, offersFlight.flightsTo?.summary?.tags, flightHints)
                            tourGroupHolder.bindTags(flightFromNotSpecified.cgTags, offersFlight.flightsFrom?.summary?.tags, flightHints)
                            // Aligns the two tag groups inside the not-specified block once layout
                            // has run, in the same way as in the first branch.
                            flightToNotSpecified.cgTags.post(FlowLayoutAlignment(flightFromNotSpecified.cgTags, flightToNotSpecified.cgTags, 2))
                            // Baggage details are bound only for a direction whose summary
                            // contains baggage.
                            offersFlight.flightsTo?.summary?.baggage?.let {
                                tourGroupHolder.bindBaggageDetails(flightToNotSpecified, it)
                            }
                            offersFlight.flightsFrom?.summary?.baggage?.let {
                                tourGroupHolder.bindBaggageDetails(flightFromNotSpecified, it)
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // Without flight data, every flight layout and the details link are hidden, so
                // nothing from a recycled item remains visible.
                tourGroupHolder.binding.apply {
                    flightTo.root.visibility = View.GONE
                    flightFrom.root.visibility = View.GONE
                    flightToEmpty.root.visibility = View.GONE
                    flightFromEmpty.root.visibility = View.GONE
                    flightDetailsArraow.visibility = View.GONE
                    flightDetails.visibility = View.GONE
                    blockNotSpecified.visibility = View.GONE
                }
            }
            // The holder's feature adapter is reused: it is emptied, refilled with this item's
            // features and then told that its items changed.
            tourGroupHolder.adapter.items.clear()
            tourGroupHolder.adapter.items
                .addAll(item.features)
            tourGroupHolder.adapter.notifyItemsChanged()
            // The discount is passed as it is; how a missing or zero discount is shown depends on
            // the discount view.
            tourGroupHolder.binding.discountView.setDiscount(item.discount)
        }
    }
}
