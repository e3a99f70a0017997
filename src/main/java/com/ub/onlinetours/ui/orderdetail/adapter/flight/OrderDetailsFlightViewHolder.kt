/*
 * Binds one flight entry of the order details list. Its binding holds a title, an alert list, a
 * details button and an outbound and a return flight block, each in a regular, an empty and a
 * not-specified variant. bindFlight inflates the layout and resolves every child, and the holder's
 * setup methods then fill a given block from flight, baggage and tag models. These methods only
 * write texts, colors and the visibility of views inside a block; none of them switches between
 * the variants. Airline logos load asynchronously through Coil, and each tag chip gets a click
 * action that carries the popup hint list.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.flight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.ub.onlinetours.di.services.api.models.response.HintItem
import labels.LabelChipFactory
import ui.orderdetail.flights.FlightTagClickAction
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightBinding
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.databinding.ItemOrderDetailsFlightBinding
import com.ub.onlinetours.ui.orderdetail.model.FlightTagsModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsBaggageModel
import com.ub.onlinetours.ui.orderdetail.model.FlightsCommonModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.flowlayout.FlowLayout
import androidx.viewbinding.ViewBindings

class OrderDetailsFlightViewHolder(
    val binding: ItemOrderDetailsFlightBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        parent: ViewGroup
    ) : this(
        parent.bindFlight()
    )

    /**
     * Resolves a color resource against the item's context; a null resource falls back to
     * TextPrimary, so models without a text color render in the primary text color.
     */
    fun getColor(@ColorRes color: Int?) =
        ContextCompat.getColor(binding.rootView.context, color ?: R.color.TextPrimary)

    fun setupBaggage(binding: BlockFlightBinding, baggage: FlightsBaggageModel) = with(binding) {
        // The main baggage line hides only when the weight is flagged empty and both baggage kinds
        // share the same availability; for example, an empty weight with differing availabilities
        // keeps it shown.
        this.baggage.isGone =
            baggage.isBaggageWeightEmpty && baggage.baggage.availability == baggage.handBaggage.availability
        this.baggage.text = baggage.baggage.weight
        this.baggage.setTextColor(getColor(baggage.baggage.colorText))
        this.additionalBaggage.text = baggage.handBaggage.weight
        this.additionalBaggage.setTextColor(getColor(baggage.handBaggage.colorText))
    }

    /**
     * Applies the same visibility, text and color rules as setupBaggage to a not-specified flight
     * block.
     */
    fun setupBaggageNotSpecified(binding: BlockFlightBinding, baggage: FlightsBaggageModel) =
        with(binding) {
            this.baggage.isGone =
                baggage.isBaggageWeightEmpty && baggage.baggage.availability == baggage.handBaggage.availability
            this.baggage.text = baggage.baggage.weight
            this.baggage.setTextColor(getColor(baggage.baggage.colorText))
            this.additionalBaggage.text = baggage.handBaggage.weight
            this.additionalBaggage.setTextColor(getColor(baggage.handBaggage.colorText))
        }

    /**
     * Fills a flight block from the model's summary; hideT alone decides whether the transfers
     * description shows, whatever its text.
     */
    fun setupFlight(binding: BlockFlightBinding, model: FlightsCommonModel?, hideT: Boolean) =
        with(binding) {
            val iconList = model?.airlineLogos
            iconList.setupIcon(iconBlock, icon, iconTwoBlock, iconTwo, iconThreeBlock, iconThree)
            flight.text = model?.header
            val summary = model?.summary
            // With no summary, the text views keep whatever a previous bind left in them, since
            // nothing is cleared here.
            if (summary != null) {
                time.isVisible = summary.travelTime.isNotEmpty()
                time.text = summary.travelTime
                dateTo.text = summary.departureDate
                timeTo.text = summary.departureTime
                // The departure place falls back from airport to city to country: an empty airport
                // with a city of Rome shows Rome, and when both are empty the country shows, even
                // if it is empty too.
                noneTo.text = summary.departureAirport.takeIf { it.isNotEmpty() }
                    ?: summary.departureCityName.takeIf { it.isNotEmpty() }
                            ?: summary.departureCountryName
                dateFrom.text = summary.arrivalDate
                timeFrom.text = summary.arrivalTime
                noneFrom.text = summary.arrivalAirport.takeIf { it.isNotEmpty() }
                    ?: summary.arrivalCityName.takeIf { it.isNotEmpty() }
                            ?: summary.arrivalCountryName
                straight.text = summary.flightsTransfers
                transfersDescription.text = summary.transfersDescription
            }
            if (hideT) {
                transfersDescription.isGone = true
            } else {
                transfersDescription.isVisible = true
            }
            // The arrival date turns TextError only when the flag is true; a null model, a null
            // summary or a false flag gives TextDisable.
            dateFrom.setTextColor(
                if (model?.summary?.arrivalDateIsAnotherDay == true) {
                    getColor(R.color.TextError)
                } else {
                    getColor(R.color.TextDisable)
                }
            )
        }

    /**
     * Works like setupFlight, but each time and date falls back to its range value when the exact
     * one is empty, and the transfers description shows only when it has text.
     */
    fun setupFlightNotSpecified(binding: BlockFlightBinding, model: FlightsCommonModel?) =
        with(binding) {
            val iconList = model?.airlineLogos
            iconList.setupIcon(iconBlock, icon, iconTwoBlock, iconTwo, iconThreeBlock, iconThree)
            flight.text = model?.header
            val summary = model?.summary
            if (summary != null) {
                // For example, an empty travelTime with a range set shows the range; when both are
                // empty the time view hides.
                val travelTime =
                    summary.travelTime.takeIf { it.isNotEmpty() } ?: summary.travelTimeRange
                time.isVisible = travelTime.isNotEmpty()
                time.text = travelTime
                dateTo.text = summary.departureDate.takeIf { it.isNotEmpty() }
                    ?: summary.departureDateRange
                timeTo.text = summary.departureTime.takeIf { it.isNotEmpty() }
                    ?: summary.departureTimeRange
                noneTo.text = summary.departureAirport.takeIf { it.isNotEmpty() }
                    ?: summary.departureCityName.takeIf { it.isNotEmpty() }
                            ?: summary.departureCountryName
                dateFrom.text = summary.arrivalDate.takeIf { it.isNotEmpty() }
                    ?: summary.arrivalDateRange
                timeFrom.text = summary.arrivalTime.takeIf { it.isNotEmpty() }
                    ?: summary.arrivalTimeRange
                noneFrom.text = summary.arrivalAirport.takeIf { it.isNotEmpty() }
                    ?: summary.arrivalCityName.takeIf { it.isNotEmpty() }
                            ?: summary.arrivalCountryName
                straight.text = summary.flightsTransfers
                transfersDescription.text = summary.transfersDescription
                // Visibility is set only inside the summary branch, so without a summary it stays
                // as previously bound.
                transfersDescription.isVisible = summary.transfersDescription.isNotEmpty()
            }
            dateFrom.setTextColor(
                if (model?.summary?.arrivalDateIsAnotherDay == true) {
                    getColor(R.color.TextError)
                } else {
                    getColor(R.color.TextDisable)
                }
            )
        }

    /**
     * Rebuilds the tag chips from scratch: existing chips are removed first so that rebinding a
     * recycled holder never duplicates them, and a null or empty list also hides the layout.
     */
    fun setupTags(tags: FlowLayout, list: List<FlightTagsModel>?, popup: List<*>?) {
        if (list.isNullOrEmpty()) {
            tags.removeAllViews()
            tags.isVisible = false
        } else {
            tags.isVisible = true
            tags.removeAllViews()
            list.forEach { item ->
                val chip = LabelChipFactory.configureChip(
                    tags.context,
                    item.text,
                    Utils.getHexColor(
                        tags.context,
                        item.style.backgroundColorRes
                    ),
                    Utils.getHexColor(
                        tags.context,
                        item.style.textColorRes
                    ),
                    if (item.key.isNotEmpty()) {
                        // Only tags with a non-empty key get the question-mark icon; the others
                        // get no icon.
                        R.drawable.ic_question_mark
                    } else {
                        null
                    },
                    // A chip click shows the hint of the popup list whose key is the tag's, over
                    // the tags layout.
                    FlightTagClickAction(item, popup?.filterIsInstance<HintItem>(), tags, this, 0)
                )
                tags.addView(chip)
            }
        }
    }

    companion object {

        /**
         * Writes header, departure, arrival and date into the city block's four text views in
         * exactly this pairing; it sits in the companion because it uses no holder state.
         */
        fun setupFlightEmpty(binding: BlockFlightCityBinding, model: FlightsCommonModel?) =
            with(binding) {
                departureCityName.text = model?.header
                arrivalCityName.text = model?.departure
                arrivalAirportName.text = model?.arrival
                departureAirportName.text = model?.date
            }

        /**
         * Loads up to three logo URLs into the three icon slots and makes each used slot's frame
         * visible; entries past index 2 are ignored, and a null list does nothing.
         */
        fun List<String>?.setupIcon(
            iconOne: FrameLayout, icon: ImageView, iconTwo: FrameLayout,
            icon2: ImageView, iconThree: FrameLayout, icon3: ImageView
        ) {
            this?.forEachIndexed { index, string ->
                if (index == 0) {
                    iconOne.isVisible = true
                    // Each request is enqueued on Coil's shared image loader, so the image arrives
                    // asynchronously and is cropped to a circle.
                    Coil.imageLoader(icon.context).enqueue(ImageRequest.Builder(icon.context)
                        .data(string).target(icon).transformations(CircleCropTransformation())
                        .build())
                }
                if (index == 1) {
                    iconTwo.isVisible = true
                    Coil.imageLoader(icon2.context).enqueue(ImageRequest.Builder(icon2.context)
                        .data(string).target(icon2).transformations(CircleCropTransformation())
                        .build())

                }
                if (index == 2) {
                    iconThree.isVisible = true
                    Coil.imageLoader(icon3.context).enqueue(ImageRequest.Builder(icon3.context)
                        .data(string).target(icon3).transformations(CircleCropTransformation())
                        .build())
                }
            }
        }
    }
}

/**
 * Inflates item_order_details_flight without attaching it to the parent and resolves every child
 * it needs, throwing with the resource name of the first one that is missing.
 */
fun ViewGroup.bindFlight(): ItemOrderDetailsFlightBinding {
    val rootView =
        LayoutInflater.from(context).inflate(R.layout.item_order_details_flight, this, false)

    fun missing(id: Int): Nothing = throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
    )

    val alertRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.alert_recycler)
        ?: missing(R.id.alert_recycler)
    val blockNotSpecified =
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.block_not_specified)
            ?: missing(R.id.block_not_specified)
    val detailsFlightButton =
        ViewBindings.findChildViewById<OLTButton>(rootView, R.id.details_flight_button)
            ?: missing(R.id.details_flight_button)
    // Included blocks are found by ID and then bound with their own binding classes.
    val flightFrom = BlockFlightBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.flight_from)
            ?: missing(R.id.flight_from)
    )
    val flightFromEmpty = BlockFlightCityBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.flight_from_empty)
            ?: missing(R.id.flight_from_empty)
    )
    // The "not specified" blocks use a different layout of the flight block
    val flightFromNotSpecified = BlockFlightBinding.`bind$1`(
        ViewBindings.findChildViewById<View>(rootView, R.id.flight_from_not_specified)
            ?: missing(R.id.flight_from_not_specified)
    )
    val flightTo = BlockFlightBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.flight_to)
            ?: missing(R.id.flight_to)
    )
    val flightToEmpty = BlockFlightCityBinding.bind(
        ViewBindings.findChildViewById<View>(rootView, R.id.flight_to_empty)
            ?: missing(R.id.flight_to_empty)
    )
    val flightToNotSpecified = BlockFlightBinding.`bind$1`(
        ViewBindings.findChildViewById<View>(rootView, R.id.flight_to_not_specified)
            ?: missing(R.id.flight_to_not_specified)
    )
    val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title)
        ?: missing(R.id.title)
    // Requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException.
    val viewBinding = ItemOrderDetailsFlightBinding(
        rootView as LinearLayout,
        alertRecycler,
        blockNotSpecified,
        detailsFlightButton,
        flightFrom,
        flightFromEmpty,
        flightFromNotSpecified,
        flightTo,
        flightToEmpty,
        flightToNotSpecified,
        title
    )
    return viewBinding
}
