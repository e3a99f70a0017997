/*
 * Renders an order's detail screen as a RecyclerView list of mixed items: a hotel header,
 * traveller titles and cards, prices with a promo code, flights, documents, services and hotel
 * rooms. Each item's class picks a layout resource id as its view type. That id picks the view
 * holder, and the holder's class then picks a private bind method that casts the item back and
 * fills the holder's binding. User actions are forwarded to the constructor callbacks instead of
 * being handled here. Nested lists such as alerts, documents, services, status chips and images
 * get child adapters during binding.
 */
package app.orderdetail.adapter

import ui.common.adapter.BaseItemAdapter
import alertmodel.AlertModel
import app.alerts.AlertAdapter
import dimensions.dpToPx
import documents.DocumentItem
import app.orderdetail.documents.DocumentsAdapter
import app.orderdetail.documents.DocumentsListViewHolder
import ui.orderdetail.flights.FlightDetailsViewHolder
import flightview.FlightType
import hotelroom.HotelViewHolder
import app.orders.photos.OrdersMultiTypeAdapter
import prices.ConfirmBonusesModel
import app.details.adapters.PromoViewHolder
import app.order.services.SectionViewHolder
import app.order.services.ServicesAdapter
import textviews.setDrawableWithSize
import holders.CardItemHolder
import holders.SectionListHolder
import viewutils.StarsPosition
import viewutils.setMargins
import viewutils.setStars

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.orderdetail.model.TourDatesGraphModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel

/**
 * The callbacks are handed to view holders, child adapters or click listeners.
 * onSwitchMilesChecked goes to each PromoViewHolder when it is created. The others are wired in
 * during each bind, so a reused holder always reports through listeners set for its latest item.
 */
class OrderDetailsAdapter(
    private val onItemTravellersClick: (item: OrderDetailsUiModel.Travellers) -> Unit,
    private val onItemHotelClick: (hotelRoom: OrderDetailsRoomModel, view: View) -> Unit,
    private val onItemDocumentClick: (documentItem: DocumentItem) -> Unit,
    private val onAllDocumentClick: () -> Unit,
    private val onItemServicesClick: (item: OrderDetailsUiModel.Services, view: View) -> Unit,
    private val onItemFlightClick: (item: OrderDetailsUiModel.Flight) -> Unit,
    private val onClickAlertButton: (alertModel: AlertModel) -> Unit,
    private val onClickAlertText: (text: String) -> Unit,
    private val onSwitchMilesChecked: (isChecked: Boolean) -> Unit,
    private val onClickPromoCode: () -> Unit,
    private val onClickDeletePromoCode: (confirmBonusesModel: ConfirmBonusesModel) -> Unit,
    private val onClickImageItem: (view: View, url: String, images: List<String>) -> Unit,
    private val onClickCancellation: () -> Unit,
    private val onClickCancellationServices: () -> Unit
) : BaseItemAdapter() {


    /**
     * Layout resource ids double as view type ids, so onCreateViewHolder must map exactly the same
     * ids. Any item class outside the eight listed here throws IllegalStateException instead of
     * getting a fallback view.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrderDetailsUiModel.Header -> R.layout.item_hotel_header
            is OrderDetailsUiModel.TravellersTitle -> R.layout.item_section_list_item
            is OrderDetailsUiModel.Travellers -> R.layout.item_card_layout
            is OrderDetailsUiModel.Prices -> R.layout.item_details_promo_item
            is OrderDetailsUiModel.Flight -> R.layout.item_flight_header
            is OrderDetailsUiModel.Documents -> R.layout.item_document_list_item
            is OrderDetailsUiModel.Services -> R.layout.item_service_layout
            is OrderDetailsUiModel.Hotel -> R.layout.item_hotel_layout
            else -> throw IllegalStateException("view type not found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class. Each branch casts getItem(position) to the model that
        // getItemViewType paired with that holder's layout, so the pairings in both when blocks
        // must stay in sync or the cast fails with ClassCastException. A holder of any other class
        // is left unbound.
        when (holder) {
            is HotelHeaderViewHolder -> {
                val itemHeader: OrderDetailsUiModel.Header = getItem(position) as OrderDetailsUiModel.Header
                bindHeader(holder, itemHeader)
            }
            is SectionListHolder -> {
                val section: OrderDetailsUiModel.TravellersTitle =
                    getItem(position) as OrderDetailsUiModel.TravellersTitle
                bindSection(holder, section)
            }
            is CardItemHolder -> {
                val travellerCard: OrderDetailsUiModel.Travellers =
                    getItem(position) as OrderDetailsUiModel.Travellers
                bindTravellerCard(holder, travellerCard)
            }
            is PromoViewHolder -> {
                val promo: OrderDetailsUiModel.Prices = getItem(position) as OrderDetailsUiModel.Prices
                // The promo holder binds itself. Only the promo code callbacks are supplied here,
                // because the miles switch callback was given when the holder was created.
                holder.bind(promo, onClickPromoCode, onClickDeletePromoCode)
            }
            is FlightDetailsViewHolder -> {
                val flight: OrderDetailsUiModel.Flight = getItem(position) as OrderDetailsUiModel.Flight
                bindFlightItem(holder, flight)
            }
            is DocumentsListViewHolder -> {
                val document: OrderDetailsUiModel.Documents = getItem(position) as OrderDetailsUiModel.Documents
                bindDocument(holder, document)
            }
            is SectionViewHolder -> {
                val servicesContainer: OrderDetailsUiModel.Services =
                    getItem(position) as OrderDetailsUiModel.Services
                bindServiceContainer(holder, servicesContainer)
            }
            is HotelViewHolder -> {
                val hotel: OrderDetailsUiModel.Hotel = getItem(position) as OrderDetailsUiModel.Hotel
                bindHotelItem(holder, hotel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each id here must be one that getItemViewType returns. An unmatched id throws
        // IllegalStateException the first time such an item is shown.
        return when (viewType) {
            R.layout.item_hotel_header -> HotelHeaderViewHolder(parent)
            R.layout.item_flight_header -> FlightDetailsViewHolder(parent)
            R.layout.item_service_layout -> SectionViewHolder(parent)
            R.layout.item_details_promo_item -> PromoViewHolder(parent, onSwitchMilesChecked)
            R.layout.item_section_list_item -> SectionListHolder(parent)
            R.layout.item_card_layout -> CardItemHolder(parent)
            R.layout.item_document_list_item -> DocumentsListViewHolder(parent)
            R.layout.item_hotel_layout -> HotelViewHolder(parent)
            else -> throw IllegalStateException("view holder not create")
        }
    }

    /**
     * Fills a hotel room card in three parts: the timeline of flight and hotel dates, the room
     * type block with its image pager, and the summary lines with the book button. Most views get
     * their visibility set on each bind, because holders are reused for other rooms.
     */
    private fun bindHotelItem(holder: HotelViewHolder, hotel: OrderDetailsUiModel.Hotel) {
        val onCallbackHotel = onItemHotelClick
        val graph: TourDatesGraphModel? = hotel.hotelRoom.tourDates.tourDatesGraph
        with(holder.binding) {
            // Without a dates graph, both the flight title and the date row are hidden and no
            // graph field is read.
            if (graph == null) {
                flight.isVisible = false
                hotelRoot.root.isVisible = false
            } else {
                with(graph) {
                    flight.isVisible = true
                    hotelRoot.root.isVisible = true
                    val duration: String = this.hotelNightsDuration
                    flight.setTitle(duration)

                    // Plain string equality decides the layout. When the outbound flight starts on
                    // the check-in date, the separate check-in date is hidden; when the return
                    // flight leaves on the check-out date, the eviction date is hidden. Arrival is
                    // tested first, so if both match, only the check-in date is hidden and the
                    // type is DEPARTURE.
                    val isSimpleFlightArrival = (this.flightToStartDate == this.hotelCheckInDate)
                    val isSimpleFlightDeparture = (this.flightFromEndDate == this.hotelCheckOutDate)

                    val flightStartDate: String = this.flightToStartDate
                    hotelRoot.starting.text = flightStartDate
                    val hotelCheckInDate: String = this.hotelCheckInDate
                    hotelRoot.checkInDate.text = hotelCheckInDate
                    val hotelCheckOutDate: String = this.hotelCheckOutDate
                    hotelRoot.evictionDate.text = hotelCheckOutDate
                    val endDate: String = this.flightFromEndDate
                    hotelRoot.end.text = endDate

                    if (isSimpleFlightArrival) {
                        hotelRoot.checkInDate.isVisible = false
                        hotelRoot.evictionDate.isVisible = true
                        flight.setFlightType(FlightType.DEPARTURE)
                    } else if (isSimpleFlightDeparture) {
                        hotelRoot.checkInDate.isVisible = true
                        hotelRoot.evictionDate.isVisible = false
                        flight.setFlightType(FlightType.ARRIVAL)
                    } else {
                        // When neither date matches, only the flight type is set in this branch.
                        flight.setFlightType(FlightType.DEFAULT)
                    }
                }
            }
            with(holder.binding.roomBinding) {
                // A null room type hides the whole room block. Inside the else branch, roomType is
                // smart-cast to non-null, which is why some accesses below use a plain dot.
                if (hotel.hotelRoom.roomType == null) {
                    this.root.isVisible = false
                } else {
                    this.root.isVisible = true
                    val name: String? = hotel.hotelRoom.roomType.name
                    this.title.text = name

                    // Every feature is followed by BULLET_DELIMITER, then the last two characters
                    // of the whole text are dropped. An empty feature list yields an empty string,
                    // and the description is hidden further down in that case.
                    val featuresText = StringBuilder()
                    hotel.hotelRoom.roomType?.features
                        ?.forEach { featuresText.append(it).append(BULLET_DELIMITER) }
                    description.text = featuresText.toString().dropLast(2)

                    // Images are submitted again whenever the pager adapter holds other images
                    // than this room's, so a reused holder never keeps an earlier room's list and
                    // click callback.
                    if (holder.roomPagerAdapter.currentList != hotel.hotelRoom.roomType.images) {
                        // A fresh adapter replaces the old one instead of receiving a new list.
                        // Its click lambda therefore captures this bind's hotel, and a tapped
                        // image reports the current room's full image list together with the
                        // holder's root view.
                        holder.roomPagerAdapter =
                            OrdersMultiTypeAdapter(TYPE_ROOM_DETAILS) { url ->
                                onClickImageItem(
                                    holder.itemView,
                                    url,
                                    hotel.hotelRoom.roomType?.images.orEmpty()
                                )
                            }
                        recycler.adapter = holder.roomPagerAdapter

                        // The submitted list is the same one the click lambda reads, so pager
                        // content and click payload match.
                        holder.roomPagerAdapter.submitList(hotel.hotelRoom.roomType?.images)
                    }
                    // Pager and description visibility are set on every bind, outside the
                    // comparison above, so they follow the current room even when the images were
                    // unchanged.
                    if (hotel.hotelRoom.roomType.images.isEmpty())
                        recycler.isVisible = false
                    else
                        recycler.isVisible = true

                    if (hotel.hotelRoom.roomType.features.isEmpty())
                        description.isVisible = false
                    else
                        description.isVisible = true
                }
            }

            val summary = hotel.hotelRoom.summary
            // Each summary line is shown only when its text is non-empty. The texts are assigned
            // further down regardless, so an empty string simply stays hidden.
            checkInAndOut.isVisible = summary.checkInAndOut.isNotEmpty()
            tourists.isVisible = summary.tourists.isNotEmpty()
            mealTypeName.isVisible = summary.mealTypeName.isNotEmpty()
            deposit.isVisible = summary.deposit.isNotEmpty()

            dates.isVisible = hotel.hotelRoom.tourDates.dates.isNotEmpty()

            operatorName.isVisible = hotel.hotelRoom.operator.operatorName.isNotEmpty()

            // Joins dates and duration with a bullet. Dates "D" and duration "T" give "D • T",
            // while an empty duration leaves just "D". The dates line was already hidden above
            // when dates is empty.
            val datesWithDuration = StringBuilder()
            datesWithDuration.append(hotel.hotelRoom.tourDates.dates)
            if (hotel.hotelRoom.tourDates.tourDuration.isNotEmpty()) {
                datesWithDuration.append(" \u2022 ${hotel.hotelRoom.tourDates.tourDuration}")
            }

            dates.text = datesWithDuration.toString()
            checkInAndOut.text = hotel.hotelRoom.summary.checkInAndOut
            tourists.text = hotel.hotelRoom.summary.tourists
            mealTypeName.text = hotel.hotelRoom.summary.mealTypeName
            deposit.text = hotel.hotelRoom.summary.deposit

            // Operator name and icon are shown or hidden together, and the name text is assigned
            // only when it is non-empty.
            if (hotel.hotelRoom.operator.operatorName.isEmpty()) {
                operatorName.isVisible = false
                operatorIcon.isVisible = false
            } else {
                operatorName.isVisible = true
                operatorIcon.isVisible = true
                operatorName.text = hotel.hotelRoom.operator.operatorName
            }

            // Rebinding replaces the listener, so a click reports the room of the latest bind
            // together with the tapped button view.
            bookButton.setOnClickListener {
                onCallbackHotel.invoke(hotel.hotelRoom, it)
            }
        }
    }

    /**
     * A new AlertAdapter is created on every bind and the item animator is removed, so alert
     * updates appear without change animations. section.title is a string resource id resolved
     * through the view's context.
     */
    private fun bindSection(
        holder: SectionListHolder,
        section: OrderDetailsUiModel.TravellersTitle
    ) {
        with(holder.binding) {
            titleText.text = this.root.context.getString(section.title)
            val alertsAdapter = AlertAdapter(onClickAlertButton, onClickAlertText, 0)
            alertRecycler.adapter = alertsAdapter
            alertRecycler.itemAnimator = null

            // An empty alert list only hides the recycler. The fresh adapter then holds no items.
            if (section.alerts.isEmpty())
                alertRecycler.isVisible = false
            else {
                alertRecycler.isVisible = true
                alertsAdapter.setItems(section.alerts)
            }
        }
    }

    /**
     * Builds the card for one services group and shapes it by its place among the service cards.
     * Margins and background are first reset to zero and white, then the when below overrides
     * them. This clears what a reused holder kept from its previous position before the cases
     * apply.
     */
    private fun bindServiceContainer(
        holder: SectionViewHolder,
        servicesContainerItem: OrderDetailsUiModel.Services
    ) {
        val onClickServices = onItemServicesClick
        val onCancellationClick = onClickCancellationServices
        with(holder.binding) {
            // A new ServicesAdapter is built per bind and carries only the cancellation callback.
            // Its list is submitted inside also, so the adapter is filled before the recycler
            // receives it.
            servicesRecycler.adapter =
                ServicesAdapter((onCancellationClick))
                    .also {
                        it.submitList(servicesContainerItem.services.services)
                    }

            val item = servicesContainerItem.services
            val position = item.itemPosition
            val listSize = item.listSize
            val isCancellation = item.isCancellation
            root.setMargins(top = 0, bottom = 0)
            servicesBlock.setMargins(top = 0, bottom = 0)
            this.root.setBackgroundColor(ContextCompat.getColor(this.root.context, R.color.white))
            // Cases are checked in order: a cancellation card wins over its position, and position
            // 0 wins over the last-position case. With listSize 3, position 0 gets
            // top_corner_is_radius_rect and an 8dp top margin, position 1 only a 24dp top margin
            // on servicesBlock, and position 2 cancellation_service_rect. With listSize 1, the
            // single card takes the position 0 branch with 16dp top and bottom margins.
            when {
                isCancellation -> {
                    this.root.setBackgroundResource(R.drawable.cancellation_service_rect)
                    root.setMargins(top = 0, bottom = 0)
                    servicesBlock.setMargins(
                        top = dpToPx(24),
                        bottom = dpToPx(16)
                    )
                }
                position == 0 -> {
                    if (listSize == 1) {
                        this.root.setBackgroundResource(R.drawable.top_corner_radius_rect)
                        root.setMargins(top = dpToPx(8))
                        servicesBlock.setMargins(
                            top = dpToPx(16),
                            bottom = dpToPx(16)
                        )
                    } else {
                        this.root.setBackgroundResource(R.drawable.top_corner_is_radius_rect)
                        root.setMargins(top = dpToPx(8))
                        servicesBlock.setMargins(top = dpToPx(16))
                    }
                }
                position == (listSize - 1) -> {
                    this.root.setBackgroundResource(R.drawable.cancellation_service_rect)
                    servicesBlock.setMargins(
                        top = dpToPx(24),
                        bottom = dpToPx(16)
                    )
                }
                else -> {
                    servicesBlock.setMargins(top = dpToPx(24))
                }
            }

            title.text = item.title
            // The info icon and the title click come as a pair. Without the icon, both the
            // drawable and the listener are cleared, so a reused title cannot fire for another
            // group.
            if (item.isIconInfoVisible) {
                title.setDrawableWithSize(icon = R.drawable.ic_info)
                title.setOnClickListener {
                    onClickServices(servicesContainerItem, it)
                }
            } else {
                title.setDrawableWithSize()
                title.setOnClickListener(null)
            }
        }
    }

    /**
     * Shows at most ORDERS_DOCUMENTS_LIST_MAX_SIZE documents and offers the all-documents button
     * only when more exist. With 8 documents, six are listed and the button shows; with exactly 6,
     * it stays hidden. A new DocumentsAdapter is built on each bind with the per-document
     * callback.
     */
    private fun bindDocument(
        holder: DocumentsListViewHolder,
        document: OrderDetailsUiModel.Documents
    ) {
        val onDocumentItemClick = onItemDocumentClick
        val onAllDocumentsClick = onAllDocumentClick
        with(holder.binding) {
            val documentsAdapter = DocumentsAdapter(onDocumentItemClick)
            documentsList.adapter = documentsAdapter

            documentsAdapter.submitList(
                document.documents.take(ORDERS_DOCUMENTS_LIST_MAX_SIZE)
            )

            title.text = this.root.context.getString(document.titleResId)
            // This is the full, untrimmed list, so the size check sees every document, not just
            // the submitted six.
            val filteredList = document.documents
            val canShowAllDocumentsButton: Boolean =
                (filteredList.size) > ORDERS_DOCUMENTS_LIST_MAX_SIZE
            allDocuments.isVisible = canShowAllDocumentsButton

            val listener: (v: View) -> Unit = {
                onAllDocumentsClick.invoke()
            }
            // The listener is attached whether or not the button is visible.
            allDocuments.setOnClickListener(listener)
        }
    }

    /**
     * Fills one traveller card. The card at the last position of the traveller list gets the
     * cancellation_service_rect background and a 16dp bottom margin. Every other card gets a white
     * background and an 8dp bottom margin.
     */
    private fun bindTravellerCard(
        holder: CardItemHolder,
        travellerCard: OrderDetailsUiModel.Travellers
    ) {
        val onTravellerClick = onItemTravellersClick
        with(holder.binding) {
            val position: Int = travellerCard.traveller.itemPosition
            val lastItem: Int = travellerCard.traveller.listSize - 1
            if (position == lastItem) {
                this.root.setBackgroundResource(R.drawable.cancellation_service_rect)
                blockTravellers.setMargins(bottom = dpToPx(16))
            } else {
                this.root.setBackgroundColor(ContextCompat.getColor(this.root.context, R.color.white))
                blockTravellers.setMargins(bottom = dpToPx(8))
            }

            val context = this.root.context
            (
                    "${travellerCard.traveller.lastName} " +
                            "${travellerCard.traveller.firstName} " +
                            travellerCard.traveller.middleName
                    )
                .run { name.text = this }

            // A traveller whose data can be refiled shows the add-document prompt in orange with
            // the icon, and the whole card calls onItemTravellersClick. Otherwise the card's
            // listener is cleared, since holders are reused, and the status shows the formatted
            // document in blue.
            val canAddData: Boolean =
                travellerCard.traveller.canBeRefiled
            if (canAddData) {
                status.setTextColor(
                    ContextCompat.getColor(context, R.color.endColorOrange)
                )
                status.text = context.getString(R.string.add_document_data)
                icon.isVisible = true
                root.setOnClickListener {
                    onTravellerClick.invoke(travellerCard)
                }
            } else {
                status.setTextColor(ContextCompat.getColor(context, R.color.blue_app))
                icon.isVisible = false
                root.setOnClickListener(null)
                val documentType: OrderDetailsTravellerDocumentsType =
                    travellerCard.traveller.documentType
                // The document type's text is a string resource with one format argument, the
                // formatted number. A ten-character Russian passport id is split after its first
                // four characters, so "1234567890" becomes "1234 567890"; other lengths stay
                // unchanged. When the type has no text, the chain yields null.
                documentType.text?.let { textId ->
                    val passportText =
                        travellerCard.traveller.passportNumber.let { id ->
                            when (documentType) {
                                // series of 4 digits and number of 6 digits
                                OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT ->
                                    if (id.length == RUSSIAN_PASSPORT_NUMBER_LENGTH) {
                                        "${id.dropLast(6)} " +
                                                id.drop(4)
                                    } else id
                                // series of 2 digits and number of 7 digits
                                OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT -> {
                                    // A nine-character international passport id is split after
                                    // its first two characters, so "123456789" becomes "12
                                    // 3456789". Any other length is returned as is.
                                    var newId = id
                                    if (id.length == INTERNATIONAL_PASSPORT_NUMBER_LENGTH) {
                                        newId = "${
                                            id.dropLast(7)
                                        } ${newId.drop(2)}"
                                    }
                                    newId
                                }
                                // Birth certificates and the NONE type pass the id through without
                                // formatting.
                                OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE -> id
                                OrderDetailsTravellerDocumentsType.NONE -> id
                            }
                        }
                    "${context.getString(textId, passportText)}"
                }.run {
                    // The receiver of run is the formatted text or null, and that value becomes
                    // the status text.
                    status.text = this
                }
            }
        }
    }


    /**
     * Binds a flight block in three steps: the alert list, then one of three layouts chosen by the
     * flight type's ordinal, then the title and the details button. A null flight skips the layout
     * choice and sets a null title.
     */
    private fun bindFlightItem(
        holder: FlightDetailsViewHolder,
        flight: OrderDetailsUiModel.Flight
    ) {
        val onFlightBtnClick = onItemFlightClick
        val alertsAdapter = AlertAdapter(onClickAlertButton, onClickAlertText, 0)
        with(holder.binding) {
            alertRecycler.adapter = alertsAdapter
            alertRecycler.itemAnimator = null

            val flightItem = flight.flight
            // isNullOrEmpty covers a null flight as well as a null or empty alert list. The
            // recycler is therefore shown only when there is at least one alert.
            if (flightItem?.alerts.isNullOrEmpty())
                alertRecycler.isVisible = false
            else {
                alertRecycler.isVisible = true
                flightItem?.alerts?.let { alertsAdapter.setItems(it) }
            }

            // The layout is chosen by ordinal, so it depends on the declaration order of the
            // type's constants. Any ordinal above 2 throws NoWhenBranchMatchedException.
            if (flightItem != null) {
                // 0: flights with details, 1: flights without details, 2: flights not specified yet
                when (flightItem.type.ordinal) {
                    0 -> {
                        flightTo.root.isVisible = true
                        flightFrom.root.isVisible = true
                        detailsFlightButton.isVisible = true
                        flightToEmpty.root.isVisible = false
                        flightFromEmpty.root.isVisible = false
                        blockNotSpecified.isVisible = false

                        // noTransfers is true only when both directions exist and both transfer
                        // descriptions are non-null and empty. A missing direction or a null
                        // description makes it false.
                        val noTransfers =
                            flightItem.flightsTo?.summary?.transfersDescription?.isEmpty() == true &&
                                    flightItem.flightsFrom?.summary?.transfersDescription?.isEmpty() == true
                        holder.bindFlight(flightTo, flightItem.flightsTo, noTransfers)
                        holder.bindFlight(flightFrom, flightItem.flightsFrom, noTransfers)

                        val tagsTo = flightTo.cgTags
                        val tagsFrom = flightFrom.cgTags
                        holder.showTags(
                            tags = tagsTo,
                            flightTags = flightItem.flightsTo?.summary?.tags,
                            hintButtonTags = flight.hints
                        )
                        holder.showTags(
                            tags = tagsFrom,
                            flightTags = flightItem.flightsFrom?.summary?.tags,
                            hintButtonTags = flight.hints
                        )
                        // lines both tag groups up to the same height
                        tagsTo.post {
                            // This runs after the next layout pass, once measured heights exist.
                            // Both groups get the taller height as their minimum, so heights of 40
                            // and 56 px give both a minimum of 56.
                            val height = maxOf(tagsTo.height, tagsFrom.height)
                            tagsTo.minimumHeight = height
                            tagsFrom.minimumHeight = height
                        }

                        // Baggage is bound for each direction only when that direction's summary
                        // carries it.
                        flightItem.flightsTo?.summary?.baggage?.let { holder.bindBaggage(flightTo, it) }
                        flightItem.flightsFrom?.summary?.baggage?.let { holder.bindBaggage(flightFrom, it) }
                    }
                    // Ordinal 1 shows the two empty placeholders, filled through a companion
                    // function of the holder class, and hides the details button.
                    1 -> {
                        flightToEmpty.root.isVisible = true
                        flightFromEmpty.root.isVisible = true
                        flightTo.root.isVisible = false
                        flightFrom.root.isVisible = false
                        detailsFlightButton.isVisible = false
                        blockNotSpecified.isVisible = false

                        FlightDetailsViewHolder.bindEmptyFlight(flightToEmpty, flightItem.flightsTo)
                        FlightDetailsViewHolder.bindEmptyFlight(flightFromEmpty, flightItem.flightsFrom)
                    }
                    // Ordinal 2 shows the not-specified block and keeps the details button. Tags
                    // and baggage are bound into that block's own views, with the same height
                    // matching as ordinal 0.
                    2 -> {
                        blockNotSpecified.isVisible = true
                        detailsFlightButton.isVisible = true
                        flightTo.root.isVisible = false
                        flightFrom.root.isVisible = false
                        flightToEmpty.root.isVisible = false
                        flightFromEmpty.root.isVisible = false

                        holder.bindNotSpecifiedFlight(flightToNotSpecified, flightItem.flightsTo)
                        holder.bindNotSpecifiedFlight(flightFromNotSpecified, flightItem.flightsFrom)

                        val tagsTo = flightToNotSpecified.cgTags
                        val tagsFrom = flightFromNotSpecified.cgTags
                        holder.showTags(
                            tags = tagsTo,
                            flightTags = flightItem.flightsTo?.summary?.tags,
                            hintButtonTags = flight.hints
                        )
                        holder.showTags(
                            tags = tagsFrom,
                            flightTags = flightItem.flightsFrom?.summary?.tags,
                            hintButtonTags = flight.hints
                        )
                        // lines both tag groups up to the same height
                        tagsTo.post {
                            val height = maxOf(tagsTo.height, tagsFrom.height)
                            tagsTo.minimumHeight = height
                            tagsFrom.minimumHeight = height
                        }

                        flightItem.flightsTo?.summary?.baggage?.let {
                            holder.bindNotSpecifiedBaggage(flightToNotSpecified, it)
                        }
                        flightItem.flightsFrom?.summary?.baggage?.let {
                            holder.bindNotSpecifiedBaggage(flightFromNotSpecified, it)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            title.text = flightItem?.title

            // The listener passes the whole UI item, not the inner flight, and is set even when
            // the flight is null.
            detailsFlightButton.setOnClickListener {
                onFlightBtnClick.invoke(flight)
            }
        }
    }

    /**
     * Fills the header in order: hotel image pager, two alert lists, status chips, the
     * cancellation option line, and the hotel name with stars and location.
     */
    private fun bindHeader(
        holder: HotelHeaderViewHolder,
        itemHeader: OrderDetailsUiModel.Header
    ) {
        val onClickBanner = onClickImageItem
        val onAlertClick = onClickAlertButton
        val onAlertText = onClickAlertText
        val onClickedCancellation = onClickCancellation
        with(holder.binding) {
            // The image pager is built only while it holds no items. Once images are submitted,
            // later binds of this holder keep those images and their click lambda. With an empty
            // image list the new adapter stays empty, so this block runs again on every bind.
            if (holder.pagerAdapter.itemCount == 0) {
                holder.pagerAdapter =
                    OrdersMultiTypeAdapter(TYPE_IMAGES_HOTEL) { url ->
                        onClickBanner(holder.itemView, url, itemHeader.hotel.images)
                    }
                viewPager.adapter = holder.pagerAdapter
                pageIndicator.attachToPager(viewPager)

                // No images shows the placeholder and hides the pager and indicator. A single
                // image shows the pager without the indicator, and two or more show both.
                if (itemHeader.hotel.images.isEmpty()) {
                    emptyImage.isVisible = true
                    imagePageIndicatorContainer.isVisible = false
                    viewPager.isVisible = false
                } else {
                    emptyImage.isVisible = false

                    if (itemHeader.hotel.images.size == 1)
                        imagePageIndicatorContainer.isVisible = false
                    else
                        imagePageIndicatorContainer.isVisible = true
                    viewPager.isVisible = true

                    holder.pagerAdapter
                        .submitList(
                            itemHeader.hotel.images
                        )

                    pageIndicator.attachToPager(viewPager)
                }
            }
            // Main alerts and top alerts each get a new AlertAdapter per bind with their own
            // numeric arguments. setItems is called even when the list is empty.
            val alertsAdapter = AlertAdapter(onAlertClick, onAlertText, 20)
            alertsRecycler.adapter = alertsAdapter
            alertsRecycler.itemAnimator = null
            alertsAdapter.setItems(itemHeader.alerts)

            val topAlertAdapter = AlertAdapter(
                onAlertClick,
                onAlertText,
                12,
                3
            )
            topAlerts.adapter = topAlertAdapter
            topAlerts.itemAnimator = null
            topAlertAdapter.setItems(itemHeader.topAlerts)

            // Status chips use a fresh adapter whose click does nothing. They are laid out by a
            // FlexboxLayoutManager in a row from the start edge, and the recycler is hidden for an
            // empty status list.
            val adapterStatus = OrdersMultiTypeAdapter(TYPE_MULTI_CHECKBOXES) { }

            val manager = FlexboxLayoutManager(this@with.root.context).apply {
                this.flexDirection = FlexDirection.ROW
                this.justifyContent = JustifyContent.FLEX_START
            }

            recyclerStatus.layoutManager = manager
            recyclerStatus.adapter = adapterStatus
            recyclerStatus.itemAnimator = null

            if (itemHeader.status.isEmpty()) {
                recyclerStatus.isVisible = false
            } else {
                recyclerStatus.isVisible = true
                adapterStatus.submitList(itemHeader.status)
            }

            // The cancellation line is shown only when the option type says so. When cancellation
            // is available, it uses the type's own text and icon colours, falling back to black
            // shades, plus a leading document icon. Otherwise it uses grey text, the
            // color_text_wrong tint and resource id 0 for the leading icon.
            val cancelOptionModel = itemHeader.cancelOptionModel
            val cancelOptionType = cancelOptionModel.type
            cancellationOptionBlock.isVisible = cancelOptionType.isVisible
            if (cancelOptionType.isVisible) {
                val isCancellationAvailable = itemHeader.cancellationAvailable
                val textColor = if (isCancellationAvailable) {
                    cancelOptionModel.type.colorText ?: R.color.color_black
                } else {
                    R.color.color_text_light_grey
                }
                val startIcon =
                    if (isCancellationAvailable) R.drawable.ic_tourists_doc else 0

                val iconColor = if (isCancellationAvailable) {
                    cancelOptionModel.type.colorIcon ?: R.color.color_black_icon
                } else {
                    R.color.color_text_wrong
                }
                val toIconRes = R.drawable.ic_arrow_right_new
                // Bold types format their string with freeCancelDate as the argument, and other
                // types use the plain string. A type without text gives an empty string in either
                // case.
                val text = if (cancelOptionModel.type.isBold) {
                    cancelOptionModel.type.text?.let {
                        this@with.root.context.getString(
                            it,
                            cancelOptionModel.freeCancelDate
                        )
                    }.orEmpty()
                } else {
                    cancelOptionModel.type.text?.let { this@with.root.context.getString(it) }
                        .orEmpty()
                }
                cancellationText.setTextWithIcons(
                    first = text,
                    color = textColor,
                    toImageResourceId = toIconRes,
                    imageResourceId = startIcon,
                    tintImageColor = iconColor,
                    start = dpToPx(16),
                    top = dpToPx(4),
                    toDynamic = dpToPx(1)
                )
                // The listener is attached only when cancellation is available.
                if (isCancellationAvailable)
                    cancellationText.setOnClickListener {
                        onClickedCancellation()
                    }
            }

            val nameHotel = itemHeader.hotel

            // setStars places the star rating at the start of the hotel name.
            hotelName.setStars(
                nameHotel.name,
                nameHotel.stars,
                StarsPosition.START
            )

            hotelLocation.text = itemHeader.hotel.location.text
        }
    }

    /**
     * The TYPE_ ids are passed to OrdersMultiTypeAdapter as its type argument. The remaining
     * constants cap the documents preview, set the passport lengths that trigger formatting, and
     * give the room feature separator.
     */
    companion object {
        private const val TYPE_IMAGES_HOTEL: Int = 1
        private const val TYPE_MULTI_CHECKBOXES: Int = 4
        private const val TYPE_ROOM_DETAILS: Int = 0
        private const val ORDERS_DOCUMENTS_LIST_MAX_SIZE: Int = 6
        private const val RUSSIAN_PASSPORT_NUMBER_LENGTH: Int = 10
        private const val INTERNATIONAL_PASSPORT_NUMBER_LENGTH: Int = 9
        /**
         * It is appended after every room feature, including the last, before the final two
         * characters of the text are dropped.
         */
        private const val BULLET_DELIMITER: String = " \u00B7 "
    }

}
