package com.ub.onlinetours.ui.orderdetail.presenter

import bonus.isBonusPayed
import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.PricesResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.utils.LogUtils
import com.ub.onlinetours.di.manager.download.DownloaderManager
import download.DownloaderManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metrica.MetricaEvent
import metrica.MetricaEventClick
import moxy.presenterScope
import app.mvp.commands2.FlightItem
import app.mvp.commands2.HeaderItem
import app.mvp.commands2.PricesItem
import app.mvp.commands2.TravellersTitleItem
import app.mvp.commands2.ViewStateBase
import app.analytics4.HotelEventLogger
import app.analytics4.MetricaEventOrderScreen
import app.cancellation2.OrderDetailsRepository
import app.cancellation2.OrderDetailsRepositoryImpl
import payment.PaymentWebViewRepository
import price.PriceService
import requests.generateId
import requests.joinIds
import retrofit2.HttpException

class OrderDetailsPresenter(
    val orderDetailsRepository: OrderDetailsRepository,
    private val downloaderManager: DownloaderManager,
    val paymentWebViewRepository: PaymentWebViewRepository,
    private val metricaEventCommon: MetricaEvent,
    private val metricaEventCommonClick: MetricaEventClick,
    private val metricaEventOrderScreen: MetricaEventOrderScreen
): BasePresenter<OrderDetailsView>() {

    private var hotelId = 0

    private var hotelName = ""

    private var hotelEntryPointType: String? = null

    private var isArchive = false

    private var orderId = ""

    var orderDetailsUiModel = listOf<ViewStateBase>()

    var promoCode = PromoCodeModel()

    private var setMilesPosition = 0

    var isCheckedMiles = true

    /**
     * setOrderId must run before the view first attaches, or an empty order id is loaded.
     */
    override fun onFirstViewAttach() {
        sendEventShowOrderScreen()
        loadOrderDetailsData(orderId)
    }

    override fun onDestroy() {
        com.google.android.play.core.appupdate.c_2.g = null
        super.onDestroy()
    }

    private fun sendEventShowOrderScreen() {
        com.google.android.play.core.appupdate.c_2.u(metricaEventCommon.reporter, "VISIT_ORDER_SCREEN")
    }

    fun loadOrderDetailsData(orderId: String) {
        viewState.showShimmer()
        presenterScope.launch {
            // The list is dimmed for archived orders before it is stored, so every later copy of
            // orderDetailsUiModel keeps that alpha.
            val newData = archiveOrderDetailsUiModel(orderDetailsRepository.orderDetailsData(orderId))
            viewState.update(newData)
            // Stored before the following calls because they read the field, not newData.
            orderDetailsUiModel = newData
            setAlertAcceptChanges(orderDetailsUiModel)
            setAlertInTravellers(orderDetailsUiModel)
            setOrderDetailsUiData()
            // Runs after setOrderDetailsUiData and pushes the view and payment data a second time,
            // now with promo and miles state applied.
            initPromoCodeActivated(orderDetailsUiModel)
            hideViewAfterAcceptChanges()
        }
    }

    fun acceptChanges(orderId: String) {
        viewState.showShimmer()
        presenterScope.launch {
            val newData = archiveOrderDetailsUiModel(orderDetailsRepository.acceptOrderChanges(orderId))
            viewState.update(newData)
            orderDetailsUiModel = newData
            setAlertAcceptChanges(orderDetailsUiModel)
            setAlertInTravellers(orderDetailsUiModel)
            setOrderDetailsUiData()
            initPromoCodeActivated(orderDetailsUiModel)
            hideViewAfterAcceptChanges()
        }
    }

    private fun initTalnoTro(availableTalnoTro: Int, promoCodeValue: Int) {
        // Miles start switched on only if some are available, the switch is at position 0 and no
        // promo code value is set.
        isCheckedMiles = availableTalnoTro > 0 && setMilesPosition == 0
                && promoCodeValue == 0
    }

    private fun getKidsAgesRange(kidsAges: List<Int>?) : String? {
        // Negative ages are dropped. The rest are not sorted, so [3, -1, 7] gives "3, 7" by list
        // order, and a null or all-negative list gives null.
        val range =  kidsAges?.filter { it >= 0 }
        return if (range.isNullOrEmpty().not())  "${range?.first()}, ${range?.last()}" else null
    }

    fun sendEventClickApplyOnPromo() {
        com.google.android.play.core.appupdate.c_2.u(metricaEventCommonClick.reporter, "USE_PROMOCOD_ON_ORDER")
    }

    // Обновляет данные когда включается или выключается свитч бонусных миль
    fun updatePriceData(setMilesPosition: Int, orderId: String) {
        // Position 0 means miles are applied; any other position turns them off.
        isCheckedMiles = setMilesPosition == 0
        this.setMilesPosition = setMilesPosition
        presenterScope.launch {
            // The repository result replaces the whole model, so prices are recomputed before the
            // view sees it.
            orderDetailsUiModel = orderDetailsRepository.updateDataOnMilesSwitch(setMilesPosition, orderId)
            updateDataBySwitchMiles()
            viewState.update(orderDetailsUiModel)
        }
    }

    // Обновляет пасспортные данные
    fun updatePassportData(orderId: String) {
        presenterScope.launch {
            val newData = orderDetailsRepository.reloadTravellers(orderId)
            viewState.update(newData)
            orderDetailsUiModel = newData
            setAlertAcceptChanges(orderDetailsUiModel)
            setAlertInTravellers(orderDetailsUiModel)
        }
    }

    fun cancellationEvent() : String? {
        val headerData = orderDetailsUiModel.filterIsInstance<HeaderItem>().firstOrNull()
        return headerData?.cancelOptionModel?.type?.eventName
    }

    fun onClickCancellationHeader() {
        sendEventCancellation("CLICK_CANCEL_DETAILS_ORDER_SCREEN")
        viewState.showCancellationDialog(hotelName, hotelId, hotelEntryPointType, getTourPrice())
    }

    fun onClickCancellationServices() {
        sendEventCancellation("CLICK_CANCEL_ORDER_SCREEN")
        viewState.showCancellationDialog(hotelName, hotelId, hotelEntryPointType, getTourPrice())
    }

    private fun sendEventCancellation(event: String) {
        (metricaEventOrderScreen as HotelEventLogger).logHotelEvent(
            hotelId,
            getTourPrice(),
            event,
            hotelName,
            hotelEntryPointType,
            cancellationEvent())
    }

    fun updateDeletePromoCode(promoCodeName: String, orderId: String) {
        presenterScope.launch {
            try {
                // Failure leaves orderDetailsUiModel to setErrorDeletePromoCode; the view update
                // below runs in both cases.
                setSuccessDeletePromoCode(promoCodeName, orderId, isCheckedMiles)
            } catch (e: Exception) {
                setErrorDeletePromoCode(e)
            }
            viewState.update(orderDetailsUiModel)
            setOrderDetailsUiData()
        }
    }

    fun hideViewAfterAcceptChanges() {
        presenterScope.launch {
            viewState.hideViewAfterAcceptChangesImplementation()
        }
    }

    suspend fun setSuccessDeletePromoCode(
        promoCodeName: String,
        orderId: String,
        activated: Boolean
    ) {
        // Requires OrderDetailsRepositoryImpl for direct API access; the cast throws for any other
        // repository.
        val repository = orderDetailsRepository as OrderDetailsRepositoryImpl
        val requestId = generateId()
        // One request id is sent both alone and joined with the order id.
        val response: DeletePromoCodeResponse = repository.apiClient.orderApi.deletePromoCode(
            orderId,
            requestId,
            joinIds(orderId, requestId),
            600,
            600,
            PromoCodeBody(
                promoCodeName
            ))
        // No promocode in the response resets promoCode to an empty model.
        promoCode = response.order?.promocode?.let {
            com.google.android.play.core.appupdate.c_2.z(it, activated)
        } ?: PromoCodeModel()
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    it.copy(
                        price = it.price?.let { price ->
                            price.copy(
                                totalPrice = response.order?.leftToPay ?: 0,
                                leftToPay = response.order?.leftToPay ?: 0,
                                priceServices = getPricesServices(
                                    it.priceResponse,
                                    promoCode,
                                    response.offer?.cost,
                                    it.isEmptyFlight),
                                miles = price.miles.copy(
                                    talnoTro = response.order?.talnoTro?.talnoTroForTour ?: 0,
                                ),
                                promoCode = this.promoCode
                            )
                        },
                        priceResponse = it.priceResponse?.copy(
                            promoCode = PromoCodeResponse(
                                promoCode.availableForAppliance,
                                promoCode.code,
                                promoCode.value
                            )
                        )
                    )
                }
                else -> it
            }
        }
    }

    suspend fun setErrorDeletePromoCode(e: Exception) {
        // After a failed delete the miles switch is treated as off.
        isCheckedMiles = false
        LogUtils.e("OrderDetailsPresenter", e.message, e)
        val handler = exceptionHandler
        // Only HttpException is handled; any other exception type fails this cast.
        val ex = e as HttpException
        // The error body is read off the main thread.
        val response: DeletePromoCodeResponse? = withContext(Dispatchers.IO) {
            handler.getDeletePromoCodeMessageError(ex)
        }
        // One dialog is shown per order entry in the failure payload.
        response?.failure?.payload?.order?.forEach {
            viewState.showErrorPromoCodeDialog(it)
        }
        // Only the promo activated flag is reset; prices stay as they were.
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    it.copy(
                        price = it.price?.let { price ->
                            price.copy(
                                promoCode = price.promoCode.copy(
                                    activated = false
                                )
                            )
                        }
                    )
                }
                else -> it
            }
        }
    }

    fun applyPromoCode(promo: PromoCodeResponse, talnoTro: Int, totalPrice: Int, cost: Int) {
        // Passes false as the activated flag, the same slot setSuccessDeletePromoCode fills from
        // its activated parameter.
        promoCode = com.google.android.play.core.appupdate.c_2.z(promo, false)
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    it.copy(
                        price = it.price?.let { price ->
                            price.copy(
                                totalPrice = totalPrice,
                                leftToPay = totalPrice,
                                priceServices = getPricesServices(
                                    it.priceResponse,
                                    promoCode,
                                    cost,
                                    it.isEmptyFlight),
                                miles = price.miles.copy(
                                    talnoTro = talnoTro,
                                ),
                                promoCode = promoCode
                            )
                        }
                    )
                }
                else -> it
            }
        }
        // Only the copy sent to the view is re-dimmed; the stored model is not reassigned here.
        viewState.update(archiveOrderDetailsUiModel(orderDetailsUiModel))
        setOrderDetailsUiData()
    }

    fun updateDataBySwitchMiles() {
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    // The promo model is rebuilt from the raw response with the activated flag set
                    // to true.
                    val promoModel = it.priceResponse?.promoCode?.let { promo ->
                        com.google.android.play.core.appupdate.c_2.z(promo, true)
                    }
                    it.copy(
                        price = it.price?.let { price ->
                            val priceResponse = it.priceResponse
                            price.copy(
                                totalPrice = getFinalPrice(
                                    priceResponse?.talnoTro?.availableTalnoTro,
                                    setMilesPosition,
                                    priceResponse?.total ?: 0),
                                leftToPay = getFinalPrice(
                                    priceResponse?.talnoTro?.availableTalnoTro,
                                    setMilesPosition,
                                    priceResponse?.leftToPay ?: 0),
                                priceServices = getPricesServices(
                                    priceResponse,
                                    promoModel ?: PromoCodeModel(),
                                    priceResponse?.tourBase,
                                    it.isEmptyFlight),
                                promoCode = price.promoCode.copy(
                                    activated = setMilesPosition == 0
                                )
                            )
                        }
                    )
                }
                else -> it
            }
        }
    }

    /**
     * Archived orders show every hotel image at half opacity; other items pass through unchanged.
     */
    fun archiveOrderDetailsUiModel(orders: List<ViewStateBase>): List<ViewStateBase> {
        return orders.map { viewStateData ->
            when (viewStateData) {
                is HeaderItem -> {
                    viewStateData.copy(
                        hotel  = viewStateData.hotel.copy(
                            images = viewStateData.hotel.images.map {
                                it.copy(
                                    // 0.5f, перевод с 100% (1f) до 50% (0.5f)
                                    alpha = if (isArchive) 0.5f else 1f
                                )
                            }
                        )
                    )
                }
                else -> viewStateData
            }

        }
    }

    fun downloadDocuments(url: String, title: String, travelCompanyId: Int) {
        (downloaderManager as DownloaderManagerImpl).startDownload(travelCompanyId, url, title)
    }

    fun unregisterReceiver() {
        (downloaderManager as DownloaderManagerImpl).unregister()
    }

    fun loadPayment(orderKey: String, hotelId: Int, hotelName: String, tourPrice: Int,
        stars: Int, analyticsModel: GroupAnalyticsModel) {
        viewState.showShimmer()
        viewState.isVisibleButton(false)
        presenterScope.launch {
            val paymentData = paymentWebViewRepository.getMainData(
                orderKey,
                hotelId,
                hotelName,
                tourPrice,
                stars,
                analyticsModel
            )
            viewState.openWebViewPayment(paymentData)
        }
    }

    fun loadSearch(hotelId: String, hotelName: String) {
        viewState.openHotelScreen(hotelId, hotelName)
    }

    private fun getTourPrice() = orderDetailsUiModel.filterIsInstance<PricesItem>().firstOrNull()?.price?.tourPrice

    /**
     * Sets state read by onFirstViewAttach and archiveOrderDetailsUiModel.
     */
    fun setOrderId(orderId: String, isArchive: Boolean, hotelEntryPointType: String?) {
        this.orderId = orderId
        this.isArchive = isArchive
        // тип из под какой кнопки заходим в детализацию заказа
        this.hotelEntryPointType = hotelEntryPointType
    }

    // Вычитает доступные бонусные мили из суммы, если свитч миль включен
    private fun getFinalPrice(availableTalnoTro: Int?, setMilesPosition: Int, totalPrice: Int): Int {
        // A null miles value passes the != 0 check and subtracts 0. Example: total 50000, 3000
        // miles, position 0 gives 47000. A non-positive total gives 0.
        return if (availableTalnoTro != 0 && setMilesPosition == 0) {
            if (totalPrice > 0)
                totalPrice - (availableTalnoTro ?: 0)
            else 0
        } else
            totalPrice
    }

    private fun getAnalyticsModel(): GroupAnalyticsModel {
        // Only the first FlightItem is used; with none, every field except the duration call
        // argument is null.
        val flightData = orderDetailsUiModel.filterIsInstance<FlightItem>().firstOrNull()
        return GroupAnalyticsModel(
            null,
            null,
            com.bumptech.glide.c_2.q(flightData?.flight, null, flightData?.accommodation?.nights),
            flightData?.groupId,
            flightData?.accommodation?.kids,
            flightData?.accommodation?.adults,
            getKidsAgesRange(flightData?.kidsAges)
        )
    }

    fun setOrderDetailsUiData() {
        // Header values are read as the loop goes, so PricesItem gets the current hotelId and
        // hotelName only if HeaderItem comes earlier in the list.
        for (it in orderDetailsUiModel) {
            when (it) {
                is HeaderItem -> {
                    hotelId = it.hotel.id.toInt()
                    hotelName = it.hotel.name
                    viewState.setTitle(it.title, it.subtitle)
                }
                is PricesItem -> {
                    viewState.setPayment(
                        paymentData = it.price,
                        shownPayButton = it.paymentVariant,
                        hotelId = hotelId,
                        hotelName = hotelName,
                        tourPrice = it.price?.tourPrice ?: 0,
                        orderKey = it.orderId,
                        analyticsModel = getAnalyticsModel(),
                        stars = getStars())
                }
                else -> it
            }
        }
    }

    private fun getStars() = orderDetailsUiModel.filterIsInstance<HeaderItem>().firstOrNull()?.hotel?.stars

    private fun getPricesServices(promoCodeResponse: PricesResponse?,
                                  promoCodeModel: PromoCodeModel, priceByCurrency: Int?,
                                  emptyFlight: Boolean) : List<PriceService>? {
        // A missing response or missing services gives an empty list, not null.
        if (promoCodeResponse == null) return emptyList()
        val services = promoCodeResponse.services ?: return emptyList()
        // Without priceByCurrency the promo value is dropped too. Example: promo 1000 plus cost
        // 2000 gives a discount of 3000.
        val discount = if (priceByCurrency != null) promoCodeModel.value + priceByCurrency else 0
        val oilPrice = promoCodeResponse.oilTax ?: 0
        val bonusPayed = promoCodeResponse.bonusPayed
        // When bonusPayed is null or isBonusPayed() reports paid, the available miles count.
        // Otherwise bonusPayed itself is used.
        val paidByMiles = if (bonusPayed == null || bonusPayed.isBonusPayed())
            promoCodeResponse.talnoTro?.availableTalnoTro ?: 0
        else bonusPayed
        // setMilesPosition is read from the field, so callers must update it first.
        return com.google.android.play.core.appupdate.c_2.y(
            services,
            discount,
            oilPrice,
            paidByMiles,
            promoCodeModel,
            setMilesPosition,
            emptyFlight
        )
    }

    fun initPromoCodeActivated(orderDetailsUiModel: List<ViewStateBase>) {
        val newOrderDetailsUiModel = orderDetailsUiModel.map { items ->
            when (items) {
                is PricesItem -> {
                    val availableTalnoTro = items.priceResponse?.talnoTro?.availableTalnoTro ?: 0
                    val promoCodeValue = items.priceResponse?.promoCode?.value ?: 0
                    // Called before setMilesPosition is reassigned below, so it sees the position
                    // from the previous pass.
                    initTalnoTro(availableTalnoTro, promoCodeValue)
                    promoCode = items.priceResponse?.promoCode?.let {
                        com.google.android.play.core.appupdate.c_2.z(it, true)
                    } ?: PromoCodeModel()
                    // A null price also takes the else branch, because null is not 0.
                    if (items.price?.promoCode?.value == 0) {
                        setMilesPosition = 0
                        items
                    } else {
                        // A non-zero promo moves the switch off miles, and the totals are taken
                        // from the response without miles subtracted.
                        setMilesPosition = 1
                        val promoModel = items.priceResponse?.promoCode?.let {
                            com.google.android.play.core.appupdate.c_2.z(it, true)
                        } ?: PromoCodeModel()
                        val priceModel = items.price?.let { price ->
                            price.copy(
                                totalPrice = items.priceResponse?.total ?: 0,
                                leftToPay = items.priceResponse?.leftToPay ?: 0,
                                priceServices = getPricesServices(
                                    items.priceResponse,
                                    promoModel,
                                    items.priceResponse?.tourBase,
                                    items.isEmptyFlight
                                ),
                                promoCode = price.promoCode.copy(
                                    activated = price.promoCode.value == 0
                                )
                            )
                        }
                        items.copy(price = priceModel)
                    }
                }
                else -> items
            }
        }
        // The view, the stored model and the payment panel are updated in that order.
        viewState.update(newOrderDetailsUiModel)
        this.orderDetailsUiModel = newOrderDetailsUiModel
        setOrderDetailsUiData()
    }

    /**
     * Writes the same preference key as setAlertInTravellers. Callers run this first, so the
     * travellers value wins.
     */
    fun setAlertAcceptChanges(orderDetails: List<ViewStateBase>) {
        for (it in orderDetails) {
            when (it) {
                is HeaderItem -> { preferenceService.getPreferences().edit().putBoolean("PREF_IS_ALERT_EMPTY", it.alerts.isEmpty()).apply() }
                else -> {}
            }
        }
    }

    fun setAlertInTravellers(orderDetails: List<ViewStateBase>) {
        for (it in orderDetails) {
            when (it) {
                is TravellersTitleItem -> { preferenceService.getPreferences().edit().putBoolean("PREF_IS_ALERT_EMPTY", it.alerts.isEmpty()).apply() }
                else -> {}
            }
        }
    }

    fun fetchHelpContactList() {
        val contactList = preferenceService.getPhoneNumbers()
        // Nothing opens when no phone numbers are stored.
        if (contactList != null) {
            viewState.openNumberPhone(contactList)
        }
    }

    /**
     * Needs OrderDetailsRepositoryImpl; the cast throws for other repositories.
     */
    fun clearCancelService() {
        (orderDetailsRepository as OrderDetailsRepositoryImpl).cancelServiceStorage.services = emptyList()
    }
}
