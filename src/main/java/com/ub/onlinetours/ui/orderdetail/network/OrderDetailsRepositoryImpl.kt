/*
 * Fetches one tour order from the v1 API, maps the nullable response into non-null UI models, and
 * splits the result into an ordered list of screen sections. getOrderDetails signs the request
 * with a timestamp and performs every field mapping, replacing absent values with empty strings,
 * zeros, false or empty lists. getOrderDetailsUiModel calls it, turns the model into Header,
 * Documents, Hotel, Flight, Services, Travellers and Prices entries, and then writes documents,
 * services and cancel options into the shared OrderDetailsSaveData and CancellationService.
 * cancelOrder sends a signed cancel request and reports failures through Result instead of
 * throwing.
 */
package com.ub.onlinetours.ui.orderdetail.network

import com.ub.onlinetours.di.services.api.ApiService
import com.ub.onlinetours.di.services.api.models.response.CancelOrderResponse
import com.ub.onlinetours.ui.orderdetail.model.TalnoTroModel
import com.ub.onlinetours.ui.orderdetail.model.DocumentsInfoModal
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsAccommodationModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsHotelModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsLocationModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsServicesModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import com.ub.onlinetours.ui.orderdetail.model.PaymentVariantModel
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel
import com.ub.onlinetours.ui.orderdetail.model.ServicesModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.utils.StyleType
import com.ub.onlinetours.utils.prices.PricesModel
import com.ub.onlinetours.views.cancellation.mapper.toMapCancellationModel
import com.ub.onlinetours.views.cancellation.model.CancellationType
import com.ub.onlinetours.views.cancellation.service.CancellationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own: orderDetailsSaveData and cancellationService are shared
 * holders that getOrderDetailsUiModel overwrites on each successful load, so other readers see the
 * most recently loaded order.
 */
class OrderDetailsRepositoryImpl(
    private val apiService: ApiService,
    private val orderDetailsSaveData: OrderDetailsSaveData,
    private val cancellationService: CancellationService
) {

    suspend fun getOrderDetails(orderId: String): OrderDetailsModel {

        // The timestamp is taken first because the signature on the next line is computed from it,
        // and both are sent together, so they must come from the same call.
        val timestamp = getTimeStamp()
        val md5Signature = getMD5Signature(orderId, timestamp)
        val response = apiService.v1Api.getOrderDetails(
            requestId = orderId,
            ts = timestamp,
            signature = md5Signature,
            height = "600",
            width = "600"
        )

        // Each nullable response field is collapsed to a neutral default here, so downstream code
        // never null-checks. A missing hotel becomes a placeholder OrderDetailsHotelModel with
        // empty strings and zero instead of null.
        return OrderDetailsModel(
            id = response.id ?: "",
            orderId = response.orderId ?: 0,
            title = response.title ?: "",
            hotel = response.hotel?.toMapOrderDetailsHotel()
                ?: OrderDetailsHotelModel("", OrderDetailsLocationModel(), emptyList(), "", "", 0, "", ""),
            requestId = response.requestId ?: "",
            timeForPartialPayment = response.timeForPartialPayment ?: false,
            tourId = response.tourId ?: 0,
            status = response.stateObject?.statuses?.map {
                // Every status entry carries response.id as its requestId, not response.requestId.
                // A missing style falls back to StyleType.SUCCESS.
                OrdersStatusesModel(
                    style = it.style?.toMapStyle() ?: StyleType.SUCCESS,
                    requestId = response.id ?: "",
                    title = it.title ?: "",
                )
            } ?: emptyList(),
            alerts = response.alerts?.toMapAlertModelList() ?: emptyList(),
            topAlerts = response.topAlerts?.toMapAlertModelList() ?: emptyList(),
            room = toMapOrderDetailsRoom(response),
            travellers = response.travellers?.map {
                // questionsCount is the size of the whole traveller list and questionNumber is the
                // zero-based position that indexOf finds; with three travellers they get count 3
                // and numbers 0, 1 and 2. Both "none" and any unrecognised or null documentType
                // map to NONE.
                OrderDetailsTravellerModel(
                    id = it.id ?: 0,
                    firstName = it.firstName ?: "",
                    lastName = it.lastName ?: "",
                    middleName = it.middleName ?: "",
                    birthDate = it.birthDate ?: "",
                    citizenship = it.citizenship ?: "",
                    passportNumber = it.passportNumber ?: "",
                    passportExpiryDate = it.passportExpiryDate ?: "",
                    passportIssueDate = it.passportIssueDate ?: "",
                    travellerType = it.travellerType ?: "",
                    isRussianPassport = it.russianPassport ?: false,
                    documentType = when(it.documentType) {
                        "passport" -> OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT
                        "russian_passport" -> OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT
                        "birth_certificate" -> OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE
                        "none" -> OrderDetailsTravellerDocumentsType.NONE
                        else -> OrderDetailsTravellerDocumentsType.NONE
                    },
                    canBeRefiled = it.canBeRefiled ?: false,
                    questionsCount = response.travellers.size,
                    questionNumber = response.travellers.indexOf(it)
                )
            } ?: emptyList(),
            travellersAlerts = response.travellersAlerts?.toMapAlertModelList() ?: emptyList(),
            documents = response.documents?.map {
                val subtitle = it.subtitle
                // A missing type defaults to "redirect_link", and a stateKey that is null or not
                // among the six known keys becomes NO_VISA. infoModal stays null when the response
                // has none.
                OrderDetailsDocumentsModel(
                    type = it.type ?: "redirect_link",
                    title = it.title ?: "",
                    url = it.url ?: "",
                    updatedAt = it.updatedAt ?: 0,
                    key = it.key ?: "",
                    subtitle = subtitle ?: "",
                    visaDocument = when (it.stateKey) {
                        "docs_prepared" -> OrderDetailsVisaDocument.DOCS_PREPARED
                        "visa_part_failed" -> OrderDetailsVisaDocument.VISA_PART_FAILED
                        "docs_in_consulate" -> OrderDetailsVisaDocument.DOCS_IN_CONSULATE
                        "visa_failed" -> OrderDetailsVisaDocument.VISA_FAILED
                        "visa_received" -> OrderDetailsVisaDocument.VISA_RECEIVED
                        "docs_waiting" -> OrderDetailsVisaDocument.DOCS_WAITING
                        else -> OrderDetailsVisaDocument.NO_VISA
                    },
                    infoModal = it.infoModal?.let { it2 ->
                        DocumentsInfoModal(
                            title = it2.title ?: "",
                            text2 = it2.text ?: ""
                        )
                    }
                )
            } ?: emptyList(),
            services = response.services?.let {
                // Cancel options are mapped here with no hotel or room, only to decide whether an
                // extra cancellation group is appended. cancelOptionModel further down maps them
                // again with both filled in.
                val cancelModel =
                    response.cancelOptions.toMapCancellationModel(
                        orderDetailsHotelModel = null,
                        orderDetailsRoomModel = null
                    )
                val cancellationAvailable = response.cancellationAvailable ?: false
                val isCancellationEnabled = cancelModel.type != CancellationType.NONE
                // nSize is the final number of service groups. With 3 groups from the response and
                // cancellation enabled, it is 4, and each group gets qtyServices 4.
                val nSize = it.size + (if (isCancellationEnabled) 1 else 0)

                // Response groups keep their own indexes, 0 to size minus 1. Every contained
                // service is built with isCancellationAvailable false, since only the appended
                // cancellation group sets it.
                val list = it.mapIndexed { index, it ->
                    OrderDetailsServicesModel(
                        title = it.title ?: "",
                        servicesList = it.services?.map {
                            ServicesModel(
                                originalKey = it.originalKey ?: "",
                                name = it.name ?: "",
                                description = it.description ?: "",
                                subtext = it.subtext ?: "",
                                cost = it.cost ?: "",
                                included = it.included ?: false,
                                locked = it.locked ?: "",
                                available = it.available ?: "",
                                isCancellationAvailable = false
                            )
                        } ?: emptyList(),
                        index = index,
                        qtyServices = nSize,
                        isCancelTitleVisible = false,
                        isIconVisible = true
                    )
                }.toMutableList()

                list
                    .apply {
                        // The cancellation group always goes last, so its index nSize - 1 follows
                        // the response groups; in the 4-group example it is index 3. Its icon
                        // shows only when the mapped cancellationService explicitly reports
                        // isIconCancelVisible true.
                        if (isCancellationEnabled) {
                            this.add(
                                OrderDetailsServicesModel(
                                    title = "Условия отмены",
                                    servicesList = listOf(
                                        ServicesModel(
                                            cancelModel = cancelModel,
                                            isCancellationAvailable = cancellationAvailable,
                                            included = true
                                        )
                                    ),
                                    qtyServices = nSize,
                                    index = nSize - 1,
                                    isCancelTitleVisible = true,
                                    isIconVisible = cancelModel.cancellationService?.isIconCancelVisible == true
                                )
                            )
                        }
                    }

            } ?: emptyList(),

            prices = response.prices?.let { pricesResponse ->

                val totalPrice = pricesResponse.total ?: 0

                // Prices are produced only when the total is positive; a zero, negative or missing
                // total yields null, and getOrderDetailsUiModel then omits the Prices section.
                if (totalPrice > 0) {
                    // The amount taken off the total is bonusPayed when it is present and
                    // non-zero, otherwise availableTalnoTro. Example: total 100000, bonusPayed
                    // null, availableTalnoTro 5000 gives a displayed total of 95000; with
                    // bonusPayed 3000 it would be 97000.
                    val bonusPayed = if (pricesResponse.bonusPayed != null &&
                        pricesResponse.bonusPayed.isNotZero()
                    ) {
                        pricesResponse.bonusPayed
                    } else {
                        pricesResponse.talnoTro?.availableTalnoTro ?: 0
                    }
                    // authorized always subtracts bonusPayed (0 when missing), unlike total, which
                    // may subtract availableTalnoTro instead.
                    PricesModel(
                        total = totalPrice - bonusPayed,
                        tourBase = pricesResponse.tourBase ?: 0,
                        partial = pricesResponse.partial ?: 0,
                        authorized = (pricesResponse.authorized ?: 0) - (pricesResponse.bonusPayed ?: 0),
                        bonusPayed = pricesResponse.bonusPayed ?: 0,
                        leftToPay = if (pricesResponse.leftToPay != null && pricesResponse.leftToPay > 0) {
                            // A positive leftToPay is reduced by availableTalnoTro whatever
                            // bonusPayed is, e.g. 30000 with 5000 available becomes 25000. A zero
                            // or negative value is passed through unchanged, and null becomes 0.
                            pricesResponse.leftToPay - (pricesResponse.talnoTro?.availableTalnoTro ?: 0)
                        } else {
                            pricesResponse.leftToPay ?: 0
                        },
                        overpaid = pricesResponse.overpaid ?: 0,
                        surchargeDate = pricesResponse.surchargeDate ?: "",
                        oilTax = pricesResponse.oilTax ?: 0,
                        refunded = pricesResponse.refunded ?: 0,
                        managerChangesExist = pricesResponse.managerChangesExist ?: false,
                        passportDetailsMissing = pricesResponse.passportDetailsExist ?: false,
                        services = pricesResponse.services?.let { it2 ->
                            toMapPricesServices(
                                pricesServices = it2,
                                tourBasePrice = pricesResponse.tourBase ?: 0,
                                oilTax = pricesResponse.oilTax ?: 0,
                                totalBonusPayed = if (
                                    (pricesResponse.bonusPayed != null && pricesResponse.bonusPayed.isZero()) ||
                                    (pricesResponse.bonusPayed == null)
                                ) {
                                    // This uses the same fallback as the displayed total: when
                                    // bonusPayed is null or zero, availableTalnoTro is used, so
                                    // the service breakdown and the total subtract the same
                                    // amount.
                                    pricesResponse.talnoTro?.availableTalnoTro ?: 0
                                } else {
                                    // Reached only when bonusPayed is non-null and non-zero.
                                    pricesResponse.bonusPayed
                                },
                                promoCode = pricesResponse.promoCode?.toMapPromoCode(true)
                                    ?: PromoCodeModel(),
                                promoCodeDiscount = 0,
                                paymentBonusApplied = response.flights == null
                            )
                        } ?: emptyList(),
                        talnoTro = pricesResponse.talnoTro?.let { it2 ->
                            TalnoTroModel(
                                availableTalnoTro = it2.availableTalnoTro ?: 0,
                                bannerUrl = it2.bannerUrl ?: "",
                                talnoTroForTour = it2.talnoTroForTour ?: 0
                            )
                        } ?: TalnoTroModel(),
                        promoCode = pricesResponse.promoCode?.toMapPromoCode(true) ?: PromoCodeModel(),
                        pointsDidNotComeGeneratedForAllServices = true,
                        availableForReview = response.availableForReview ?: false,
                        hotelReviewRewardAmount = response.hotelReviewRewardAmount ?: -1
                    )
                } else {
                    // Null here means the order has no payable total yet.
                    null
                }

            },

            pricesResponse = response.prices,
            flight = response.flights.toMapOrderDetailsFlightModel(),
            hints = response.hints,
            dateString = response.dateString,
            paymentQuestionVariants = response.paymentQuestionVariants?.map {
                // Each payment option keeps its cost and miles fields as sent, with 0 or an empty
                // string where they are missing.
                PaymentVariantModel(
                    cost = it.cost ?: 0,
                    text = it.text ?: "",
                    subtext = it.subtext ?: "",
                    value = it.value ?: "",
                    costWithMilesDiscount = it.costWithMilesDiscount ?: 0,
                    milesDiscount = it.milesDiscount ?: 0,
                    titleIcon = it.titleIcon ?: "",
                    title = it.title ?: "",
                    publicId = it.publicId ?: ""
                )
            } ?: emptyList(),
            accommodation = response.accommodation?.let {
                // nights, adults, kids and both type names are copied without defaults, so they
                // keep the response's nullability. Only the two dates are replaced with empty
                // strings.
                OrderDetailsAccommodationModel(
                    nights = it.nights,
                    adultsCount = it.adults,
                    childrenCount = it.kids,
                    mealTypeName = it.mealTypeName,
                    roomTypeName = it.roomTypeName,
                    checkInDate = it.checkInDate ?: "",
                    checkOutDate = it.checkOutDate ?: ""
                )
            },
            kidsAges = response.kidsAges,
            groupId = response.groupId,
            cancelOptionModel =
                response
                    .cancelOptions
                    .toMapCancellationModel(
                        orderDetailsHotelModel = response.hotel?.toMapOrderDetailsHotel(),
                        orderDetailsRoomModel = toMapOrderDetailsRoom(response)
                    ),
            cancellationAvailable = response.cancellationAvailable ?: false,
        )
    }

    /**
     * Returns the sections in fixed display order: Header, Documents, Hotel, Flight, one Services
     * entry per group, TravellersTitle with its Travellers, then Prices. Optional sections are
     * skipped when they are empty or null.
     */
    suspend fun getOrderDetailsUiModel(orderId: String): List<OrderDetailsUiModel> {
        // Cleared before the network call, so if getOrderDetails throws, the service holds no
        // conditions from a previously loaded order.
        cancellationService.cancellationConditionsItem = emptyList()
        val data = getOrderDetails(orderId)
        val uiModels = arrayListOf<OrderDetailsUiModel>()
        uiModels.add(
            OrderDetailsUiModel.Header(
                requestId = data.requestId,
                dateString = data.dateString,
                hotelModel = data.hotel,
                status = data.status,
                alerts = data.alerts,
                topAlerts = data.topAlerts,
                cancelOptions = data.cancelOptionModel,
                cancellationAvailable = data.cancellationAvailable
            )
        )
        val documents = data.documents
        // Documents appear between the header and the hotel only when at least one document
        // exists. The Header and Hotel sections are always added.
        if (documents.isNotEmpty())
            uiModels.add(OrderDetailsUiModel.Documents(documents = documents))
        uiModels.add(
            OrderDetailsUiModel.Hotel(
                room = data.room
            )
        )

        val flight = data.flight
        // The Flight section is added only when the response had flights that mapped to a non-null
        // model.
        if (flight != null) {
            uiModels.add(
                OrderDetailsUiModel.Flight(
                    flights = data.flight,
                    hints = data.hints,
                    accommodation = data.accommodation,
                    childrenAges = data.kidsAges,
                    groupId = data.groupId
                )
            )
        }
        val services = data.services
        // Each service group becomes its own list entry. The appended cancellation group, when
        // present, is therefore the last Services entry.
        if(services.isNotEmpty()) {
            uiModels.addAll(
                services.map {
                    OrderDetailsUiModel.Services(
                        service = it
                    )
                }
            )
        }

        val travellers = data.travellers
        // The title entry with traveller alerts is added only when there are travellers, so the
        // alerts are not shown for an empty list.
        if(travellers.isNotEmpty()) {
            uiModels.add(
                OrderDetailsUiModel.TravellersTitle(
                    alerts = data.travellersAlerts
                )
            )
            uiModels.addAll(
                travellers.map {
                    OrderDetailsUiModel.Travellers(
                        traveller = it
                    )
                }
            )
        }

        if (data.prices != null) {
            // Although the local is named cancellationAvailable, it is true only for orders
            // without flights and is passed as paymentBonusApplied. This matches the
            // paymentBonusApplied value given to the service price breakdown.
            val cancellationAvailable = flight == null
            uiModels.add(
                OrderDetailsUiModel.Prices(
                    orderId = data.orderId,
                    prices = data.prices,
                    paymentBonusApplied = cancellationAvailable,
                    pricesResponse = data.pricesResponse,
                    paymentQuestionVariants = data.paymentQuestionVariants
                )
            )
        }

        val cancelOptions = data.cancelOptionModel
        // The save model is updated only after every section is built, so a failed load leaves the
        // previous documents, services and cancel options in place. The chained copy calls replace
        // just these three fields.
        orderDetailsSaveData.orderDetailsSaveModel =
            orderDetailsSaveData.orderDetailsSaveModel
                .copy(documents = documents)
                .copy(services = services)
                .copy(cancel = cancelOptions)
        // Publishes the cancellation conditions from the fully mapped cancel options, which
        // include the hotel and room, to the shared service that was cleared at the start.
        cancellationService.cancellationConditionsItem = cancelOptions.cancellationConditionsItem
        return uiModels
    }

    suspend fun cancelOrder(orderId: String): Result<CancelOrderResponse?> {
        // runCatching turns any exception from the request into a failed Result, so callers check
        // the Result instead of catching. A successful call may still carry a null response.
        return kotlin.runCatching {
            // Both the signing and the request run on the IO dispatcher, so callers may invoke
            // this from the main thread.
            withContext(Dispatchers.IO) {
                val timestamp = getTimeStamp()
                // Signed the same way as getOrderDetails: a fresh timestamp and a signature
                // derived from the order id and that timestamp are sent together.
                val md5Signature = getMD5Signature(orderId, timestamp)
                apiService.v1Api.cancelOrder(
                    requestId = orderId,
                    ts = timestamp,
                    signature = md5Signature
                )
            }
        }
    }
}
