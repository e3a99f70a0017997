/*
 * Drives the order details screen: it keeps the current list of order UI items plus promo code and
 * miles switch state, and rebuilds the Prices item whenever a promo code is applied or deleted or
 * the miles switch changes. Loading, accepting changes, reloading travellers, the miles switch and
 * payment each run as a command object launched in presenterScope with this presenter passed in,
 * so those commands read and write its public state. After a change the list goes to
 * viewState.update, and setOrderDetailsUiData then re-reads the Header and Prices items to cache
 * hotel id and name and push the title and payment block. setOrderId has to be called before the
 * first view attach, because onFirstViewAttach loads with the stored order id.
 */
package com.ub.onlinetours.ui.orderdetail.presenter

import app.di.component.AppComponentRegistry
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
import analytics.AnalyticsBridge
import analytics.AnalyticsReporter
import moxy.presenterScope
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Flight as FlightItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Header as HeaderItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Prices as PricesItem
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.TravellersTitle as TravellersTitleItem
import app.analytics4.MetricaEventOrderScreen
import app.mvp.commands2.AcceptOrderChangesCoroutine
import app.mvp.commands2.DeletePromoOnMilesSwitchCoroutine
import app.mvp.commands2.HideAcceptChangesDelayCoroutine
import app.mvp.commands2.LoadOrderDetailsCoroutine
import app.mvp.commands2.PaymentWebViewCoroutine
import app.mvp.commands2.ReloadTravellersCoroutine
import com.ub.onlinetours.ui.orderdetail.network.getFlightAnalyticsParameters
import com.ub.onlinetours.ui.orderdetail.network.toMapPromoCode
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.utils.prices.buildPricesServices
import app.cancellation2.OrderDetailsRepository
import app.cancellation2.OrderDetailsRepositoryImpl
import payment.PaymentWebViewRepository
import com.ub.onlinetours.utils.prices.PricesServicesModel as PriceService
import retrofit2.HttpException

class OrderDetailsPresenter(
    val orderDetailsRepository: OrderDetailsRepository,
    val downloaderManager: DownloaderManager,
    val paymentWebViewRepository: PaymentWebViewRepository,
    private val metricaEventCommon: AnalyticsBridge,
    private val metricaEventCommonClick: AnalyticsReporter,
    private val metricaEventOrderScreen: MetricaEventOrderScreen
): BasePresenter<OrderDetailsView>() {

    /**
     * Filled only from the Header item in setOrderDetailsUiData, so it stays 0 until a list has
     * been processed; cancellation events and dialogs read it.
     */
    private var hotelId = 0

    private var hotelName = ""

    /**
     * Set only through setOrderId and passed as-is to the cancellation dialog and analytics, so it
     * may stay null.
     */
    private var hotelEntryPointType: String? = null

    /**
     * Read by archiveOrderDetailsUiModel to decide whether header images are dimmed.
     */
    private var isArchive = false

    /**
     * Used only by onFirstViewAttach; the other entry points take the order id as a parameter
     * instead.
     */
    private var orderId = ""

    /**
     * Current screen content. It is always replaced with a new list, never changed in place, and
     * only Prices items are rebuilt by the promo and miles methods.
     */
    var orderDetailsUiModel = listOf<OrderDetailsUiModel>()

    /**
     * Promo state from the last load, apply or delete; reset to an empty PromoCodeModel when a
     * response carries no promo code.
     */
    var promoCode = PromoCodeModel()

    /**
     * 0 means the miles switch is on: getFinalPrice subtracts miles and the promo delete button is
     * enabled only at 0.
     */
    var setMilesPosition = 0

    /**
     * Passed as the activated flag when the promo code returned by a delete is mapped.
     */
    var isCheckedMiles = true

    /**
     * The visit event is sent before loading; the load uses whatever setOrderId stored, an empty
     * string if it was never called.
     */
    override fun onFirstViewAttach() {
        sendEventShowOrderScreen()
        loadOrderDetailsData(orderId)
    }

    override fun onDestroy() {
        // Drops the component reference kept in AppComponentRegistry before the base presenter's
        // own teardown.
        AppComponentRegistry.orderDetailsComponent = null
        super.onDestroy()
    }

    private fun sendEventShowOrderScreen() {
        metricaEventCommon.analyticsManager.trackEvent("VISIT_ORDER_SCREEN")
    }

    fun loadOrderDetailsData(orderId: String) {
        // The shimmer is shown at once on the calling thread, before the coroutine starts.
        viewState.showShimmer()
        presenterScope.launch {
            // The list is dimmed for archived orders before it is stored, and promo and miles state
            // is applied before the view gets it.
            LoadOrderDetailsCoroutine(this@OrderDetailsPresenter, orderId).run()
        }
    }

    fun acceptChanges(orderId: String) {
        viewState.showShimmer()
        presenterScope.launch {
            AcceptOrderChangesCoroutine(this@OrderDetailsPresenter, orderId).run()
        }
    }

    /**
     * The switch starts checked only with miles available, position 0 and no promo value:
     * available 1000, position 0, promo 0 gives true, while any promo value other than 0 gives
     * false. It reads setMilesPosition before initPromoCodeActivated reassigns it.
     */
    private fun initTalnoTro(availableTalnoTro: Int, promoCodeValue: Int) {
        isCheckedMiles = availableTalnoTro > 0 && setMilesPosition == 0
                && promoCodeValue == 0
    }

    /**
     * Negative ages are dropped and the first and last remaining entries are taken in list order,
     * not min and max: [3, -1, 7] gives "3, 7", and null, empty or all-negative input gives null.
     */
    private fun getKidsAgesRange(kidsAges: List<Int>?) : String? {
        val range =  kidsAges?.filter { it >= 0 }
        return if (range.isNullOrEmpty().not())  "${range?.first()}, ${range?.last()}" else null
    }

    fun sendEventClickApplyOnPromo() {
        metricaEventCommonClick.analyticsManager.trackEvent("USE_PROMOCOD_ON_ORDER")
    }

    // Обновляет данные когда включается или выключается свитч бонусных миль
    fun updatePriceData(setMilesPosition: Int, orderId: String) {
        // Both flags are set synchronously so the launched command sees the new position.
        isCheckedMiles = setMilesPosition == 0
        this.setMilesPosition = setMilesPosition
        presenterScope.launch {
            // Switching miles on drops an applied promo code first; prices are recomputed before
            // the view sees them.
            DeletePromoOnMilesSwitchCoroutine(this@OrderDetailsPresenter, setMilesPosition, orderId).run()
        }
    }

    // Обновляет пасспортные данные
    fun updatePassportData(orderId: String) {
        presenterScope.launch {
            ReloadTravellersCoroutine(this@OrderDetailsPresenter, orderId).run()
        }
    }

    fun cancellationEvent() : String? {
        // Null when the list has no Header item or any nested value along the way is null.
        val headerData = orderDetailsUiModel.filterIsInstance<HeaderItem>().firstOrNull()
        return headerData?.cancelOptionModel?.type?.type
    }

    fun onClickCancellationHeader() {
        // Both cancellation entry points open the same dialog and differ only in the analytics
        // event name.
        sendEventCancellation("CLICK_CANCEL_DETAILS_ORDER_SCREEN")
        viewState.showCancellationDialog(hotelName, hotelId, hotelEntryPointType, getTourPrice())
    }

    fun onClickCancellationServices() {
        sendEventCancellation("CLICK_CANCEL_ORDER_SCREEN")
        viewState.showCancellationDialog(hotelName, hotelId, hotelEntryPointType, getTourPrice())
    }

    private fun sendEventCancellation(event: String) {
        // Hotel id and name are whatever setOrderDetailsUiData last cached; the price comes from
        // the first Prices item.
        metricaEventOrderScreen.logHotelEvent(
            hotelId,
            getTourPrice(),
            event,
            hotelName,
            hotelEntryPointType,
            cancellationEvent())
    }

    fun updateDeletePromoCode(promoCodeName: String, orderId: String) {
        presenterScope.launch {
            // Both success and error paths end with the view update and the payment refresh below,
            // so the screen is redrawn even after a failure.
            try {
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
            HideAcceptChangesDelayCoroutine(this@OrderDetailsPresenter).run()
        }
    }

    suspend fun setSuccessDeletePromoCode(
        promoCodeName: String,
        orderId: String,
        activated: Boolean
    ) {
        // The cast and everything after it run inside the try in updateDeletePromoCode, so a
        // failure at any step here goes to setErrorDeletePromoCode.
        val repository = orderDetailsRepository as OrderDetailsRepositoryImpl
        val requestId = getTimeStamp()
        // One timestamp is sent both alone and signed with the order id.
        val response: DeletePromoCodeResponse = repository.apiService.tourApi.deletePromoCode(
            orderId,
            requestId,
            getMD5Signature(orderId, requestId),
            600,
            600,
            PromoCodeBody(
                promoCodeName
            ))
        // A response without an order or promo code resets promoCode to an empty model.
        promoCode = response.order?.promocode?.toMapPromoCode(activated) ?: PromoCodeModel()
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    // Total and leftToPay are both set from the response's leftToPay (0 when the
                    // order is missing), and the services are rebuilt with the offer cost.
                    it.copy(
                        price = it.price?.let { price ->
                            price.copy(
                                total = response.order?.leftToPay ?: 0,
                                leftToPay = response.order?.leftToPay ?: 0,
                                services = getPricesServices(
                                    it.priceResponse,
                                    promoCode,
                                    response.offer?.cost,
                                    it.isEmptyFlight).orEmpty(),
                                talnoTro = price.talnoTro.copy(
                                    talnoTroForTour = response.order?.talnoTro?.talnoTroForTour ?: 0,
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
        // The miles switch flag is cleared on every failure, whatever the error type.
        isCheckedMiles = false
        LogUtils.e("OrderDetailsPresenter", e.message, e)
        val handler = getExceptionHandler()
        // Only an HttpException carries an error body to read; other exception types give no response.
        val ex = e as? HttpException
        // The error body is read on the IO dispatcher; for non-HTTP failures the block yields null
        // and no dialog is shown.
        val response: DeletePromoCodeResponse? = withContext(Dispatchers.IO) {
            ex?.let { handler.getDeletePromoCodeMessageError(it) }
        }
        // Every order entry in the error payload opens its own dialog.
        response?.failure?.payload?.order?.forEach {
            viewState.showErrorPromoCodeDialog(it)
        }
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    // On failure only the delete button is disabled; prices and services stay as
                    // they were.
                    it.copy(
                        price = it.price?.let { price ->
                            price.copy(
                                promoCode = price.promoCode.copy(
                                    isEnabledDeletePromoCode = false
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
        // The promo is mapped with activated = false, unlike the load and switch paths, which pass
        // true.
        promoCode = promo.toMapPromoCode(false)
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    // Total and leftToPay both take totalPrice, and the services are rebuilt with
                    // the given cost as the price added to the promo value.
                    it.copy(
                        price = it.price?.let { price ->
                            price.copy(
                                total = totalPrice,
                                leftToPay = totalPrice,
                                services = getPricesServices(
                                    it.priceResponse,
                                    promoCode,
                                    cost,
                                    it.isEmptyFlight).orEmpty(),
                                talnoTro = price.talnoTro.copy(
                                    talnoTroForTour = talnoTro,
                                ),
                                promoCode = promoCode
                            )
                        }
                    )
                }
                else -> it
            }
        }
        // The view receives the dimmed copy, while the stored list keeps its original image
        // transparency.
        viewState.update(archiveOrderDetailsUiModel(orderDetailsUiModel))
        setOrderDetailsUiData()
    }

    /**
     * Prices are recomputed from the raw price response, not from the displayed price, so earlier
     * local edits to total are overwritten. Nothing is sent to the view here.
     */
    fun updateDataBySwitchMiles() {
        orderDetailsUiModel = orderDetailsUiModel.map {
            when (it) {
                is PricesItem -> {
                    // The promo code from the stored response is mapped as activated and used only
                    // for rebuilding services.
                    val promoModel = it.priceResponse?.promoCode?.toMapPromoCode(true)
                    it.copy(
                        price = it.price?.let { price ->
                            val priceResponse = it.priceResponse
                            price.copy(
                                total = getFinalPrice(
                                    priceResponse?.talnoTro?.availableTalnoTro,
                                    setMilesPosition,
                                    priceResponse?.total ?: 0),
                                leftToPay = getFinalPrice(
                                    priceResponse?.talnoTro?.availableTalnoTro,
                                    setMilesPosition,
                                    priceResponse?.leftToPay ?: 0),
                                services = getPricesServices(
                                    priceResponse,
                                    promoModel ?: PromoCodeModel(),
                                    priceResponse?.tourBase,
                                    it.isEmptyFlight).orEmpty(),
                                promoCode = price.promoCode.copy(
                                    isEnabledDeletePromoCode = setMilesPosition == 0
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
     * Returns a new list in which only Header image alphas change: 0.5 for archived orders and 1
     * otherwise. All other items are passed through unchanged.
     */
    fun archiveOrderDetailsUiModel(orders: List<OrderDetailsUiModel>): List<OrderDetailsUiModel> {
        return orders.map { viewStateData ->
            when (viewStateData) {
                is HeaderItem -> {
                    viewStateData.copy(
                        hotel  = viewStateData.hotel.copy(
                            images = viewStateData.hotel.images.map {
                                it.copy(
                                    // 0.5f, перевод с 100% (1f) до 50% (0.5f)
                                    archiveTransparent = if (isArchive) 0.5f else 1f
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
        // The shimmer is shown and the button hidden before the payment command starts.
        viewState.showShimmer()
        viewState.isVisibleButton(false)
        presenterScope.launch {
            // Web checkout when it is switched on, the card form otherwise.
            PaymentWebViewCoroutine(
                this@OrderDetailsPresenter,
                orderKey,
                hotelName,
                tourPrice,
                hotelId,
                stars,
                analyticsModel
            ).run()
        }
    }

    fun loadSearch(hotelId: String, hotelName: String) {
        viewState.openHotelScreen(hotelId, hotelName)
    }

    /**
     * Null when there is no Prices item or it has no price.
     */
    private fun getTourPrice() = orderDetailsUiModel.filterIsInstance<PricesItem>().firstOrNull()?.price?.tourBase

    /**
     * Must run before the first view attach, since onFirstViewAttach loads with the stored id.
     */
    fun setOrderId(orderId: String, isArchive: Boolean, hotelEntryPointType: String?) {
        this.orderId = orderId
        this.isArchive = isArchive
        // тип из под какой кнопки заходим в детализацию заказа
        this.hotelEntryPointType = hotelEntryPointType
    }

    // Вычитает доступные бонусные мили из суммы, если свитч миль включен
    private fun getFinalPrice(availableTalnoTro: Int?, setMilesPosition: Int, totalPrice: Int): Int {
        // Example: available 500, position 0, total 3000 gives 2500; total 0 gives 0; available 0
        // or position 1 returns the total unchanged. A null available passes the check and
        // subtracts 0.
        return if (availableTalnoTro != 0 && setMilesPosition == 0) {
            if (totalPrice > 0)
                totalPrice - (availableTalnoTro ?: 0)
            else 0
        } else
            totalPrice
    }

    private fun getAnalyticsModel(): GroupAnalyticsModel {
        // With no Flight item every flight-derived argument is null.
        val flightData = orderDetailsUiModel.filterIsInstance<FlightItem>().firstOrNull()
        return GroupAnalyticsModel(
            null,
            null,
            getFlightAnalyticsParameters(flightData?.flight, null, flightData?.accommodation?.nights),
            flightData?.groupId,
            flightData?.accommodation?.kids,
            flightData?.accommodation?.adults,
            getKidsAgesRange(flightData?.kidsAges)
        )
    }

    fun setOrderDetailsUiData() {
        // Hotel id and name are cached from the Header when it is reached, so the Header must come
        // before the Prices item in the list for setPayment to get the current values.
        for (it in orderDetailsUiModel) {
            when (it) {
                is HeaderItem -> {
                    hotelId = it.hotel.id.toInt()
                    hotelName = it.hotel.name
                    viewState.setTitle(it.title, it.subtitle)
                }
                is PricesItem -> {
                    // setPayment(price, payment variants, hotel id, hotel name, tour price, order
                    // number, analytics).
                    viewState.setPayment(
                        it.price,
                        it.paymentVariant,
                        hotelId,
                        hotelName,
                        it.price?.tourBase ?: 0,
                        it.orderId,
                        getAnalyticsModel())
                }
                else -> it
            }
        }
    }

    /**
     * Star rating of the first Header item's hotel, null when there is none.
     */
    private fun getStars() = orderDetailsUiModel.filterIsInstance<HeaderItem>().firstOrNull()?.hotel?.stars

    private fun getPricesServices(promoCodeResponse: PricesResponse?,
                                  promoCodeModel: PromoCodeModel, priceByCurrency: Int?,
                                  emptyFlight: Boolean) : List<PriceService>? {
        // A missing response or services list yields an empty list before any arithmetic.
        if (promoCodeResponse == null) return emptyList()
        val services = promoCodeResponse.services ?: return emptyList()
        // Example: promo value 1000 and a price of 50000 give a discount of 50000 + 1000 = 51000;
        // a null price gives 0 regardless of the promo.
        val discount = if (priceByCurrency != null) promoCodeModel.value + priceByCurrency else 0
        val oilPrice = promoCodeResponse.oilTax ?: 0
        val bonusPayed = promoCodeResponse.bonusPayed
        // When no miles were paid (null or 0), the available miles count. Otherwise bonusPayed
        // itself is used.
        val paidByMiles = if (bonusPayed == null || bonusPayed == 0)
            promoCodeResponse.talnoTro?.availableTalnoTro ?: 0
        else bonusPayed
        // The current setMilesPosition field is passed along, so callers must set the position
        // before rebuilding services.
        return buildPricesServices(
            services,
            discount,
            oilPrice,
            paidByMiles,
            promoCodeModel,
            setMilesPosition,
            emptyFlight
        )
    }

    /**
     * Each Prices item sets the miles flags and promoCode, so with several Prices items the last
     * one decides. The new list is sent to the view before it is stored and passed to
     * setOrderDetailsUiData.
     */
    fun initPromoCodeActivated(orderDetailsUiModel: List<OrderDetailsUiModel>) {
        val newOrderDetailsUiModel = orderDetailsUiModel.map { items ->
            when (items) {
                is PricesItem -> {
                    val availableTalnoTro = items.priceResponse?.talnoTro?.availableTalnoTro ?: 0
                    val promoCodeValue = items.priceResponse?.promoCode?.value ?: 0
                    initTalnoTro(availableTalnoTro, promoCodeValue)
                    promoCode = items.priceResponse?.promoCode?.toMapPromoCode(true) ?: PromoCodeModel()
                    // A zero promo value, as displayed, keeps the item unchanged with the switch
                    // at position 0. A missing price or any other value moves the switch to
                    // position 1 and rebuilds totals from the response.
                    if (items.price?.promoCode?.value == 0) {
                        setMilesPosition = 0
                        items
                    } else {
                        setMilesPosition = 1
                        val promoModel = items.priceResponse?.promoCode?.toMapPromoCode(true) ?: PromoCodeModel()
                        val priceModel = items.price?.let { price ->
                            price.copy(
                                total = items.priceResponse?.total ?: 0,
                                leftToPay = items.priceResponse?.leftToPay ?: 0,
                                services = getPricesServices(
                                    items.priceResponse,
                                    promoModel,
                                    items.priceResponse?.tourBase,
                                    items.isEmptyFlight
                                ).orEmpty(),
                                promoCode = price.promoCode.copy(
                                    isEnabledDeletePromoCode = price.promoCode.value == 0
                                )
                            )
                        }
                        items.copy(price = priceModel)
                    }
                }
                else -> items
            }
        }
        viewState.update(newOrderDetailsUiModel)
        this.orderDetailsUiModel = newOrderDetailsUiModel
        setOrderDetailsUiData()
    }

    fun setAlertAcceptChanges(orderDetails: List<OrderDetailsUiModel>) {
        for (it in orderDetails) {
            when (it) {
                is HeaderItem -> { getPreferenceService().getPreferences().edit().putBoolean("PREF_IS_ALERT_EMPTY", it.alerts.isEmpty()).apply() }
                else -> {}
            }
        }
    }

    fun setAlertInTravellers(orderDetails: List<OrderDetailsUiModel>) {
        for (it in orderDetails) {
            when (it) {
                is TravellersTitleItem -> { getPreferenceService().getPreferences().edit().putBoolean("PREF_IS_ALERT_EMPTY", it.alerts.isEmpty()).apply() }
                else -> {}
            }
        }
    }

    fun fetchHelpContactList() {
        val contactList = getPreferenceService().getContacts2()
        // Nothing happens when no contacts are stored.
        if (contactList != null) {
            viewState.openNumberPhone(contactList)
        }
    }

    fun clearCancelService() {
        (orderDetailsRepository as OrderDetailsRepositoryImpl).cancellationService.cancellationConditionsItem = emptyList<Any>()
    }
}
