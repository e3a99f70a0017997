/*
 * A RecyclerView adapter that draws a flight-details screen as one list: a summary card with
 * hotel, visa, features and room, then per-flight header rows, flight segment rows and baggage
 * rows. getItemViewType maps each FlightDetailsUiModel subtype to a layout id, and
 * onCreateViewHolder switches on that same id to build the matching holder. onBindViewHolder then
 * picks a branch by holder class and casts the item back to the paired subtype. The summary branch
 * also reads the mutable currentHotel and currentTour fields at bind time, so changes to them
 * appear only when the summary row is bound again. The four constructor callbacks are attached to
 * clickable parts during binding.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.ub.onlinetours.utils.DpUtils
import com.ub.onlinetours.utils.replacements.replaceTextInEnd
import com.skydoves.balloon.Balloon
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.databinding.BlockTransferBinding
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.databinding.ItemSummaryBinding
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.orderdetail.model.FlightDetailsUiModel
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.ui.toursgroup.adapters.SummaryFeaturesRvAdapter
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.setTextWithStars

/**
 * onClickAlertText is wired to the phone text of baggage rows, onHotelClick receives currentHotel
 * as it was at bind time, onRoomClick receives the RoomDetails of currentTour, and
 * onClickSummaryText is handed to the feature list adapter.
 */
class DetailsFlightAdapter(
    val onClickAlertText: () -> Unit,
    val onHotelClick: (Any?) -> Unit,
    val onRoomClick: (Any) -> Unit,
    val onClickSummaryText: () -> Unit,
) : BaseListAdapter() {

    /**
     * Read only when the summary row is bound and captured into its click listener, so it must be
     * set before that bind; it may stay null, in which case onHotelClick gets null.
     */
    var currentHotel: HotelOverviewViewModel? = null
    /**
     * Supplies roomDetails and title for the room block of the summary card; null means neither is
     * available.
     */
    var currentTour: TourListCard? = null

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can switch on the same
     * constants; any other FlightDetailsUiModel subtype makes error throw IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        // The cast throws ClassCastException if the list holds an item that is not a
        // FlightDetailsUiModel.
        val item = getItem(position) as FlightDetailsUiModel

        return when (item) {
            is FlightDetailsUiModel.Summary -> R.layout.item_summary
            is FlightDetailsUiModel.HeaderFlight -> R.layout.item_details_flight_header
            is FlightDetailsUiModel.FlightDetailsData -> R.layout.item_details_flight
            is FlightDetailsUiModel.Baggage -> R.layout.item_details_flight_baggage
            else -> error("view type not found")
        }
    }

    /**
     * viewType is always one of the four layout ids returned by getItemViewType. The summary
     * holder gets an inflated ItemSummaryBinding plus two callbacks, while the other holders are
     * built from the parent alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_summary -> DetailsFlightSummaryViewHolder(
                ItemSummaryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onHotelClick,
                onRoomClick
            )

            R.layout.item_details_flight_header -> DetailsFlightHeaderViewHolder(parent)

            R.layout.item_details_flight -> DetailsFlightViewHolder(parent)

            R.layout.item_details_flight_baggage -> DetailsFlightBaggageViewHolder(parent)

            else -> error("view holder not create")
        }
    }

    /**
     * Each branch casts getItem(position) to the subtype that getItemViewType paired with that
     * holder's layout, so the two mappings must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailsFlightSummaryViewHolder -> {
                val item = getItem(position) as FlightDetailsUiModel.Summary
                // Snapshots of the adapter fields at bind time; the hotel value is the one later
                // passed by the info block click.
                val hotel = currentHotel
                val tour = currentTour

                holder.binding.apply {
                    val summary = item.tourSummaryDialogModel

                    summaryTitle.text = summary.summaryTitle

                    // A null hotel name becomes an empty string, and the stars are placed at the
                    // start of the text.
                    tvHotelName.setTextWithStars(
                        summary.hotelName.orEmpty(), summary.hotelStars, RatingPlacement.START
                    )

                    tvHotelInfoText.text = summary.hotelRegions

                    val visa = summary.visa
                    // With no visa, or a visa without a title, the shield is hidden and any
                    // balloon left from an earlier bind of this recycled holder is dismissed and
                    // dropped.
                    if (visa?.title == null) {
                        visaShield.isVisible = false
                        holder.visaBalloon?.dismiss()
                        holder.visaBalloon = null
                    } else {
                        visaShield.isVisible = true
                        titleVisa.text = visa.title
                        // shows the visa hint above the shield
                        visaShield.setOnClickListener {
                            // Dismissing the previous balloon first keeps repeated taps from
                            // stacking popups; the new one is stored on the holder so a later bind
                            // or tap can dismiss it.
                            holder.visaBalloon?.dismiss()
                            holder.visaBalloon = Balloon.Builder(root.context)
                                .setText(visa.text.orEmpty())
                                .setTextColorResource(R.color.TextPrimary)
                                .setTextSize(12F)
                                .setDismissWhenClicked(true)
                                .build()
                                .also {
                                    it.showAlignTop(visaShield)
                                }
                        }
                    }
                    // Coil loads the hotel photo asynchronously with 8 dp rounded corners,
                    // converted to pixels first; the shimmer drawable shows while loading and the
                    // no-photo drawable on failure.
                    ivHotelImage.context.imageLoader.enqueue(
                        ImageRequest.Builder(ivHotelImage.context).data(summary.hotelPhoto)
                            .target(ivHotelImage)
                            .transformations(
                                RoundedCornersTransformation(DpUtils.dpToPx(ivHotelImage.context, 8))
                            )
                            .placeholder(R.drawable.shimmer_background)
                            .error(R.drawable.no_photo_placeholder_mini)
                            .build()
                    )

                    // A fresh feature adapter is created on every bind and replaces the previous
                    // one on the RecyclerView.
                    val summaryAdapter = SummaryFeaturesRvAdapter(onClickSummaryText)
                    rvSummaryFeatures.adapter = summaryAdapter

                    val details = summary.details
                    // Null or empty details hide the feature list; otherwise it is shown and
                    // filled.
                    if (!details.isNullOrEmpty()) {
                        rvSummaryFeatures.isVisible = true
                        summaryAdapter.setLists(details)
                    } else {
                        rvSummaryFeatures.isVisible = false
                    }

                    val roomDetails: RoomDetails? = tour?.roomDetails
                    val roomDescription: String? = tour?.title

                    //if "room info block" is empty
                    if (roomDetails == null && roomDescription?.isEmpty() == true) {
                        roomInfoBlock.isVisible = false
                        divider16.isVisible = false
                    } else {
                        roomInfoBlock.isVisible = true
                        divider16.isVisible = true
                        //if roomDetails exist
                        if (roomDetails != null) {
                            // Room details make the block act as a link: the arrow shows and a tap
                            // sends these details to onRoomClick.
                            arrow.isVisible = true
                            tourName.text = roomDetails.title
                            // An empty feature list hides the description; otherwise features are
                            // joined with " · ", e.g. [Sea view, Balcony] becomes "Sea view ·
                            // Balcony".
                            if (roomDetails.mainFeatures?.isEmpty() == true) {
                                description.isVisible = false
                            } else {
                                description.text = roomDetails.mainFeatures?.joinToString(" · ")
                                description.isVisible = true
                            }
                            roomInfoBlock.setOnClickListener {
                                onRoomClick(roomDetails)
                            }
                        } else {
                            //if no data  for roomDetails
                            tourName.text = roomDescription
                            // Without room details the tour title is shown on its own, with no
                            // arrow and no description.
                            arrow.isVisible = false
                            description.isVisible = false
                        }
                    }

                    // The listener sends the hotel value captured at this bind, which may be null.
                    infoBlockSummary.setOnClickListener {
                        onHotelClick(hotel)
                    }
                }
            }

            is DetailsFlightHeaderViewHolder -> {
                val item = getItem(position) as FlightDetailsUiModel.HeaderFlight

                holder.binding.apply {
                    // Only logos at indices 0, 1 and 2 are drawn, into iconFavorite,
                    // shieldWeRecommended and image, and each index also makes its own container
                    // visible; further logos are ignored and a null list draws nothing.
                    val logos = item.airlineLogos
                    // The binding field is cast to ImageView, which throws ClassCastException if
                    // the layout view is of another type.
                    val secondLogo = shieldWeRecommended as ImageView
                    logos?.forEachIndexed { index, urlImage ->

                        if (index == 0) {
                            reviewInfo.isVisible = true
                            iconFavorite.context.imageLoader.enqueue(
                                ImageRequest.Builder(iconFavorite.context).data(urlImage)
                                    .target(iconFavorite)
                                    .transformations(
                                        CircleCropTransformation()
                                    ).build()
                            )
                        }

                        if (index == 1) {
                            tags.isVisible = true
                            secondLogo.context.imageLoader.enqueue(
                                ImageRequest.Builder(secondLogo.context).data(urlImage)
                                    .target(secondLogo)
                                    .transformations(
                                        CircleCropTransformation()
                                    ).build()
                            )
                        }

                        if (index == 2) {
                            shieldPremium.isVisible = true
                            image.context.imageLoader.enqueue(
                                ImageRequest.Builder(image.context).data(urlImage)
                                    .target(image)
                                    .transformations(
                                        CircleCropTransformation()
                                    ).build()
                            )
                        }
                    }

                    hotelName.text = item.flightTitle
                    location.text = item.header

                    // Only the first header shows the flight title, and only when it is non-empty,
                    // and it gets rounded top corners; later headers hide the title and use the
                    // flat neutral colour, matching the rounded bottom given to the last baggage
                    // row.
                    if (item.firstItem) {
                        hotelName.isVisible = !item.flightTitle.isNullOrEmpty()
                        rating.setBackgroundResource(R.drawable.bg_rounded_neutral_top_20dp)
                    } else {
                        hotelName.isVisible = false
                        rating.setBackgroundColor(
                            ContextCompat.getColor(
                                rootView.context,
                                R.color.BackgroundNeutral100
                            )
                        )
                    }
                }
            }

            is DetailsFlightViewHolder -> {
                val item = getItem(position) as FlightDetailsUiModel.FlightDetailsData
                val binding = holder.binding
                // Nested bindings are reached through casts of binding fields; each cast throws
                // ClassCastException if the field holds another type.
                val flightBinding = binding.ivBanner as ItemFlightBinding
                val blockTransfer = flightBinding.blockTransfer as BlockTransferBinding

                val transferObject = item.flightToDetails.transfer
                // A segment without a transfer hides the whole transfer block.
                if (transferObject == null) {
                    blockTransfer.rootView.isVisible = false
                } else {

                    // The exact transfer time is preferred and the range is the fallback when it
                    // is empty. For example, time "" with range "2–3 h" and city "Istanbul" gives
                    // "2–3 h · Istanbul"; if both are empty, only the city is shown.
                    var transferTimeRange = transferObject.transferTime

                    if (transferTimeRange.isEmpty()) transferTimeRange =
                        transferObject.transferTimeRange

                    blockTransfer.rootView.isVisible = true
                    blockTransfer.time.text = buildString {
                        val dotString = " · "
                        if (transferTimeRange.isNotEmpty()) {
                            append(transferTimeRange)
                            append(dotString)
                        }
                        append(transferObject.transferCityName)
                    }
                }

                // This block runs only while the holder's TransferAdapter list is empty; it then
                // installs a fresh TransferAdapter(0) on the transfer recycler and fills it from
                // the transfer tags.
                if (holder.transferAdapter.transfer.isEmpty()) {
                    holder.transferAdapter = TransferAdapter(0)
                    blockTransfer.transferRecycler.adapter = holder.transferAdapter

                    val transferObjectTags = transferObject?.tags

                    // An empty tag list hides the recycler; otherwise the tags replace the
                    // adapter's list.
                    if (transferObjectTags?.isEmpty() == true) {
                        blockTransfer.transferRecycler.isVisible = false
                    } else {
                        blockTransfer.transferRecycler.isVisible = true
                        if (transferObjectTags != null) {
                            holder.transferAdapter.transfer.apply {
                                clear()
                                addAll(transferObjectTags)
                            }
                            // The whole list was replaced, so the adapter is refreshed as a whole
                            // rather than per item.
                            holder.transferAdapter.notifyDataSetChanged()
                        }
                    }

                }

                item.flightToDetails.apply {
                    // Fields of this toolbar binding are reused as flight-time cells: textBlock
                    // holds travel time, back and rightIcon hold departure date and time, and
                    // subtitle and title hold arrival date and time. The travel time falls back to
                    // its range when empty.
                    val blockFlightTime = flightBinding.blockFlightTime as ViewToolbarBinding

                    (blockFlightTime.textBlock as TextView).text =
                        travelTime.ifEmpty { travelTimeRange }

                    binding.rootView.apply {

                        // Joins airline name, code, flight type and service class with " · ",
                        // skipping empty parts, e.g. "Aero · SU100 · Direct · Economy".
                        val stringBuilder = buildString {

                            val dotString = " · "

                            if (airlineName.isNotEmpty()) {
                                append(airlineName)
                                append(dotString)
                            }
                            if (code.isNotEmpty()) {
                                append(code)
                                append(dotString)
                            }
                            if (flightType.text.isNotEmpty()) {
                                append(flightType.text)
                                append(dotString)
                            }

                            if (serviceClass.text.isNotEmpty()) {
                                append(serviceClass.text)
                            }
                        }

                        val spannable = SpannableString(stringBuilder)

                        // Both colours are resource ids resolved through ContextCompat.getColor.
                        // indexOf finds the first match in the whole line, so the colour lands on
                        // the first occurrence of that text; -1 means no match and no span is set.
                        val flightTypeColor = flightType.style.colorText
                        val serviceClassColor = serviceClass.style.colorText
                        val flightTypeTextStartIndex =
                            stringBuilder.indexOf(flightType.text)
                        val flightTypeTextEndIndex =
                            flightTypeTextStartIndex + flightType.text.length

                        if (flightTypeTextStartIndex != -1) {
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context, flightTypeColor
                                    )
                                ),
                                flightTypeTextStartIndex,
                                flightTypeTextEndIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Located the same way as the flight type, so the service class colour
                        // also covers its first occurrence in the line.
                        val serviceClassTextStartIndex =
                            stringBuilder.indexOf(serviceClass.text)
                        val serviceClassTextEndIndex =
                            serviceClassTextStartIndex + serviceClass.text.length

                        if (serviceClassTextStartIndex != -1) {
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        serviceClassColor
                                    )
                                ),
                                serviceClassTextStartIndex,
                                serviceClassTextEndIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        (flightBinding.infoText as TextView).text = spannable

                    }
                    // Departure date and time each fall back to their range value when the exact
                    // value is empty.
                    blockFlightTime.apply {
                        if (departureDate.isEmpty()) {
                            (back as TextView).text = departureDateRange
                        } else {
                            (back as TextView).text = departureDate
                        }
                        if (departureTime.isEmpty()) {
                            (rightIcon as TextView).text = departureTimeRange
                        } else {
                            (rightIcon as TextView).text = departureTime
                        }
                    }
                    val blockFlightCity = flightBinding.blockFlightCity as BlockFlightCityBinding
                    // If any of city, airport name or IATA code is present, the airport line shows
                    // "name · IATA", or just the IATA code when the name is empty, e.g. "IST".
                    // Otherwise the airport line is hidden and the country name takes the city
                    // slot.
                    if (departureCityName.isNotEmpty() || departureAirportName.isNotEmpty() || departureAirportIata.isNotEmpty()) {
                        blockFlightCity.departureAirportName.isVisible = true
                        blockFlightCity.departureAirportName.text = buildString {
                            val dotString = " · "
                            if (departureAirportName.isNotEmpty()) {
                                append(departureAirportName)
                                append(dotString)
                            }
                            append(departureAirportIata)
                        }
                        blockFlightCity.departureCityName.text = departureCityName
                    } else {
                        blockFlightCity.departureAirportName.isVisible = false
                        blockFlightCity.departureCityName.text = departureCountryName
                    }
                    blockFlightTime.apply {

                        // Arrival date and time follow the same exact-or-range fallback as
                        // departure.
                        if (arrivalDate.isEmpty()) {
                            subtitle.text = arrivalDateRange
                        } else {
                            subtitle.text = arrivalDate
                        }

                        if (arrivalTime.isEmpty()) {
                            title.text = arrivalTimeRange
                        } else {
                            title.text = arrivalTime
                        }
                    }

                    // Same rule as departure: any arrival city, airport or IATA value shows the
                    // airport line, otherwise the country name replaces the city.
                    if (arrivalCityName.isNotEmpty() || arrivalAirportName.isNotEmpty() || arrivalAirportIata.isNotEmpty()) {

                        blockFlightCity.arrivalAirportName.isVisible = true

                        blockFlightCity.arrivalAirportName.text = buildString {
                            val dotString = " · "
                            if (arrivalAirportName.isNotEmpty()) {
                                append(arrivalAirportName)
                                append(dotString)
                            }
                            append(arrivalAirportIata)
                        }

                        blockFlightCity.arrivalCityName.text = arrivalCityName
                    } else {
                        blockFlightCity.arrivalAirportName.isVisible = false
                        blockFlightCity.arrivalCityName.text = arrivalCountryName
                    }

                    blockFlightTime.subtitle.apply {
                        // The nullable flag is compared with true, so only true paints the arrival
                        // date in the error colour; false and null both use the tertiary colour.
                        val color = if (arrivalDateIsAnotherDay == true) {
                            ContextCompat.getColor(binding.rootView.context, R.color.TextError)
                        } else {
                            ContextCompat.getColor(binding.rootView.context, R.color.TextTertiary)
                        }
                        setTextColor(color)
                    }

                }
            }

            is DetailsFlightBaggageViewHolder -> {
                val item = getItem(position) as FlightDetailsUiModel.Baggage

                holder.binding.apply {
                    with(item.baggageModel) {
                        val baggageText = infoText as TextView

                        // Checked-baggage text is hidden only when the weight is empty and both
                        // baggage kinds have the same availability; otherwise it is shown.
                        baggageText.isVisible =
                            !isBaggageWeightEmpty || baggage.availability != handBaggage.availability

                        baggageText.text = baggage.weight

                        // A null colorText falls back to TextPrimary; the same default applies to
                        // hand baggage below.
                        baggageText.setTextColor(
                            ContextCompat.getColor(
                                rootView.context, baggage.colorText ?: R.color.TextPrimary
                            )
                        )

                        val handBaggageText = blockFlightTime as TextView

                        handBaggageText.text = handBaggage.weight

                        handBaggageText.setTextColor(
                            ContextCompat.getColor(
                                rootView.context,
                                handBaggage.colorText ?: R.color.TextPrimary
                            )
                        )

                        (blockTransfer as android.view.View).isGone = isNotVisibleToEachPerson

                        // The description view holds the phone hint and is hidden when
                        // isNotVisibleDescription is true.
                        val descriptionText = blockFlightCity as TextView

                        descriptionText.isGone = isNotVisibleDescription

                        rootView.apply {
                            // The last baggage row gets rounded bottom corners and closes the card
                            // opened by the first header; other rows use the flat neutral colour.
                            if (item.lastItem) {
                                setBackgroundResource(R.drawable.bg_rounded_neutral_bottom_20dp)
                            } else {
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        context, R.color.BackgroundNeutral100
                                    )
                                )

                            }
                        }

                        val text = rootView.context.getString(R.string.order_details_baggage_by_phone)
                        val phoneText =
                            rootView.context.getString(R.string.order_details_phone)

                        // The phone string is searched inside the full hint text, and the
                        // resulting start and end are passed to replaceTextInEnd together with a
                        // lambda that calls onClickAlertText.
                        val start: Int = text.indexOf(phoneText)
                        val end: Int = start.plus(phoneText.length)

                        val stylizedText = SpannableString(text)
                        stylizedText.replaceTextInEnd(
                            rootView.context,
                            start,
                            end
                        ) { onClickAlertText() }

                        descriptionText.text = stylizedText

                        // LinkMovementMethod lets clickable spans in the text react to touches;
                        // without it, taps on them do nothing.
                        descriptionText.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }
}
