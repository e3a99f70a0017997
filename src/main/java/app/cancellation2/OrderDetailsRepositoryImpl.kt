package app.cancellation2

import app.alerts.toAlertModels
import app.auth.toOrderStatusStyle
import app.bonus.isBonusApplied
import app.bonus.isBonusZero
import app.cancellation.CancelOptionsMapper
import app.cancellation.service.CancellationService
import app.mvp.commands2.DocumentsItem
import app.mvp.commands2.FlightItem
import app.mvp.commands2.HeaderItem
import app.mvp.commands2.HotelRoomItem
import app.mvp.commands2.PricesItem
import app.mvp.commands2.ServicesItem
import app.mvp.commands2.TravellerItem
import app.mvp.commands2.TravellersTitleItem
import app.order.cancellation.CancelOptionType
import app.prices.OrderDetailsData
import app.tracking.OrderStatusStyle
import app.utils.buildSignature
import app.utils.currentLocale
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsHotel
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsRoom
import com.google.android.play.core.appupdate.c_2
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

class OrderDetailsRepositoryImpl(
    private val apiService: ApiServiceProvider,
    private val orderDetailsSaveData: OrderDetailsSaveData,
    private val cancellationService: CancellationService
) : OrderDetailsRepository {

    /**
     * Builds the full order model from one details request. Every missing field gets a default
     * (empty string, 0, false or an empty list), so absent server data never throws here.
     */
    override suspend fun loadOrderDetails(orderId: String): OrderDetailsModel {
        val lang = currentLocale()
        // The language is signed together with the order id and also sent as a parameter. Both
        // must come from this single `lang` value.
        val signature = buildSignature(orderId, lang)
        val response = apiService.tourApi.getOrderDetails(
            orderId = orderId,
            lang = lang,
            signature = signature,
            appVersion = "600",
            versionCode = "600"
        )

        // With no hotel in the response, an empty hotel model is used, so the header item always
        // has one.
        val hotelModel: OrderDetailsHotelModel = response.hotel
            ?.let { toMapOrderDetailsHotel(it) } ?: OrderDetailsHotelModel()

        val id = response.id.orEmpty()
        val orderId: Int = response.orderId ?: 0
        val title: String = response.title.orEmpty()
        val requestId: String = response.requestId.orEmpty()
        val timeForPartialPayment: Boolean = response.timeForPartialPayment ?: false
        val tourId: Int = response.tourId ?: 0
        // A status whose style is absent shows as SUCCESS. Every status carries the order's `id`,
        // not an id of its own.
        val status: List<OrdersStatusesModel> = response.stateObject?.statuses?.map { status ->
            OrdersStatusesModel(
                id = id,
                title = status.title.orEmpty(),
                style = status.style?.toOrderStatusStyle() ?: OrderStatusStyle.SUCCESS
            )
        }.orEmpty()
        val alerts = response.alerts?.toAlertModels() ?: emptyList()
        val topAlerts = response.topAlerts?.toAlertModels() ?: emptyList()
        val room: OrderDetailsRoomModel = toMapOrderDetailsRoom(response)
        val travellers: List<OrderDetailsTravellerModel> = response.travellers?.let { travellersList ->
            travellersList.map { travellers ->
                OrderDetailsTravellerModel(
                    id = travellers.id ?: 0,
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
                    position = travellersList.indexOf(travellers)
                )
            }
        }.orEmpty()
        val travellersAlerts =
            response.travellersAlerts?.toAlertModels() ?: emptyList()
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
                    DocumentsInfoModal(
                        title = it.title.orEmpty(),
                        text = it.text.orEmpty()
                    )
                }
            )
        }.orEmpty()

        // When the response has no services, the list stays empty. The cancellation-conditions
        // group is then left out too, even if cancel options exist.
        val services: List<OrderDetailsServicesModel> = response.services?.let { services ->
            val servicesServiceModel: MutableList<OrderDetailsServicesModel> = mutableListOf()
            val cancellationOptionModel: CancelOptionModel =
                CancelOptionsMapper.buildCancelOptions(response.cancelOptions, null, null)
            val isCancellationAvailable: Boolean =
                response.cancellationAvailable == true

            // `serviceSize` counts the cancellation group when it will be added. For example, 3
            // service groups plus cancellation options give a serviceSize of 4, and the
            // cancellation group gets position 3.
            val cancelSizeList: Int = if (cancellationOptionModel.type != CancelOptionType.NONE) 1 else 0
            val serviceSize: Int = services.size + cancelSizeList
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
                                isCancellationAvailable = false,
                                iconUrl = services.iconUrl
                            )
                        }.orEmpty(),
                        serviceSize = serviceSize,
                        listPosition = index,
                        isLastItemIcon = true
                    )
                )
            }

            // Extra last group holding the cancellation conditions
            if (cancelSizeList != 0) {
                servicesServiceModel.add(
                    OrderDetailsServicesModel(
                        title = "Условия отмены",
                        services = listOf(
                            ServicesModel(
                                included = true,
                                cancelOptionModel = cancellationOptionModel,
                                isCancellationAvailable = isCancellationAvailable
                            )
                        ),
                        serviceSize = serviceSize,
                        listPosition = serviceSize - 1,
                        isServiceItem = true,
                        isLastItemIcon = cancellationOptionModel.cancellationService?.isIconCancelVisible ?: false
                        )
                )
            }
            servicesServiceModel
        }.orEmpty()


        // Prices are dropped when the total is missing, zero or negative. In that case no
        // PricesItem is built.
        val prices: OrderDetailsData? = response.prices
            ?.takeIf { (it.total ?: 0) > 0 }
            ?.let { prices ->
                OrderDetailsData(
                    total = (prices.total ?: 0) -
                            (prices.bonusPayed
                                ?.takeIf { isBonusApplied(it) }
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
                            prices.bonusPayed?.let { isBonusZero(it) } == true ||
                            prices.bonusPayed == null
                        ) {
                            // With no bonus paid, or a zero bonus, service prices are computed
                            // against the available miles instead.
                            prices.talnoTro?.availableTalnoTro ?: 0
                        } else {
                            prices.bonusPayed ?: 0
                        }

                        c_2.y(
                            pricesServices,
                            prices.tourBase ?: 0,
                            prices.oilTax ?: 0,
                            bonusForServices,
                            prices.promoCode?.let { c_2.z(it, true) }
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
                    promoCode = prices.promoCode?.let { c_2.z(it, true) }
                        ?: PromoCodeModel(),
                    isPricesOrder = true,
                    isAvailableForReview = response.availableForReview ?: false,
                    hotelReviewRewardAmount = response.hotelReviewRewardAmount ?: -1
                )
            }
        val pricesResponse: PricesResponse? = response.prices

        val flight: FlightModel? = com.bumptech.glide.c_2.l0(response.flights)

        val hints: List<HintItem>? = response.hints

        val dateString: String? = response.dateString

        val paymentQuestionVariants: List<PaymentVariantModel> =
            response.paymentQuestionVariants?.map {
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
        val kidsAges: List<Int>? = response.kidsAges
        val groupId: String? = response.groupId
        val cancelOptions: CancelOptionsResponse? = response.cancelOptions

        // Unlike the services group above, these options are built with the hotel and room. This
        // model goes to the header and to the cancellation service.
        val cancelOptionModel: CancelOptionModel =
            CancelOptionsMapper.buildCancelOptions(
                response = cancelOptions,
                hotel = response.hotel?.let { toMapOrderDetailsHotel(it) },
                room = toMapOrderDetailsRoom(response)
            )

        val cancellationAvailable = response.cancellationAvailable == true

        return OrderDetailsModel(
            id = id,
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

    override suspend fun cancelOrder(orderId: String): Result<CancelOrderResponse> {
        return try {
            // The request runs on the IO dispatcher. Anything it throws is returned as a failure
            // instead of propagating to the caller.
            withContext(Dispatchers.IO) {
                Result.success(
                    value = cancelOrderRequest(orderId = orderId, repository = this@OrderDetailsRepositoryImpl)
                )
            }
        } catch (e: Throwable) {
            Result.failure(exception = e)
        }
    }

    override suspend fun buildOrderDetailItems(orderId: String): ArrayList<Any> {
        // Cleared before loading, so a failed load leaves no conditions from a previously shown
        // order.
        cancellationService.items = emptyList()
        val model: OrderDetailsModel  =  loadOrderDetails(orderId = orderId)
        val list = ArrayList<Any> ()

        // The order of the adds below sets the on-screen order: header, documents, room, flight,
        // services, travellers, then prices.
        list.add(
            HeaderItem(
                requestId = model.requestId,
                dateString = model.dateString,
                hotel = model.hotel,
                status = model.status,
                alerts = model.alerts,
                topAlerts = model.topAlerts,
                cancelOptionModel = model.cancelOptionModel,
                cancellationAvailable = model.cancellationAvailable
            )
        )

        if (model.documents.isNotEmpty())
            list.add(DocumentsItem(documents = model.documents))


        // The room item is always present, even when the response had no room data.
        list.add(HotelRoomItem(room = model.room))

        // Flight details, hints and accommodation all travel in the flight item, so they are not
        // shown when there is no flight.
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


        if (model.services.isNotEmpty()){
            val servicesItems = model.services.map { services ->
                ServicesItem(services = services)
            }
            list.addAll(servicesItems)
        }

        if (model.travellers.isNotEmpty()) {
            // The title row is added only with at least one traveller, so travellers alerts are
            // not shown for an order without travellers.
            list.add(TravellersTitleItem(travellersAlerts = model.travellersAlerts))
            val travellerItems = model.travellers.map { travellers ->
                TravellerItem(travellers = travellers)
            }
            list.addAll(travellerItems)
        }

        if (model.prices != null)
            list.add(
                PricesItem(
                    orderId = model.orderId,
                    prices = model.prices,
                    isFlightsNull = model.flight == null,
                    pricesResponse = model.pricesResponse,
                    paymentQuestionVariants = model.paymentQuestionVariants
                )
            )


        val documents: List<OrderDetailsDocumentsModel> = model.documents
        val services: List<OrderDetailsServicesModel> = model.services
        val cancellationOptions2List: CancelOptionModel = model.cancelOptionModel

        // Each copy starts from the model saved by the previous step, so the documents, services
        // and cancel options all end up stored together. Nothing is saved if loading threw.
        orderDetailsSaveData.model = orderDetailsSaveData.model.copy(
            documentsData = documents
        )

        orderDetailsSaveData.model = orderDetailsSaveData.model.copy(
            servicesData = services
        )

        orderDetailsSaveData.model = orderDetailsSaveData.model.copy(
            cancelOptionModel = cancellationOptions2List
        )

        // Filled only after a successful load, after the save data has been updated.
        cancellationService.items = model.cancelOptionModel.cancellationConditionsItem

        return list
    }
}
