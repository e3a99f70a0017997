/*
 * Loads one order from the tour API and turns its nullable response into an OrderDetailsModel,
 * filling every missing field with an empty string, zero, false or a default object. It then lays
 * that model out as an ordered list of detail-screen items. buildOrderDetailItems is the main
 * path: it calls loadOrderDetails, builds the items, then writes documents, services and the
 * cancel option into the shared OrderDetailsSaveData, and the cancellation conditions into
 * CancellationService. cancelOrder and setTravellers are separate calls that run on the IO
 * dispatcher and return failures inside a Result instead of throwing. loadOrderDetails and
 * setTravellers send a timestamp together with a signature built from the ids and that same
 * timestamp.
 */
package app.cancellation2

import com.ub.onlinetours.ui.orderdetail.network.toMapAlertModelList
import app.cancellation.CancelOptionsMapper
import com.ub.onlinetours.views.cancellation.service.CancellationService
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Flight as FlightItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Header as HeaderItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Hotel as HotelRoomItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Prices as PricesItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Travellers as TravellerItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.TravellersTitle as TravellersTitleItem
import com.ub.onlinetours.views.cancellation.model.CancellationType as CancelOptionType
import com.ub.onlinetours.utils.prices.PricesModel
import app.tracking.OrderStatusStyle
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveModel
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsFlightModel
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsHotel
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsRoom
import com.ub.onlinetours.ui.orderdetail.network.toMapPromoCode
import com.ub.onlinetours.ui.orderdetail.network.toMapStyle
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.utils.prices.buildPricesServices
import com.ub.onlinetours.di.services.api.models.request.Traveller
import com.ub.onlinetours.di.services.api.models.request.TravellersBody
import com.ub.onlinetours.di.services.api.models.response.CancelOrderResponse
import com.ub.onlinetours.di.services.api.models.response.CancelOptionsResponse
import com.ub.onlinetours.di.services.api.models.response.HintItem
import com.ub.onlinetours.di.services.api.models.response.PricesResponse
import com.ub.onlinetours.ui.orderdetail.model.TalnoTroModel
import com.ub.onlinetours.ui.orderdetail.model.DocumentsInfoModal
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsAccommodationModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsRoomModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import com.ub.onlinetours.ui.orderdetail.model.PaymentVariantModel
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel
import com.ub.onlinetours.ui.orderdetail.model.ServicesModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.views.cancellation.model.CancelOptionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiServiceProvider

/**
 * All three dependencies are shared with other code. buildOrderDetailItems overwrites state inside
 * orderDetailsSaveData and cancellationService on every call, so the last order built is what
 * those objects hold.
 */
class OrderDetailsRepositoryImpl(
    val apiService: ApiServiceProvider,
    private val orderDetailsSaveData: OrderDetailsSaveData,
    val cancellationService: CancellationService
) : OrderDetailsRepository {

    /**
     * Makes a single network call and does no other I/O. Every later value is mapped from that one
     * response, and the mapping throws nothing for missing fields, because each nullable value
     * gets a default. Exceptions from the API call itself propagate to the caller.
     */
    override suspend fun loadOrderDetails(orderId: String): OrderDetailsModel {
        val timestamp = getTimeStamp()
        // The timestamp is signed together with the order id and also sent as a parameter. Both
        // must come from this single value.
        val signature = getMD5Signature(orderId, timestamp)
        // The image width and height are sent as fixed strings on every request. They do not
        // depend on the order or on any caller input.
        val response = apiService.tourApi.getOrderDetails(
            orderId = orderId,
            ts = timestamp,
            signature = signature,
            imgWidth = "600",
            imgHeight = "600"
        )

        // When the response has no hotel, an empty OrderDetailsHotelModel is used, so hotel is
        // never null in the result. The cancel option at the end of this method maps the hotel
        // again separately and passes null instead.
        val hotelModel: OrderDetailsHotelModel = response.hotel
            ?.let { toMapOrderDetailsHotel(it) } ?: OrderDetailsHotelModel()

        // id is the string key of the order and becomes orderKey in the model. The numeric orderId
        // below is a different value.
        val id = response.id.orEmpty()
        // This local orderId shadows the String parameter. From here on, orderId means the numeric
        // id from the response (0 when absent), not the id that was requested.
        val orderId: Int = response.orderId ?: 0
        val title: String = response.title.orEmpty()
        val requestId: String = response.requestId.orEmpty()
        val timeForPartialPayment: Boolean = response.timeForPartialPayment ?: false
        val tourId: Int = response.tourId ?: 0
        // Each status carries the string key id, not the numeric orderId. A status without a style
        // is shown with the SUCCESS style.
        val status: List<OrdersStatusesModel> = response.stateObject?.statuses?.map { status ->
            OrdersStatusesModel(
                orderId = id,
                title = status.title.orEmpty(),
                style = status.style?.toMapStyle() ?: OrderStatusStyle.SUCCESS
            )
        }.orEmpty()
        val alerts = response.alerts?.toMapAlertModelList() ?: emptyList()
        val topAlerts = response.topAlerts?.toMapAlertModelList() ?: emptyList()
        // The room is mapped from the whole response rather than from one nested object. The same
        // mapping runs again for the cancel option further down.
        val room: OrderDetailsRoomModel = toMapOrderDetailsRoom(response)
        // listSize and itemPosition give each traveller card its place in the list. For example,
        // with three travellers they get listSize 3 and positions 0, 1 and 2. Any documentType not
        // among the four known strings, including null, maps to NONE, the same as the explicit
        // "none" value.
        val travellers: List<OrderDetailsTravellerModel> = response.travellers?.let { travellersList ->
            travellersList.map { travellers ->
                OrderDetailsTravellerModel(
                    travellerId = travellers.id ?: 0,
                    firstName = travellers.firstName.orEmpty(),
                    lastName = travellers.lastName.orEmpty(),
                    middleName = travellers.middleName.orEmpty(),
                    birthDate = travellers.birthDate.orEmpty(),
                    citizenship = travellers.citizenship.orEmpty(),
                    passportNumber = travellers.passportNumber.orEmpty(),
                    passportExpiryDate = travellers.passportExpiryDate.orEmpty(),
                    passportIssueDate = travellers.passportIssueDate.orEmpty(),
                    travellerType = travellers.travellerType.orEmpty(),
                    russianPassport = travellers.russianPassport ?: false,
                    documentType = when (travellers.documentType) {
                        "birth_certificate" -> OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE
                        "russian_passport" -> OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT
                        "none" -> OrderDetailsTravellerDocumentsType.NONE
                        "passport" -> OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT
                        else -> OrderDetailsTravellerDocumentsType.NONE
                    },
                    canBeRefiled = travellers.canBeRefiled ?: false,
                    listSize = travellersList.size,
                    itemPosition = travellersList.indexOf(travellers)
                )
            }
        }.orEmpty()
        val travellersAlerts =
            response.travellersAlerts?.toMapAlertModelList() ?: emptyList()
        // A document with no type is treated as "redirect_link". Any unknown or missing stateKey
        // falls back to NO_VISA.
        val documents: List<OrderDetailsDocumentsModel> = response.documents?.map { documents ->
            OrderDetailsDocumentsModel(
                type = documents.type ?: "redirect_link",
                title = documents.title.orEmpty(),
                url = documents.url.orEmpty(),
                updatedAt = documents.updatedAt ?: 0,
                key = documents.key.orEmpty(),
                subtitle = documents.subtitle.orEmpty(),
                stateKey = when (documents.stateKey) {
                    "docs_prepared" -> OrderDetailsVisaDocument.DOCS_PREPARED
                    "visa_part_failed" -> OrderDetailsVisaDocument.VISA_PART_FAILED
                    "docs_in_consulate" -> OrderDetailsVisaDocument.DOCS_IN_CONSULATE
                    "visa_failed" -> OrderDetailsVisaDocument.VISA_FAILED
                    "visa_received" -> OrderDetailsVisaDocument.VISA_RECEIVED
                    "docs_waiting" -> OrderDetailsVisaDocument.DOCS_WAITING
                    else -> OrderDetailsVisaDocument.NO_VISA
                },
                infoModal = documents.infoModal?.let {
                    // infoModal is only built when the response includes one; otherwise the
                    // document keeps a null modal.
                    DocumentsInfoModal(
                        title = it.title.orEmpty(),
                        text = it.text.orEmpty()
                    )
                }
            )
        }.orEmpty()

        // Produces one group per service section, plus one extra group for cancellation conditions
        // when such a group applies. If the response has no services at all, the list is empty and
        // no cancellation group is added either, even when cancel options exist.
        val services: List<OrderDetailsServicesModel> = response.services?.let { services ->
            val servicesServiceModel: MutableList<OrderDetailsServicesModel> = mutableListOf()
            // This cancel option is built only from the response's cancelOptions, with no hotel or
            // room. It can therefore differ from cancelOptionModel built later for the header.
            val cancellationOptionModel: CancelOptionModel =
                CancelOptionsMapper.buildCancelOptions(response.cancelOptions, null, null)
            val isCancellationAvailable: Boolean =
                response.cancellationAvailable == true

            // This count is 1 when a cancellation group will be appended, and 0 otherwise.
            val cancelSizeList: Int = if (cancellationOptionModel.type != CancelOptionType.NONE) 1 else 0
            // The size includes the extra group, so every group knows the full count. For example,
            // with 3 service sections and a cancel type other than NONE, each group gets listSize
            // 4. The sections take positions 0 to 2 and the cancellation group takes 3. With type
            // NONE, the groups get listSize 3 and no group at position 3.
            val serviceSize: Int = services.size + cancelSizeList
            // Every regular service is marked as not cancellable and shows its info icon. Only the
            // appended group carries cancellation data.
            services.forEachIndexed { index, service ->
                servicesServiceModel.add(
                    element = OrderDetailsServicesModel(
                        title = service.title.orEmpty(),
                        services = service.services?.map { services ->
                               ServicesModel(
                                originalKey = services.originalKey.orEmpty(),
                                name = services.name.orEmpty(),
                                description = services.description.orEmpty(),
                                subtext = services.subtext.orEmpty(),
                                cost = services.cost.orEmpty(),
                                included = services.included ?: false,
                                locked = services.locked.orEmpty(),
                                available = services.available.orEmpty(),
                                cancellationAvailable = false,
                                iconUrl = services.iconUrl
                            )
                        }.orEmpty(),
                        listSize = serviceSize,
                        itemPosition = index,
                        isIconInfoVisible = true
                    )
                )
            }

            // Extra last group holding the cancellation conditions
            if (cancelSizeList != 0) {
                // The cancellation group holds a single included ServicesModel that wraps the
                // cancel option and the order-level availability flag. Its info icon shows only
                // when the option's cancellationService says so, and it is hidden when that is
                // absent.
                servicesServiceModel.add(
                    OrderDetailsServicesModel(
                        title = "Условия отмены",
                        services = listOf(
                            ServicesModel(
                                included = true,
                                cancelModel = cancellationOptionModel,
                                cancellationAvailable = isCancellationAvailable
                            )
                        ),
                        listSize = serviceSize,
                        itemPosition = serviceSize - 1,
                        isCancellation = true,
                        isIconInfoVisible = cancellationOptionModel.cancellationService?.isIconCancelVisible ?: false
                        )
                )
            }
            // The mutable list is returned as the services result of the let block.
            servicesServiceModel
        }.orEmpty()


        // Prices are mapped only when total is above zero. A missing or zero total makes prices
        // null, and no prices item is added later.
        val prices: PricesModel? = response.prices
            ?.takeIf { (it.total ?: 0) > 0 }
            ?.let { prices ->
                PricesModel(
                    total = (prices.total ?: 0) -
                            (prices.bonusPayed
                                ?.takeIf { it > 0 }
                                ?: prices.talnoTro?.availableTalnoTro ?: 0),
                    tourBase = prices.tourBase ?: 0,
                    partial = prices.partial ?: 0,
                    authorized = (prices.authorized ?: 0) - (prices.bonusPayed ?: 0),
                    bonusPayed = prices.bonusPayed ?: 0,
                    leftToPay = prices.leftToPay
                        ?.takeIf { it > 0 }
                        ?.let { it - (prices.talnoTro?.availableTalnoTro ?: 0) }
                        ?: prices.leftToPay
                        ?: 0,
                    overpaid = prices.overpaid ?: 0,
                    surchargeDate = prices.surchargeDate.orEmpty(),
                    oilTax = prices.oilTax ?: 0,
                    refunded = prices.refunded ?: 0,
                    managerChangesExist = prices.managerChangesExist ?: false,
                    passportDetailsExist = prices.passportDetailsExist ?: false,
                    services = prices.services?.let { pricesServices ->
                        val bonusForServices = if (
                            prices.bonusPayed == 0 ||
                            prices.bonusPayed == null
                        ) {
                            // With no bonus paid (null or 0), the available TalnoTro amount is
                            // passed on to the service breakdown as the deduction.
                            prices.talnoTro?.availableTalnoTro ?: 0
                        } else {
                            // With a bonus paid, that bonus is passed on instead of the TalnoTro
                            // amount.
                            prices.bonusPayed ?: 0
                        }

                        // The last argument is true when the response has no flights. The promo
                        // code is mapped again here in the same way as the model's promoCode
                        // field.
                        buildPricesServices(
                            pricesServices,
                            prices.tourBase ?: 0,
                            prices.oilTax ?: 0,
                            bonusForServices,
                            prices.promoCode?.toMapPromoCode(true)
                                ?: PromoCodeModel(),
                            0,
                            response.flights == null
                        )
                    }.orEmpty(),
                    talnoTro = prices.talnoTro?.let { milesResponse ->
                        TalnoTroModel(
                            availableTalnoTro = milesResponse.availableTalnoTro ?: 0,
                            talnoTroForTour = milesResponse.talnoTroForTour ?: 0,
                            bannerUrl = milesResponse.bannerUrl.orEmpty()
                        )
                    } ?: TalnoTroModel(),
                    promoCode = prices.promoCode?.toMapPromoCode(true)
                        ?: PromoCodeModel(),
                    isCollapsed = false,
                    availableForReview = response.availableForReview ?: false,
                    hotelReviewRewardAmount = response.hotelReviewRewardAmount ?: -1
                )
            }
        // The raw prices response is kept next to the mapped model. It is set even when total is
        // zero and the mapped prices are null.
        val pricesResponse: PricesResponse? = response.prices

        // flights is passed through even when it is null. The mapper's result decides whether a
        // flight item appears in the list.
        val flight: FlightModel? = toMapOrderDetailsFlightModel(response.flights)

        val hints: List<HintItem>? = response.hints

        val dateString: String? = response.dateString

        // Payment variants default to an empty list when the response has none.
        val paymentQuestionVariants: List<PaymentVariantModel> =
            response.paymentQuestionVariants?.map {
                // Each variant keeps its full cost, its cost after the miles discount, and the
                // discount itself as separate values. All three default to 0.
                PaymentVariantModel(
                    cost = it.cost ?: 0,
                    text = it.text.orEmpty(),
                    subtext = it.subtext.orEmpty(),
                    value = it.value.orEmpty(),
                    costWithMilesDiscount = it.costWithMilesDiscount ?: 0,
                    milesDiscount = it.milesDiscount ?: 0,
                    titleIcon = it.titleIcon.orEmpty(),
                    title = it.title.orEmpty(),
                    publicId = it.publicId.orEmpty()
                    )
            }.orEmpty()

        // Accommodation stays null when absent. Nights, guests and type names are copied through
        // as they are, and only the two dates get empty-string defaults.
        val accommodation: OrderDetailsAccommodationModel? = response.accommodation?.let {
            OrderDetailsAccommodationModel(
                nights = it.nights,
                adults = it.adults,
                kids = it.kids,
                mealTypeName = it.mealTypeName,
                roomTypeName = it.roomTypeName,
                checkInDate = it.checkInDate.orEmpty(),
                checkOutDate = it.checkOutDate.orEmpty()
            )
        }
        // kidsAges, groupId and hints are passed to the flight item unchanged and may be null.
        val kidsAges: List<Int>? = response.kidsAges
        val groupId: String? = response.groupId
        val cancelOptions: CancelOptionsResponse? = response.cancelOptions

        // This is the cancel option used by the header and saved for other screens. Unlike the one
        // in the services block, it is built with the mapped hotel (null when absent) and the
        // mapped room.
        val cancelOptionModel: CancelOptionModel =
            CancelOptionsMapper.buildCancelOptions(
                response = cancelOptions,
                hotelModel = response.hotel?.let { toMapOrderDetailsHotel(it) },
                roomModel = toMapOrderDetailsRoom(response)
            )

        // Cancellation counts as available only when the flag is explicitly true. A null or false
        // value gives false.
        val cancellationAvailable = response.cancellationAvailable == true

        // orderKey receives the string id and orderId receives the numeric id, matching the
        // shadowing noted above.
        return OrderDetailsModel(
            orderKey = id,
            orderId = orderId,
            title = title,
            hotel = hotelModel,
            requestId = requestId,
            timeForPartialPayment = timeForPartialPayment,
            tourId = tourId,
            status = status,
            alerts = alerts,
            topAlerts = topAlerts,
            room = room,
            travellers = travellers,
            travellersAlerts = travellersAlerts,
            documents = documents,
            services = services,
            prices = prices,
            pricesResponse = pricesResponse,
            flight = flight,
            hints = hints,
            paymentQuestionVariants = paymentQuestionVariants,
            dateString = dateString,
            accommodation = accommodation,
            kidsAges = kidsAges,
            groupId = groupId,
            cancelOptionModel = cancelOptionModel,
            cancellationAvailable = cancellationAvailable
        )
    }

    /**
     * Switches to the IO dispatcher. Any Throwable raised while cancelling is returned as
     * Result.failure rather than rethrown.
     */
    override suspend fun cancelOrder(orderId: String): Result<CancelOrderResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // The repository itself is passed as the owner, so cancelOrderCoroutine can reach
                // its apiService and cancellationService.
                Result.success(
                    value = cancelOrderCoroutine(orderId = orderId, owner = this@OrderDetailsRepositoryImpl)
                )
            }
        } catch (e: Throwable) {
            Result.failure(exception = e)
        }
    }

    /**
     * The item order is fixed: header, documents if any, room, flight if present, one item per
     * service group, the travellers title and cards if there are travellers, then prices if
     * present. The saved data is written only after loading succeeds.
     */
    override suspend fun buildOrderDetailItems(orderId: String): List<OrderDetailsUiModel> {
        // The previous order's conditions are cleared before loading. If loadOrderDetails throws,
        // the service is left with an empty list rather than stale data.
        cancellationService.cancellationConditionsItem = emptyList<Any>()
        val model: OrderDetailsModel  =  loadOrderDetails(orderId = orderId)
        val list = ArrayList<OrderDetailsUiModel>()

        list.add(
            HeaderItem(
                title = model.requestId,
                subtitle = model.dateString,
                hotel = model.hotel,
                status = model.status,
                alerts = model.alerts,
                topAlerts = model.topAlerts,
                cancelOptionModel = model.cancelOptionModel,
                cancellationAvailable = model.cancellationAvailable
            )
        )

        // The documents item is added only when at least one document exists.
        if (model.documents.isNotEmpty())
            list.add(OrderDetailsUiModel.Documents(orderDetailsDocumentsModel = model.documents))


        // The room item is always added, because the room is always mapped.
        list.add(HotelRoomItem(hotelRoom = model.room))

        // The flight item is added only when flight mapping returned a model. It groups hints,
        // accommodation, kids' ages and groupId with the flight.
        if(model.flight != null)
            list.add(
                FlightItem(
                    flight = model.flight,
                    hints = model.hints,
                    accommodation = model.accommodation,
                    kidsAges = model.kidsAges,
                    groupId = model.groupId
                )
            )


        // Each service group becomes its own list item, so the cancellation group, when present,
        // ends up last among them.
        if (model.services.isNotEmpty()){
            val servicesItems = model.services.map { services ->
                OrderDetailsUiModel.Services(services = services)
            }
            list.addAll(servicesItems)
        }

        // The title item carries the traveller alerts and is added only when there is at least one
        // traveller card below it.
        if (model.travellers.isNotEmpty()) {
            list.add(TravellersTitleItem(alerts = model.travellersAlerts))
            val travellerItems = model.travellers.map { travellers ->
                TravellerItem(traveller = travellers)
            }
            list.addAll(travellerItems)
        }

        // isEmptyFlight tells the prices item whether the order has no flight, matching the flag
        // passed to buildPricesServices.
        if (model.prices != null)
            list.add(
                PricesItem(
                    orderId = model.orderId,
                    price = model.prices,
                    isEmptyFlight = model.flight == null,
                    priceResponse = model.pricesResponse,
                    paymentVariant = model.paymentQuestionVariants
                )
            )


        val documents: List<OrderDetailsDocumentsModel> = model.documents
        val services: List<OrderDetailsServicesModel> = model.services
        val cancellationOptions2List: CancelOptionModel = model.cancelOptionModel

        // When nothing has been saved yet, the model starts with two empty lists and no cancel
        // option. copy keeps any field that is not replaced.
        val savedModel = orderDetailsSaveData.orderDetailsSaveModel ?: OrderDetailsSaveModel(emptyList(), emptyList(), null)
        // The three writes run in sequence, and each one copies the model the previous write
        // stored. Reordering them keeps the result the same, but writing from savedModel every
        // time would drop the earlier updates.
        orderDetailsSaveData.orderDetailsSaveModel = savedModel.copy(
            documentsData = documents
        )

        orderDetailsSaveData.orderDetailsSaveModel = orderDetailsSaveData.orderDetailsSaveModel.copy(
            servicesData = services
        )

        orderDetailsSaveData.orderDetailsSaveModel = orderDetailsSaveData.orderDetailsSaveModel.copy(
            cancelOptionModel = cancellationOptions2List
        )

        // Conditions are restored from the freshly loaded cancel option, so they replace the list
        // that was cleared at the start.
        cancellationService.cancellationConditionsItem = model.cancelOptionModel.cancellationConditionsItem

        return list
    }

    /**
     * runCatching turns any exception from the request into a failed Result. The success value is
     * whatever the travellers API call returns.
     */
    override suspend fun setTravellers(
        travellerId: String?,
        orderId: String?,
        passport: String,
        passportExpiryDate: String,
        passportIssueDate: String,
    ): Result<Any> = runCatching {
        // The request runs on the IO dispatcher, and the timestamp is taken there just before
        // signing.
        withContext(Dispatchers.IO) {
            val timestamp = getTimeStamp()
            // Null ids become empty strings, both in the request path and in the signature, so the
            // two always stay consistent.
            apiService.tourApi.travellers(
                orderId.orEmpty(),
                travellerId.orEmpty(),
                timestamp,
                getMD5Signature(orderId.orEmpty(), travellerId.orEmpty(), timestamp),
                TravellersBody(
                    Traveller(
                        passportNumber = passport,
                        passportIssueDate = passportIssueDate.ifEmpty { null },
                        passportExpiryDate = passportExpiryDate.ifEmpty { null },
                    )
                )
            )
        }
    }
}
