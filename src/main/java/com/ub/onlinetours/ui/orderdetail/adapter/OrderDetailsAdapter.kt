/*
 * Binds the order-details RecyclerView. Each OrderDetailsUiModel item is mapped to a layout id,
 * and that id serves as the view type that picks one of eight view holders. onBindViewHolder casts
 * the item back to its model subtype and fills the holder's binding, building nested adapters for
 * images, alerts, statuses, documents and services as it goes. User actions leave the adapter only
 * through the constructor callbacks. The only state kept between binds is the image adapter stored
 * on the header and hotel holders. getItemViewType and onCreateViewHolder must stay in step,
 * because an unmapped model or layout id throws IllegalStateException.
 */
package com.ub.onlinetours.ui.orderdetail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.databinding.BlockOrderDetailsRoomBinding
import com.ub.onlinetours.ui.orderdetail.adapter.alert.OrderDetailsAlertAdapter
import com.ub.onlinetours.ui.orderdetail.adapter.documents.DocumentsAdapter
import com.ub.onlinetours.ui.orderdetail.adapter.documents.OrderDetailsDocumentsViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.flight.OrderDetailsFlightViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.hotel.OrderDetailsHotelViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.prices.OrderDetailsPricesViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.services.OrderDetailsServicesViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.services.ServicesAdapter
import com.ub.onlinetours.ui.orderdetail.adapter.travellers.OrderDetailsTravellersTitleViewHolder
import com.ub.onlinetours.ui.orderdetail.adapter.travellers.OrderDetailsTravellersViewHolder
import app.alerts2.AlertButton
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.orders.adapter.alert.OrdersAlertAdapter
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.setImageInText
import com.ub.onlinetours.utils.setTextWithStars
import com.ub.onlinetours.utils.updateMargins
import com.ub.onlinetours.views.buttons.OLTButton
import flights.FlightType
import com.ub.onlinetours.views.flight.FlightView
import com.ub.onlinetours.views.texticon.TextViewWithIcons

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * The fourteen callbacks are the only route by which bound views report taps, switches and image
 * clicks to the owner. onSwitchMilesChecked is handed to the prices holder once, when it is
 * created. onClickPromoCode and onClickDeletePromoCode go to that holder on each bind, and the
 * rest are wired into listeners inside onBindViewHolder.
 */
class OrderDetailsAdapter(
    private val onItemTravellersClick: (OrderDetailsTravellerModel) -> Unit,
    private val onItemHotelClick: (hotelId: String, hotelName: String) -> Unit,
    private val onItemDocumentClick: (OrderDetailsDocumentsModel) -> Unit,
    private val onAllDocumentClick: () -> Unit,
    private val onItemServicesClick: (OrderDetailsServicesModel, Boolean) -> Unit,
    private val onItemFlightClick: (OrderDetailsUiModel.Flight) -> Unit,
    private val onClickAlertButton: (AlertButton) -> Unit,
    private val onClickAlertText: (Any) -> Unit,
    private val onSwitchMilesChecked: (Int) -> Unit,
    private val onClickPromoCode: () -> Unit,
    private val onClickDeletePromoCode: (String) -> Unit,
    private val onClickImageItem: (String, List<String>, View) -> Unit,
    private val onClickCancellation: () -> Unit,
    private val onClickCancellationServices: () -> Unit,
) : BaseListAdapter() {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder switches on the same
     * constants. An item that is not an OrderDetailsUiModel fails the cast. A subtype with no
     * branch here reaches else and throws, so a new model subtype needs a branch here and one in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position) as OrderDetailsUiModel) {
            is OrderDetailsUiModel.Header -> R.layout.item_order_details
            is OrderDetailsUiModel.Flight -> R.layout.item_order_details_flight
            is OrderDetailsUiModel.Hotel -> R.layout.item_order_details_hotel
            is OrderDetailsUiModel.Travellers -> R.layout.item_order_details_travellers
            is OrderDetailsUiModel.Documents -> R.layout.item_order_details_documents
            is OrderDetailsUiModel.Services -> R.layout.item_order_details_services
            is OrderDetailsUiModel.TravellersTitle -> R.layout.item_order_details_travellers_title
            is OrderDetailsUiModel.Prices -> R.layout.item_order_details_prices
            else -> throw IllegalStateException("view type not found")
        }
    }

    /**
     * Turns each layout id from getItemViewType back into its holder. Only the prices holder gets
     * a callback at construction; the others receive theirs during binding. A view type with no
     * branch here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_order_details -> OrderDetailsViewHolder(parent)
            R.layout.item_order_details_documents -> OrderDetailsDocumentsViewHolder(parent)
            R.layout.item_order_details_flight -> OrderDetailsFlightViewHolder(parent)
            R.layout.item_order_details_hotel -> OrderDetailsHotelViewHolder(parent)
            R.layout.item_order_details_prices -> OrderDetailsPricesViewHolder(
                parent,
                onSwitchMilesChecked
            )
            R.layout.item_order_details_services -> OrderDetailsServicesViewHolder(parent)
            R.layout.item_order_details_travellers -> OrderDetailsTravellersViewHolder(parent)
            R.layout.item_order_details_travellers_title -> OrderDetailsTravellersTitleViewHolder(
                parent
            )

            else -> throw IllegalStateException("view holder not create")
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. Each branch casts getItem(position)
     * to the model subtype that getItemViewType paired with that holder's layout, so the two
     * mappings must agree or the cast throws. Most nested adapters are built anew on every bind,
     * which replaces whatever a recycled holder last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click lambdas below capture these local copies of the callbacks.
        val onClickImageItem = onClickImageItem
        val onClickAlertText = onClickAlertText
        when (holder) {
            is OrderDetailsViewHolder -> {
                val order = getItem(position) as OrderDetailsUiModel.Header
                val onClickAlertButton = onClickAlertButton
                val onClickCancellation = onClickCancellation
                val viewPager = holder.binding.viewPager as ViewPager2
                val imagePageIndicator = holder.binding.imagePageIndicator as ScrollingPagerIndicator
                val imagePageIndicatorContainer = holder.binding.imagePageIndicatorContainer as LinearLayout
                // The image pager is only set up while the holder's image adapter has no items.
                // Once it holds images, later binds of the same holder leave the pager, its
                // adapter and the page indicator as they are.
                if (holder.imagesAdapter.itemCount == 0) {
                    // A tap on any page forwards the order title, the image list mapped through
                    // each entry's images property, and the pager view to onClickImageItem.
                    holder.imagesAdapter = OrdersAlertAdapter(2) { _ ->
                        onClickImageItem(
                            order.title,
                            order.hotel.images.map { it.images },
                            viewPager
                        )
                    }
                    viewPager.apply {
                        adapter = holder.imagesAdapter
                    }
                    imagePageIndicator.attachToPager(viewPager)
                    // Visibility follows the image count. With no images the placeholder shows and
                    // the pager and indicator are hidden. With one image the pager shows without
                    // the indicator. With two or more, both show.
                    if (order.hotel.images.isEmpty()) {
                        holder.binding.emptyImage.visibility = View.VISIBLE
                        imagePageIndicatorContainer.visibility = View.GONE
                        viewPager.visibility = View.GONE
                    } else {
                        holder.binding.emptyImage.visibility = View.GONE
                        if (order.hotel.images.size == 1) {
                            imagePageIndicatorContainer.visibility = View.GONE
                        } else {
                            imagePageIndicatorContainer.visibility = View.VISIBLE
                        }
                        viewPager.visibility = View.VISIBLE
                        holder.imagesAdapter.submitList(order.hotel.images)
                        imagePageIndicator.attachToPager(
                            viewPager
                        )
                    }
                }

                // The main alert list is rebuilt on every bind and gets a no-op text callback, so
                // taps on its alert text do nothing. Its item animations are turned off.
                val alertAdapter = OrderDetailsAlertAdapter(
                    onClickAlertButton,
                    {},
                    20,
                    Int.MAX_VALUE
                )
                (holder.binding.alertRecycler as RecyclerView).apply {
                    adapter = alertAdapter
                    itemAnimator = null
                }
                alertAdapter.setList(order.alerts)

                // The top alert list uses the same button callback, but it forwards text taps to
                // onClickAlertText and takes different numeric arguments than the main list. It is
                // filled from topAlerts.
                val topAlertAdapter = OrderDetailsAlertAdapter(
                    onClickAlertButton,
                    onClickAlertText,
                    12,
                    3
                )
                (holder.binding.topAlertRecycler as RecyclerView).apply {
                    adapter = topAlertAdapter
                    itemAnimator = null
                }
                topAlertAdapter.setList(order.topAlerts)

                // Status chips use a FlexboxLayoutManager laid out in rows from the start edge, so
                // chips flow along a line and wrap onto the next line. The chip adapter ignores
                // taps.
                val statusAdapter = OrdersAlertAdapter(4) { _ -> }
                val layoutManager = FlexboxLayoutManager(holder.binding.root.context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                val recyclerStatus = holder.binding.recyclerStatus as RecyclerView
                recyclerStatus.apply {
                    setLayoutManager(layoutManager)
                    adapter = statusAdapter
                    itemAnimator = null
                }
                // An empty status list hides the chip row and submits nothing to the adapter.
                if (order.status.isEmpty()) {
                    recyclerStatus.visibility = View.GONE
                } else {
                    recyclerStatus.visibility = View.VISIBLE
                    statusAdapter.submitList(order.status)
                }

                val cancellationOption = order.cancelOptionModel
                val cancellationType = cancellationOption.type
                // The whole cancellation block depends on the type's isVisibleCancel flag. When
                // that flag is false the block is hidden and nothing inside it is bound.
                holder.binding.cancellationOptionBlock.visibility = if (cancellationType.isVisibleCancel) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if(cancellationType.isVisibleCancel){
                    var textColor: Int
                    // Availability picks the styling. When cancellation is available, the type's
                    // own text and icon colors are used, falling back to secondary colors if they
                    // are null, and a right arrow is passed as the end icon. When it is not
                    // available, tertiary colors and an end icon of 0 are passed.
                    val availableCancellation = order.cancellationAvailable
                    if (availableCancellation) {
                        textColor = cancellationType.textColor ?: R.color.TextSecondary
                    } else {
                        textColor = R.color.TextTertiary
                    }
                    val iconEnd = if (availableCancellation){
                        R.drawable.ic_arrow_right
                    }else{
                        0
                    }
                    val iconStart = R.drawable.ic_cancellation
                    val iconStartColor = if (availableCancellation) {
                        cancellationType.iconColor ?: R.color.IconSecondary
                    } else {
                        R.color.IconTertiary
                    }
                    // For a free cancellation the string resource is formatted with
                    // freeCancelDate. Otherwise it is read without arguments. A null cancelText
                    // gives an empty string in both cases.
                    val text = if(cancellationType.isFreeCancel){
                        cancellationType.cancelText?.let {
                            holder.binding.root.context.getString(it, cancellationOption.freeCancelDate)
                        }?:""
                    }else{
                        cancellationType.cancelText?.let { holder.binding.root.context.getString(it) }?:""
                    }
                    (holder.binding.cancellationOption as TextViewWithIcons).setTextWithIcons(
                        text,
                        textColor,
                        iconStart,
                        iconEnd,
                        iconStartColor,
                        holder.binding.dpToPx(16),
                        holder.binding.dpToPx(4),
                        holder.binding.dpToPx(1)
                    )
                    // The click listener that calls onClickCancellation is only attached when
                    // cancellation is available.
                    if(availableCancellation){
                        (holder.binding.cancellationOption as TextViewWithIcons).setOnClickListener { onClickCancellation() }
                    }
                }

                // Draws the hotel name with its star rating placed at the start of the text.
                holder.binding.hotelName.setTextWithStars(
                    order.hotel.name,
                    order.hotel.stars,
                    RatingPlacement.START
                )
                holder.binding.location.text = order.hotel.location.text
            }

            is OrderDetailsDocumentsViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.Documents
                val onItemDocumentClick = onItemDocumentClick
                val onAllDocumentClick = onAllDocumentClick
                holder.binding.recycler.apply {
                    // A new document adapter is created on every bind. Tapping a document passes
                    // its model to onItemDocumentClick.
                    val docs = DocumentsAdapter { onItemDocumentClick(it) }
                    adapter = docs
                    docs.submitList(item.orderDetailsDocumentsModel.take(6))
                }
                holder.binding.hotelName.text =
                    holder.binding.root.context.getString(item.title)
                // At most six documents are listed, and the description link appears only when
                // more exist. With eight documents, the first six are submitted and the link
                // shows; with exactly six, the link stays hidden.
                val docSize = item.orderDetailsDocumentsModel.size
                if (docSize > 6) {
                    holder.binding.description.visibility = View.VISIBLE
                } else {
                    holder.binding.description.visibility = View.GONE
                }
                // The listener is set even while the link is hidden. A GONE view receives no
                // clicks, so onAllDocumentClick can only fire while the link is visible.
                holder.binding.description.setOnClickListener { onAllDocumentClick() }
            }

            is OrderDetailsFlightViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.Flight
                val onItemFlightClick = onItemFlightClick
                // Flight alerts reuse the alert adapter with an empty button callback, so only
                // text taps are forwarded, to onClickAlertText. Item animations are off.
                val flightAdapter = OrderDetailsAlertAdapter({}, onClickAlertText, 0, Int.MAX_VALUE)
                holder.binding.alertRecycler.apply {
                    adapter = flightAdapter
                    itemAnimator = null
                }
                with(holder.binding) {
                    val flight = item.flight

                    // The alert list is hidden when the flight is null or has no alerts. setList
                    // is only called when there is something to show.
                    if(flight?.alerts.isNullOrEmpty()){
                        alertRecycler.visibility = View.GONE
                    }else{
                        alertRecycler.visibility = View.VISIBLE
                        flight?.alerts?.let { flightAdapter.setList(it) }
                    }

                    // For a null flight none of the three card layouts is changed. Only the title
                    // below is set, from a null value.
                    if (flight != null) {
                        val flightsTo = flight.flightsTo
                        val flightsFrom = flight.flightsFrom
                        // 0 - detailed flights, 1 - empty flights, 2 - flights not specified
                        when (flight.type.ordinal) {
                            // Detailed case: both full flight cards and the details button are
                            // shown, and the empty cards and the not-specified block are hidden.
                            0 -> {
                                flightToEmpty.root.visibility = View.GONE
                                flightFromEmpty.root.visibility = View.GONE

                                flightTo.root.visibility = View.VISIBLE
                                flightFrom.root.visibility = View.VISIBLE
                                detailsFlightButton.visibility = View.VISIBLE
                                blockNotSpecified.visibility = View.GONE

                                // sameFlight is true only when both directions have a summary
                                // whose transfersDescription is an empty string. A missing summary
                                // or description on either side makes it false. Both cards receive
                                // the same flag.
                                val sameFlight = flightsTo?.summary?.transfersDescription?.isEmpty() == true && flightsFrom?.summary?.transfersDescription?.isEmpty() == true
                                holder.setupFlight(flightTo, flightsTo, sameFlight)
                                holder.setupFlight(flightFrom, flightsFrom, sameFlight)

                                holder.setupTags(flightTo.cgTags, flightsTo?.summary?.tags, item.hints)
                                holder.setupTags(flightFrom.cgTags, flightsFrom?.summary?.tags, item.hints)

                                // Align both tag rows to the same height
                                flightTo.cgTags.post {
                                    // The heights are read in a posted runnable because they are
                                    // only known after layout has run. Both rows then get the
                                    // larger height as their minimum; for example, rows of 40 and
                                    // 64 px both become at least 64 px tall.
                                    val maxHeight = maxOf(flightTo.cgTags.height, flightFrom.cgTags.height)
                                    flightTo.cgTags.minimumHeight = maxHeight
                                    flightFrom.cgTags.minimumHeight = maxHeight
                                }
                                // setupBaggage is only called for a direction whose summary
                                // carries baggage.
                                flightsTo?.summary?.baggage?.let {
                                    holder.setupBaggage(flightTo, it)
                                }
                                flightsFrom?.summary?.baggage?.let {
                                    holder.setupBaggage(flightFrom, it)
                                }
                            }
                            // Empty case: only the two empty cards are visible, and the holder's
                            // companion setupFlightEmpty fills them. The details button is hidden.
                            1 -> {
                                flightToEmpty.root.visibility = View.VISIBLE
                                flightFromEmpty.root.visibility = View.VISIBLE

                                flightTo.root.visibility = View.GONE
                                flightFrom.root.visibility = View.GONE
                                detailsFlightButton.visibility = View.GONE
                                blockNotSpecified.visibility = View.GONE

                                OrderDetailsFlightViewHolder.setupFlightEmpty(flightToEmpty, flightsTo)
                                OrderDetailsFlightViewHolder.setupFlightEmpty(flightFromEmpty, flightsFrom)
                            }
                            // Not-specified case: the not-specified block and the details button
                            // are shown, and both kinds of full card are hidden. The not-specified
                            // cards get tags, matched tag-row heights and baggage the same way the
                            // detailed cards do.
                            2 -> {
                                blockNotSpecified.visibility = View.VISIBLE
                                detailsFlightButton.visibility = View.VISIBLE

                                flightTo.root.visibility = View.GONE
                                flightFrom.root.visibility = View.GONE

                                flightToEmpty.root.visibility = View.GONE
                                flightFromEmpty.root.visibility = View.GONE

                                holder.setupFlightNotSpecified(flightToNotSpecified, flightsTo)
                                holder.setupFlightNotSpecified(flightFromNotSpecified, flightsFrom)

                                holder.setupTags(flightToNotSpecified.cgTags, flightsTo?.summary?.tags, item.hints)
                                holder.setupTags(flightFromNotSpecified.cgTags, flightsFrom?.summary?.tags, item.hints)

                                // Align both tag rows to the same height
                                flightToNotSpecified.cgTags.post {
                                    val maxHeight = maxOf(flightToNotSpecified.cgTags.height, flightFromNotSpecified.cgTags.height)
                                    flightToNotSpecified.cgTags.minimumHeight = maxHeight
                                    flightFromNotSpecified.cgTags.minimumHeight = maxHeight
                                }
                                flightsTo?.summary?.baggage?.let {
                                    holder.setupBaggageNotSpecified(flightToNotSpecified, it)
                                }
                                flightsFrom?.summary?.baggage?.let {
                                    holder.setupBaggageNotSpecified(flightFromNotSpecified, it)
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    // The title and the details listener are set for every flight item, including
                    // one with a null flight. The click passes the whole Flight model to
                    // onItemFlightClick.
                    this.title.text = flight?.title
                    detailsFlightButton.setOnClickListener { onItemFlightClick(item) }
                }
            }

            is OrderDetailsHotelViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.Hotel
                val onItemHotelClick = onItemHotelClick
                val onImageClick = onClickImageItem

                val hotelItem = item.hotelRoom
                val tourDatesGraphModel = hotelItem.tourDates.tourDatesGraph
                // The date graph is shown only when tourDatesGraph is present. Here the bindings
                // named cancellationOptionBlock and alertRecycler are cast to FlightView and
                // BlockFlightCityBinding, and they hold the night count and the four dates.
                if(tourDatesGraphModel == null){
                    (holder.binding.cancellationOptionBlock as FlightView).visibility = View.GONE
                    (holder.binding.alertRecycler as BlockFlightCityBinding).root.visibility = View.GONE
                }else{
                    (holder.binding.cancellationOptionBlock as FlightView).visibility = View.VISIBLE
                    (holder.binding.alertRecycler as BlockFlightCityBinding).root.visibility = View.VISIBLE
                    with(holder.binding){
                        val flightView = cancellationOptionBlock as FlightView
                        val datesBlock = alertRecycler as BlockFlightCityBinding
                        val hotelDuration = tourDatesGraphModel.hotelNightsDuration
                        // The graph title is the hotel night-count text.
                        flightView.title = hotelDuration

                        val flightTo = tourDatesGraphModel.flightToStartDate
                        val hotelCheckIn = tourDatesGraphModel.hotelCheckInDate
                        // departure is true when the outbound flight date equals the check-in
                        // date, and arrival is true when the return flight date equals the
                        // check-out date. Departure is tested first, so when both hold, the
                        // DEPARTURE style is used.
                        val departure = flightTo == hotelCheckIn
                        val flightFrom = tourDatesGraphModel.flightFromEndDate
                        val hotelCheckOut = tourDatesGraphModel.hotelCheckOutDate
                        val arrival = flightFrom == hotelCheckOut

                        // The four labels are filled in the order flight out, check-in, check-out,
                        // flight back. The field names come from the flight-city block layout.
                        datesBlock.departureAirportName.text = flightTo
                        datesBlock.arrivalCityName.text = hotelCheckIn
                        datesBlock.departureCityName.text = hotelCheckOut
                        datesBlock.arrivalAirportName.text = flightFrom

                        // When the outbound date matches check-in, the check-in label is hidden
                        // and the check-out label shown. When only the return date matches
                        // check-out, the reverse applies. Otherwise the graph uses
                        // FlightType.DEFAULT.
                        if (departure) {
                            datesBlock.arrivalCityName.visibility = View.GONE
                            datesBlock.departureCityName.visibility = View.VISIBLE
                            flightView.flightType = FlightType.DEPARTURE
                        } else if (arrival) {
                            datesBlock.arrivalCityName.visibility = View.VISIBLE
                            datesBlock.departureCityName.visibility = View.GONE
                            flightView.flightType = FlightType.ARRIVAL
                        } else {
                            flightView.flightType = FlightType.DEFAULT
                        }
                    }

                }
                val recyclerStatus = holder.binding.recyclerStatus as BlockOrderDetailsRoomBinding
                val roomType = hotelItem.roomType
                // A null roomType hides the room block. Otherwise the block shows the room name,
                // features and images.
                if (roomType == null) {
                    recyclerStatus.root.visibility = View.GONE
                } else {
                    recyclerStatus.root.visibility = View.VISIBLE
                    recyclerStatus.hotelName.text = roomType.name
                    // Each feature is followed by a space, a middle dot and a space, and
                    // dropLast(2) then removes the final dot and the space after it. For example,
                    // features A and B build "A · B · ", which becomes "A · B ". With no features
                    // the string stays empty.
                    var roomFeatures = ""
                    roomType.features?.forEach {
                        roomFeatures = roomFeatures.plus(it).plus(" \u00b7 ")
                    }
                    roomFeatures = roomFeatures.dropLast(2)
                    recyclerStatus.description.text = roomFeatures
                    // The room image adapter is created again whenever the holder shows other
                    // images than this room's, so a reused holder never keeps an earlier room's.
                    if (holder.imagesAdapter.currentList != roomType.images) {
                        // A tap on a room image passes the hotel name, the room images mapped
                        // through their images property, and the room image recycler to
                        // onClickImageItem.
                        holder.imagesAdapter =
                            OrdersAlertAdapter(1) { _ ->
                                onImageClick(
                                    hotelItem.hotelName,
                                    roomType.images.map { it.images },
                                    recyclerStatus.recycler,
                                )
                            }
                        recyclerStatus.recycler.apply {
                            adapter = holder.imagesAdapter
                        }
                        holder.imagesAdapter.submitList(roomType.images)
                    }
                    // The image strip and the features line are each hidden on their own when
                    // their list is empty.
                    if (roomType.images.isEmpty()) {
                        recyclerStatus.recycler.visibility = View.GONE
                    } else {
                        recyclerStatus.recycler.visibility = View.VISIBLE
                    }
                    if (roomType.features.isEmpty()) {
                        recyclerStatus.description.visibility = View.GONE
                    } else {
                        recyclerStatus.description.visibility = View.VISIBLE
                    }
                }
                // Each summary row below is hidden when its text is empty. The bindings named
                // hotelName, viewPager, imagePageIndicator, topAlertRecycler and location are
                // reused here, cast to TextView where needed, as the check-in/out, tourists, meal
                // type, deposit and dates rows.
                val summary = hotelItem.summary
                if (summary.checkInAndOut.isEmpty()) {
                    holder.binding.hotelName.visibility = View.GONE
                } else {
                    holder.binding.hotelName.visibility = View.VISIBLE
                }
                val tourists = summary.tourists
                if (tourists.isEmpty()) {
                    (holder.binding.viewPager as TextView).visibility = View.GONE
                } else {
                    (holder.binding.viewPager as TextView).visibility = View.VISIBLE
                }

                if (summary.mealTypeName.isEmpty()) {
                    (holder.binding.imagePageIndicator as TextView).visibility = View.GONE
                } else {
                    (holder.binding.imagePageIndicator as TextView).visibility = View.VISIBLE
                }
                val deposit = summary.deposit
                if (deposit.isEmpty()) {
                    (holder.binding.topAlertRecycler as TextView).visibility = View.GONE
                } else {
                    (holder.binding.topAlertRecycler as TextView).visibility = View.VISIBLE
                }
                val tourDates = hotelItem.tourDates
                if (tourDates.dates.isEmpty()) {
                    holder.binding.location.visibility = View.GONE
                } else {
                    holder.binding.location.visibility = View.VISIBLE
                }
                val operator = hotelItem.operator
                if (operator.operatorName.isEmpty()) {
                    (holder.binding.imagePageIndicatorContainer as TextView).visibility = View.GONE
                } else {
                    (holder.binding.imagePageIndicatorContainer as TextView).visibility = View.VISIBLE
                }

                // The dates row joins the dates and the tour duration with a bullet between
                // spaces. For example, dates "X" with duration "7 nights" give "X • 7 nights".
                // With an empty duration, only the dates appear.
                val builder = StringBuilder()
                builder.append(tourDates.dates)
                if (tourDates.tourDuration.isNotEmpty()) {
                    builder.append(" \u2022 ")
                    builder.append(tourDates.tourDuration)
                }
                holder.binding.location.text = builder.toString()

                holder.binding.hotelName.text = summary.checkInAndOut
                (holder.binding.viewPager as TextView).text = tourists
                (holder.binding.imagePageIndicator as TextView).text = summary.mealTypeName
                (holder.binding.topAlertRecycler as TextView).text = deposit
                // The operator row is set again here, together with emptyImage. With an operator
                // name, the label gets the name and emptyImage is shown; without one, both are
                // hidden.
                if (operator.operatorName.isEmpty()) {
                    (holder.binding.imagePageIndicatorContainer as TextView).visibility = View.GONE
                    holder.binding.emptyImage.visibility = View.GONE
                } else {
                    (holder.binding.imagePageIndicatorContainer as TextView).visibility = View.VISIBLE
                    holder.binding.emptyImage.visibility = View.VISIBLE
                    (holder.binding.imagePageIndicatorContainer as TextView).text = operator.operatorName
                }
                (holder.binding.cancellationOption as OLTButton).setOnClickListener {
                    // The button, which is the cancellationOption binding cast to OLTButton, opens
                    // the hotel by passing its id and name to onItemHotelClick.
                    onItemHotelClick(
                        hotelItem.hotelId,
                        hotelItem.hotelName
                    )
                }
            }

            is OrderDetailsServicesViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.Services
                val onItemServicesClick = onItemServicesClick
                val onClickCancellationServices = onClickCancellationServices
                (holder.binding.title as RecyclerView).apply {
                    // The title binding is cast to RecyclerView and gets a new ServicesAdapter on
                    // every bind. That adapter receives only onClickCancellationServices.
                    val services = ServicesAdapter(onClickCancellationServices)
                    adapter = services
                    services.submitList(item.services.services)
                }
                val services = item.services
                val itemPosition = services.itemPosition
                val isCancellation = services.isCancellation
                // Margins and the background are reset first, so a recycled holder starts from
                // zero margins and a plain white background before the position rules below apply.
                holder.binding.cancelButton.updateMargins(top = 0, bottom = 0)
                holder.binding.rootView.updateMargins(top = 0, bottom = 0)
                holder.binding.cancelButton.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.cancelButton.context,
                        R.color.BackgroundWhite
                    )
                )
                // A cancellation item is styled apart from the position rules. It gets
                // bg_rounded_white_24, no button margins, and 24 dp above and 16 dp below the
                // root, wherever it sits.
                if (isCancellation) {
                    holder.binding.cancelButton.setBackgroundResource(
                        R.drawable.bg_rounded_white_24
                    )
                    holder.binding.cancelButton.updateMargins(top = 0, bottom = 0)
                    holder.binding.rootView.updateMargins(
                        top = holder.binding.dpToPx(24),
                        bottom = holder.binding.dpToPx(16)
                    )
                } else {
                    val servicesSize = services.listSize
                    // A group with a single item gets bg_rounded_white_24dp, 8 dp above the
                    // button, and 16 dp above and below the root.
                    if (itemPosition == 0 && servicesSize == 1) {
                        holder.binding.cancelButton.setBackgroundResource(
                            R.drawable.bg_rounded_white_24dp
                        )
                        holder.binding.cancelButton.updateMargins(
                            top = holder.binding.dpToPx(8)
                        )
                        holder.binding.rootView.updateMargins(
                            top = holder.binding.dpToPx(16),
                            bottom = holder.binding.dpToPx(16)
                        )

                    } else if (itemPosition == 0) {
                        holder.binding.cancelButton.setBackgroundResource(
                            R.drawable.bg_white_rounded_top_24
                        )
                        holder.binding.cancelButton.updateMargins(
                            top = holder.binding.dpToPx(8)
                        )
                        holder.binding.rootView.updateMargins(
                            top = holder.binding.dpToPx(16)
                        )
                    } else if (itemPosition == servicesSize - 1) {
                        holder.binding.cancelButton.setBackgroundResource(
                            R.drawable.bg_rounded_white_24
                        )
                        holder.binding.rootView.updateMargins(
                            top = holder.binding.dpToPx(24),
                            bottom = holder.binding.dpToPx(16)
                        )
                    } else {
                        holder.binding.rootView.updateMargins(
                            top = holder.binding.dpToPx(24)
                        )
                    }
                }
                val title = services.title
                holder.binding.subtitle.apply {
                    text = title
                    // When isIconInfoVisible is set, the subtitle shows an info icon and a tap
                    // calls onItemServicesClick(services, true). Otherwise the icon is cleared and
                    // the listener removed, so a recycled holder keeps neither.
                    if (services.isIconInfoVisible) {
                        setImageInText(drawableEnd = R.drawable.ic_info_blue)
                        setOnClickListener {
                            onItemServicesClick(
                                services,
                                true
                            )
                        }
                    } else {
                        setImageInText()
                        setOnClickListener(null)
                    }
                }
            }

            is OrderDetailsTravellersTitleViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.TravellersTitle
                holder.binding.apply {
                    // The title is a string resource id resolved against the view's context.
                    title.text = root.context.getString(item.title)

                    // The traveller title alerts use no-op callbacks, so their buttons and text do
                    // nothing when tapped. The otherCheckboxes list is hidden when there are no
                    // alerts.
                    val travellersAdapter = OrderDetailsAlertAdapter(
                        {},
                        {},
                        0,
                        Int.MAX_VALUE
                    )
                    otherCheckboxes.apply {
                        adapter = travellersAdapter
                        itemAnimator = null
                    }
                    val alerts = item.alerts
                    if (alerts.isEmpty()) {
                        otherCheckboxes.visibility = View.GONE
                    } else {
                        otherCheckboxes.visibility = View.VISIBLE
                        travellersAdapter.setList(alerts)
                    }
                }
            }

            is OrderDetailsTravellersViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.Travellers
                val onItemTravellersClick = onItemTravellersClick
                val listPosition = item.traveller
                val itemPosition = listPosition.itemPosition
                // listSize holds the last index. With three travellers, only itemPosition 2 gets
                // the rounded background and a 16 dp bottom margin; the others get plain white and
                // 8 dp.
                val listSize = listPosition.listSize - 1
                if (itemPosition == listSize) {
                    (holder.binding.blockFlightCity as View).setBackgroundResource(R.drawable.bg_rounded_white_24)
                    holder.binding.rootView.updateMargins(
                        bottom = holder.binding.dpToPx(16)
                    )
                } else {
                    val color = ContextCompat.getColor(
                        (holder.binding.blockFlightCity as View).context,
                        R.color.BackgroundWhite
                    )
                    (holder.binding.blockFlightCity as View).setBackgroundColor(color)
                    holder.binding.rootView.updateMargins(
                        bottom = holder.binding.dpToPx(8)
                    )
                }
                val context = (holder.binding.blockFlightCity as View).context
                val traveller = item.traveller
                // The full name is the last, first and middle names, separated by single spaces.
                val fio = traveller.lastName.plus(" ")
                    .plus(traveller.firstName).plus(" ").plus(traveller.middleName)

                (holder.binding.blockTransfer as TextView).text = fio
                val infoText = holder.binding.infoText as TextView
                val fillOutDocuments = traveller.canBeRefiled
                (holder.binding.blockFlightCity as View).apply {
                    // A traveller whose documents can be refilled gets blue fill-out text, the
                    // view named blockFlightTime is shown, and a tap calls onItemTravellersClick.
                    // Any other traveller gets grey document text, that view is hidden, and the
                    // listener is removed.
                    if (fillOutDocuments) {
                        infoText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.TextBlue
                            )
                        )
                        infoText.text = context.getString(
                            R.string.order_details_fill_out_documents
                        )
                        (holder.binding.blockFlightTime as View).visibility = View.VISIBLE
                        setOnClickListener { onItemTravellersClick(item.traveller) }
                    } else {
                        infoText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.TextDisable
                            )
                        )
                        (holder.binding.blockFlightTime as View).visibility = View.GONE
                        setOnClickListener(null)
                        // The document line only exists when the document type has a text
                        // resource. If it is null, textType is null and the info text is cleared.
                        // Otherwise the number, formatted for its type, is passed as the
                        // resource's format argument.
                        val textType = traveller.documentType.text?.let {
                            val transformationType = traveller.documentType
                            var passport = traveller.passportNumber
                            passport = when (transformationType) {
                                OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT -> {
                                    if (passport.length == 10) {
                                        // For a Russian passport number of exactly 10 characters, the
                                        // first 4 and last 6 are split by a space, e.g.
                                        // "1234567890" becomes "1234 567890". Any other length is
                                        // shown unchanged.
                                        passport.dropLast(6).plus(" ").plus(passport.drop(4))
                                    }else{
                                        passport
                                    }
                                }

                                // Birth certificate numbers, like numbers of type NONE, are shown
                                // as stored.
                                OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE -> {
                                    passport
                                }

                                OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT -> {
                                    if(passport.length == 9){
                                        // For an international passport number of exactly 9 characters, the
                                        // first 2 and last 7 are split by a space, e.g.
                                        // "123456789" becomes "12 3456789". Any other length is
                                        // shown unchanged.
                                        passport.dropLast(7).plus(" ").plus(passport.drop(2))
                                    }else{
                                        passport
                                    }
                                }

                                OrderDetailsTravellerDocumentsType.NONE -> {
                                    passport
                                }
                            }

                            context.getString(
                                it,
                                passport
                            )
                        }
                        infoText.text = textType
                    }
                }
            }

            is OrderDetailsPricesViewHolder -> {
                val item = getItem(position) as OrderDetailsUiModel.Prices
                // Price binding is left to the holder, which gets the model and both promo-code
                // callbacks.
                holder.bind(item, onClickPromoCode, onClickDeletePromoCode)
            }
        }
    }
}
