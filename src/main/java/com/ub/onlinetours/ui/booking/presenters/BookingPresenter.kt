/*
 * Runs the booking screen for one offer. onFirstViewAttach sends the visit event and starts
 * bookingLoadCoroutine, which drives the load methods here. Each load method that gets an order
 * (loadLandTours, loadToursWithFlights, startActualizing) passes it to setGroupToursData, which
 * copies the order's rules into the mutable fields and rebuilds the pay settings, services and
 * agreement inside viewModel. After that, user actions (payment variant, tab, promo code, service
 * switches) copy the current paySettingsData with a price recomputed by getFinalPrice and then ask
 * the view to redraw. Buyer edits go into viewModel.registrationData, and tourist edits go into
 * the TouristDataItem found by its position.
 */
package com.ub.onlinetours.ui.booking.presenters

import android.content.Context
import android.util.Patterns
import analytics.AnalyticsBridge
import analytics.AnalyticsReporter
import app.account.sync.ServiceApplyDataSource
import app.account.sync.ServiceApplyRepository
import app.account.sync.TourRepository
import app.booking.coroutines.CacheCustomerCoroutine
import app.booking.coroutines.CreateCustomerCoroutine
import app.booking.coroutines.DeletePromoCodeCoroutine
import app.booking.coroutines.SetTabPositionCoroutine
import app.booking.coroutines.bookingLoadCoroutine
import app.booking.coroutines.paymentFlowCoroutine
import app.cancellation.CancelOptionsMapper
import app.prefs.AdsTrackingPrefs
import app.ui.mvp.ItemTyped
import app.ui.mvp.ListProvider
import booking.pricing.ServiceExcludeMapper
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.manager.metrica.guestscreen.MetricaEventGuestScreenImpl
import com.ub.onlinetours.di.services.api.models.request.OrderContactRequestModel
import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.request.ServiceApply
import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import com.ub.onlinetours.di.services.api.models.response.CreateCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.booking.interfaces.BookingView
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.PayScreenData
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import com.ub.onlinetours.ui.booking.models.PreviewInfoUiModel
import com.ub.onlinetours.ui.orderdetail.network.toMapAlertModelList
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsFlightModel
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.utils.isNotNullAndNotZero
import com.ub.utils.LogUtils
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import payment.PaymentWebViewRepository
import repositories.GroupToursRepository
import retrofit2.HttpException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Booking of one offer: creates (or rebuilds) the order, shows its preview, buyer, tourists, services and payment
 * settings, saves the buyer and, once every tourist is filled in, finalizes the order and opens the payment. The
 * suspend steps run in the coroutines of app.booking.coroutines.
 */
class BookingPresenter(
    val hotelId: Int?,
    val hotelName: String?,
    val tourPrice: Int,
    val hotelEntryPointType: String,
    val searchKey: String,
    val startFrom: String,
) : BasePresenter<BookingView>(), ListProvider {

    /** The booking screen that reads its order and offer from its arguments after construction. */
    constructor(context: Context) : this(null, null, -1, "from_search", "", "")

    /**
     * Filled in init. Its tracking data supplies the advert and subId sent when an order is
     * created from the offer.
     */
    @Inject
    lateinit var adsTrackingDataService: AdsTrackingPrefs

    @Inject
    lateinit var paymentWebViewRepository: PaymentWebViewRepository

    /**
     * Receives the visit event in onFirstViewAttach and, through sendGuestEvent, every other
     * guest-screen and tourist-screen event.
     */
    @Inject
    lateinit var metricaEventGuestScreen: MetricaEventGuestScreenImpl

    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge

    @Inject
    lateinit var metricaEventCommonClick: AnalyticsReporter

    /**
     * Set in init to a ServiceApplyRepository over the API service. toggleService uses it to
     * switch an optional service on the order.
     */
    @Inject
    lateinit var servicesRepository: ServiceApplyDataSource

    /**
     * Set in init to a TourRepository over the API service. It creates, rebuilds and reads the
     * group tour order.
     */
    @Inject
    lateinit var groupToursRepository: GroupToursRepository

    /**
     * Empty until an order exists. When it is empty, loadToursWithFlights creates a new order
     * instead of rebuilding one, and startActualizing does nothing. setGroupToursData replaces it
     * with the server's id, so every signed call after a load uses that id.
     */
    var orderId = ""
    /**
     * The offer that createOrder, createGroupTourOrder and rebuildGroupTourOrder book.
     */
    var offerId = ""
    /**
     * Sent only to rebuildGroupTourOrder, together with orderId and offerId.
     */
    var ticketId = ""
    var transportType = ""
    var flowId = ""
    /**
     * Adds tourId, position, flight parameters and operator to each guest event. When it is null,
     * those four event values are null.
     */
    var analyticsModel: GroupAnalyticsModel? = null

    /**
     * The publicId of the variant whose value is "full", or empty when the order has no such
     * variant. It is handed to the payment screen in payScreenData.
     */
    var publicId = ""
    var arriveDate = ""
    /**
     * True only when the order's tour info says foreignTour is exactly false. Missing tour info or
     * a null flag gives false.
     */
    var middleNameNeed = false
    /**
     * The order's passportExpirationPeriod, or 0 when the order leaves it out.
     */
    var minExpirationPeriod = 0
    /**
     * Read by getDocumentType to choose a child's starting document when the offer takes Russian
     * documents.
     */
    var childAcceptableDocuments: List<String> = emptyList()
    /**
     * Copied from the offer on each load. getDocumentType reads it to choose between a Russian and
     * a foreign passport.
     */
    var isRussianPassport = false
    /**
     * When true, a tourist counts as complete without a passport number (see isTouristComplete).
     */
    var canBeFilledLater = false
    /**
     * False while the offer's actualizationState is "ACTUALIZING". Once it is true,
     * startActualizing returns at once.
     */
    var isActualized = false
    var isFirstLaunch = true
    /**
     * Kept here because setGroupToursData rebuilds the agreement block on every load; the rebuilt
     * block takes its checked state from this field, so reloads keep the user's choice.
     */
    var isAgreementChecked = false

    /** 0: pay with bonus miles, 1: pay with a promo code. */
    @set:JvmName("setTabPositionValue")
    var tabPosition = 0
    /**
     * The values compared in this class are "full", "partial" and "rutourism_cashback". The value
     * "partial" makes getFinalPrice use the second variant and makes createAmounts charge half.
     */
    var paymentType = "full"
    /**
     * getFinalPrice applies the miles discount only when this is true, tabPosition is 0 and the
     * order has a nonzero availableTalnoTro.
     */
    var isCheckedMiles = true
    /**
     * Replaced by the order's promo code on each load and after a promo code is applied or
     * removed. When the order has none, an empty PromoCodeResponse takes its place.
     */
    var promocode = PromoCodeResponse()
    /**
     * Its availableTalnoTro decides whether getFinalPrice may use costWithMilesDiscount.
     */
    var talnoTro = TalnoTroResponse()

    /** The variant shown when the order comes back without its variants. */
    val paymentVariant = OrderDetailResponse.PaymentVariant(0, "", "", "full", null, null, 0, "", "", "")

    /**
     * The most recent cacheCustomer launch. Before a new launch, the previous job is cancelled, so
     * a save that is still running is dropped in favour of the newer contacts.
     */
    var cacheCustomerJob: Job? = null

    /**
     * Holds every row's data. The list getter builds the rows from it again on each read, so
     * changes show after the next redraw.
     */
    val viewModel = BookingViewModel()

    /**
     * Injects the lateinit fields by hand at construction time. Any method that runs later can
     * rely on them, and reading one before this block had run would throw.
     */
    init {
        val component = AppComponentRegistry.appComponent
        BookingPresenter_MembersInjector.injectAdsTrackingDataService(
            this, component.adsTrackingDataServiceProvider.get() as AdsTrackingPrefs,
        )
        BookingPresenter_MembersInjector.injectPaymentWebViewRepository(
            this, component.paymentWebViewRepositoryProvider.get() as PaymentWebViewRepository,
        )
        BookingPresenter_MembersInjector.injectMetricaEventGuestScreen(
            this, component.metricaEventGuestScreenProvider.get() as MetricaEventGuestScreenImpl,
        )
        BookingPresenter_MembersInjector.injectMetricaEventCommon(this, component.metricaEventCommonFactory.get())
        BookingPresenter_MembersInjector.injectMetricaEventCommonClick(this, component.metricaEventCommonClickFactory.get())
        // Both repositories are built new over getApiService() for each presenter instead of being
        // taken from the component.
        BookingPresenter_MembersInjector.injectServicesRepository(this, ServiceApplyRepository(getApiService()))
        BookingPresenter_MembersInjector.injectGroupToursRepository(this, TourRepository(getApiService()))
    }

    /** The screen's rows in order: preview, buyer, tourists, included and optional services, payment. */
    @get:JvmName("getRows")
    val list: List<ItemTyped>
        get() = viewModel.configureList()

    /**
     * ListProvider's view of the same rows that the list getter builds.
     */
    override fun getList(): List<*> = list

    /**
     * Sets the fields that the load methods read (offerId, orderId, ticketId), so it belongs
     * before those loads run. A load that has already run does not see values set later.
     */
    fun initPresenterData(
        orderId: String,
        offerId: String,
        ticketId: String,
        transportType: String,
        flowId: String,
        analyticsModel: GroupAnalyticsModel?,
    ) {
        // An empty orderId here makes loadToursWithFlights create a new order from the offer.
        this.orderId = orderId
        this.offerId = offerId
        this.ticketId = ticketId
        this.transportType = transportType
        this.flowId = flowId
        this.analyticsModel = analyticsModel
    }

    override fun onFirstViewAttach() {
        // No pay settings exist yet, so the event carries the constructor's tourPrice. A presenter
        // built from a Context has a tourPrice of -1.
        metricaEventGuestScreen.sendEventGuest("VISIT_GUEST_SCREEN", hotelName, hotelId, tourPrice, hotelEntryPointType, null)
        // The exception handler's helper is the coroutine context, so an uncaught failure in the
        // load flow reaches that handler and not the default one.
        presenterScope.launch(getExceptionHandler().helper) { bookingLoadCoroutine(this@BookingPresenter) }
    }

    // ----- Loading the order -----

    /** A land tour: the order is made from the offer. */
    suspend fun loadLandTours() {
        // advert and subId from the stored tracking data go with the new order.
        val tracking = adsTrackingDataService.getTrackingData()
        groupToursRepository.createGroupTourOrder(offerId, tracking.advert, tracking.subId, searchKey, startFrom)
            .onSuccess { setGroupToursData(it) }
            .onFailure { e ->
                (e as? Exception)?.let { getExceptionHandler().handle(it) }
                // Only Exceptions reach the handler. Any other Throwable is only logged, and the
                // screen keeps its previous data.
                LogUtils.e("BookingPresenter", e.message, e)
            }
    }

    /**
     * A tour with flights: an order the tours group made is rebuilt for the chosen offer and ticket; without one,
     * the order is made from the offer.
     */
    suspend fun loadToursWithFlights() {
        // No order from the tours group: a new order is created from the offer on the IO
        // dispatcher. The request is signed with getMD5Signature over the timestamp only.
        if (orderId.isEmpty()) {
            val tracking = adsTrackingDataService.getTrackingData()
            val timeStamp = getTimeStamp()
            runCatching {
                withContext(Dispatchers.IO) {
                    getApiService().tourApi.createOrder(
                        offerId, timeStamp, getMD5Signature(timeStamp), 600, 600, tracking.advert, tracking.subId,
                    )
                }
            }.onSuccess { setGroupToursData(it) }.onFailure { e ->
                (e as? Exception)?.let { getExceptionHandler().handle(it) }
                // Every failure from createOrder is logged, and Exceptions also go to the
                // exception handler.
                LogUtils.e("BookingPresenter", e.message, e)
            }
            // Returns so that the rebuild path below does not also run for the order just created.
            return
        }
        // Rebuilds the existing order for the chosen offer and ticket. On success, the same
        // setGroupToursData path as a new order runs.
        groupToursRepository.rebuildGroupTourOrder(orderId, offerId, ticketId).onSuccess {
            setGroupToursData(it)
        }.onFailure { e ->
            // Only a 422 answer (the offer can't be booked any more) is shown to the user.
            if (e is HttpException && e.code() == 422) viewState.showErrorDialog()
            // Every rebuild failure is logged, whether or not the dialog was shown.
            LogUtils.e("BookingPresenter", e.message, e)
        }
    }

    /** The order made while the offer was still being checked is read again once. */
    suspend fun startActualizing() {
        // Skips the request once the offer is actualized or when there is no order to read.
        if (isActualized || orderId.isEmpty()) return
        try {
            val timeStamp = getTimeStamp()
            val order = withContext(Dispatchers.IO) {
                // Unlike createOrder, this signature covers the orderId as well as the timestamp.
                getApiService().tourApi.actualizeOrder(orderId, timeStamp, getMD5Signature(orderId, timeStamp))
            }
            // Only this call can set isActualized, through the new order's actualizationState. A
            // failed request leaves the flag unchanged, so a later call tries again.
            setGroupToursData(order)
        } catch (e: Exception) {
            getExceptionHandler().handle(e)
            LogUtils.e("BookingPresenter", e.message, e)
        }
    }

    /** The tour's preview: hotel and dates, flights, alerts and the cancellation terms. */
    suspend fun loadTourInfo() {
        // The preview's lines are its non-null, non-empty fields in a fixed order. The airline
        // line joins each direction's names with ", " and then joins the two directions with the
        // IMAGE_PLACEHOLDER marker. For example, outbound ["A", "B"] and return ["C"] give "A,
        // BIMAGE_PLACEHOLDERC". With no return list it is just "A, B", and with neither list it is
        // empty and dropped.
        groupToursRepository.fetchGroupTourInfo(orderId, "").onSuccess { response ->
            val previewInfoUiModel = response.previewInfo?.let { previewInfo ->
                val items = listOfNotNull(
                    previewInfo.dates, previewInfo.duration, previewInfo.travelersCount, previewInfo.mealTypeName,
                    previewInfo.deposit,
                    listOfNotNull(
                        previewInfo.airCompaniesTo?.joinToString(", "),
                        previewInfo.airCompaniesFrom?.joinToString(", "),
                    ).filter { it.isNotEmpty() }.joinToString("IMAGE_PLACEHOLDER"),
                    previewInfo.flightMessage,
                ).filter { it.isNotEmpty() }
                // A missing title becomes an empty string. A missing previewInfo leaves
                // previewInfoUiModel null, while the summary, flights, alerts and cancellation
                // options are still set.
                PreviewInfoUiModel(previewInfo.title ?: "", items)
            }
            // Replaces the whole preview item. Missing alerts become an empty list, and the
            // cancellation options are built with both extra arguments null.
            viewModel.previewInfo = BookingViewModel.PreviewInfoItem(
                response.summary,
                toMapOrderDetailsFlightModel(response.flights),
                previewInfoUiModel,
                response.alerts?.toMapAlertModelList() ?: emptyList(),
                CancelOptionsMapper.buildCancelOptions(response.cancelOptions, null, null),
            )
        }.onFailure { e ->
            (e as? Exception)?.let { getExceptionHandler().handle(it) }
            LogUtils.e("BookingPresenter", e.message, e)
        }
    }

    /** The buyer (prefilled for a signed-in user) and one blank card per tourist of the search. */
    suspend fun setTouristData() {
        // The contacts are requested only when checkAuthUser returns true. Otherwise the buyer
        // fields keep their current values.
        if (checkAuthUser()) {
            try {
                // The request runs on the IO dispatcher, and null contact fields become empty
                // strings. A failure is only logged and leaves the buyer untouched.
                val customer = withContext(Dispatchers.IO) { getContacts() }
                viewModel.registrationData = viewModel.registrationData.copy(
                    phone = customer.phone ?: "",
                    email = customer.email ?: "",
                    firstName = customer.firstName ?: "",
                    lastName = customer.lastName ?: "",
                )
            } catch (e: Exception) {
                LogUtils.e("BookingPresenter", e.message, e)
            }
        }
        // The tourist counts come from the app feature's state for a null tab.
        val tourists = getAppFeature().getStateForTab(null).tourists
        // Adults take positions 0 to n-1 with age 0. touristByPosition later finds cards by these
        // positions, and the forms' touristId strings are parsed to them.
        val adults = tourists.adults.indices.map { index ->
            BookingViewModel.TouristDataItem(position = index, age = 0, documentType = getDocumentType(false))
        }
        // Children continue the numbering after the adults. For example, two adults and one child
        // aged 5 give adults at 0 and 1 and the child at 2 with age 5. A child with a null age
        // gets 0.
        val children = tourists.children.mapIndexed { index, child ->
            BookingViewModel.TouristDataItem(
                position = adults.size + index, isKid = true, age = child.age ?: 0, documentType = getDocumentType(true),
            )
        }
        // Replaces any earlier cards, so tourist data entered before this call is dropped.
        viewModel.touristsData = BookingViewModel.TouristsData(adults, children)
    }

    /** The document a new tourist starts with: a Russian passport for Russian documents, else a foreign one. */
    fun getDocumentType(isChild: Boolean): BookingDocumentType = when {
        // An offer that doesn't take Russian documents starts every tourist, adult or child, on an
        // international passport.
        !isRussianPassport -> BookingDocumentType.INTERNATIONAL_PASSPORT
        // An adult on an offer with Russian documents starts on a Russian passport. A child takes
        // the first entry of childAcceptableDocuments that fromApi maps to something other than
        // NONE. An empty list, or one that maps only to NONE, falls back to an international
        // passport.
        !isChild -> BookingDocumentType.RUSSIAN_PASSPORT
        else -> childAcceptableDocuments.map { BookingDocumentType.fromApi(it) }
            .firstOrNull { it != BookingDocumentType.NONE } ?: BookingDocumentType.INTERNATIONAL_PASSPORT
    }

    /** Fills the screen from the order: its rules, payment settings, services and agreement. */
    fun setGroupToursData(model: CreateTouristResponseModel) {
        // Every load that yields an order ends here, so all fields below always reflect the last
        // order received.
        val order = model.order
        val offer = model.offer
        orderId = order.id
        // The view gets the server's order id as soon as it is known.
        viewState.setOrderIdForLandTours(order.id)
        arriveDate = order.tourEndDate ?: ""
        // A missing flag counts as needing no middle name, because only an explicit false sets
        // this.
        middleNameNeed = order.tourAccessoryInfo?.foreignTour == false
        canBeFilledLater = order.canBeFilledLater == true
        childAcceptableDocuments = order.tourAccessoryInfo?.childAcceptableDocuments ?: emptyList()
        minExpirationPeriod = order.passportExpirationPeriod ?: 0
        talnoTro = order.talnoTro ?: TalnoTroResponse()
        promocode = order.promocode ?: PromoCodeResponse()
        isRussianPassport = offer.russianPassport
        // Any state other than "ACTUALIZING", including null, counts as actualized.
        isActualized = offer.actualizationState != "ACTUALIZING"

        // A missing variants list becomes empty. publicId then becomes empty, milesBalance 0 and
        // finalPrice null.
        val variants = order.paymentQuestionVariants ?: emptyList()
        publicId = variants.firstOrNull { it.value == "full" }?.publicId ?: ""
        // The first variant's milesDiscount is used as the miles count, the miles balance and the
        // miles discount alike.
        val milesBalance = variants.firstOrNull()?.milesDiscount ?: 0
        // The promo code's value is added to offer.cost for the undiscounted price. For example,
        // cost 90 000 with a promo value of 5 000 shows 95 000, while costTotal (or 0 when
        // missing) is the price with the discount.
        val cost = offer.cost + (promocode.value ?: 0)
        val costTotal = offer.costTotal ?: 0
        val amounts = createAmounts(cost, costTotal)
        // Uses the current paymentType, tabPosition and isCheckedMiles, so a reload keeps the
        // user's payment choice.
        val finalPrice = getFinalPrice(variants)
        val paymentDetails = offer.paymentDetails
        // Built from scratch on each load. The selection flags come from paymentType, isHotelStay
        // is true for any transport other than "flight", and payAlert exists only when the offer
        // has payment details.
        viewModel.paySettingsData = BookingViewModel.PaySettingsData(
            amounts = amounts,
            paymentVariants = variants,
            paymentType = paymentType,
            isFullPaymentSelected = paymentType == "full",
            isCashbackPaymentAvailable = variants.any { it.value == "rutourism_cashback" },
            isCashbackPaymentSelected = paymentType == "rutourism_cashback",
            isPartialPaymentAvailable = variants.any { it.value == "partial" },
            isPartialPaySelected = paymentType == "partial",
            milesCount = milesBalance,
            milesBalance = milesBalance,
            oilTax = offer.oilTax ?: 0,
            isHotelStay = offer.transport != "flight",
            isPartialPayIsAvailable = order.timeForPartialPayment,
            payParts = createPayParts(offer.oilTax, order.services),
            milesDiscount = milesBalance,
            costTotal = costTotal,
            finalPrice = formatPrice(finalPrice),
            finalPriceInt = finalPrice ?: 0,
            paymentDetails = paymentDetails,
            totalCost = costTotal,
            partialItem = variants.firstOrNull { it.value == "partial" },
            talnoTro = talnoTro,
            promoCode = promocode,
            isEnabledDeletePromoCode = true,
            payAlert = paymentDetails?.let { BookingViewModel.PayAlert(order.timeForPartialPayment, it) },
        )
        // The services are rebuilt after the pay settings; both come from the same order.
        updateServicesData(order.services)
        // The agreement block is rebuilt with the stored checkbox state.
        viewState.setAgreementBlock(
            AgreementDataViewModel(order.approvalContent.text, order.approvalContent.documents, isSelected = isAgreementChecked)
        )
    }

    private fun updateServicesData(services: List<TourOverviewResponse.Service>) {
        // Services with locked == true become included rows. Services where it is false or null
        // become optional rows.
        val (locked, optional) = services.partition { it.locked == true }
        // Each included row's index is its place among the locked services, not among all
        // services. A missing id or cost becomes 0.
        viewModel.includeServices = BookingViewModel.IncludeServicesData(
            locked.mapIndexed { index, it ->
                BookingViewModel.IncludeServicesData.ServiceIncludeData(
                    it.id ?: 0, index, it.name, it.cost ?: 0, it.description.orEmpty(), it.included == true,
                    it.available == true, true, it.originalKey.orEmpty(), it.pricePerAdult, it.pricePerKid,
                    it.maxAdultsCount, it.maxKidsCount, it.currentAdultCount, it.currentKidsCount, it.type.orEmpty(),
                    it.iconUrl,
                )
            }
        )
        // Each optional service's switch starts at the order's included state.
        viewModel.excludeServices = BookingViewModel.ExcludeServicesData(
            ServiceExcludeMapper.toExcludeServices(ArrayList(optional)).onEach { it.checked = it.included }
        )
    }

    // ----- Prices -----

    /**
     * What is paid now: the chosen variant's cost (the second variant for a partial payment), less the miles on
     * the miles tab when the buyer has miles.
     */
    fun getFinalPrice(paymentVariants: List<OrderDetailResponse.PaymentVariant>?): Int? {
        // A partial payment uses the second variant, and any other type uses the first. For
        // example, with variants [full 100 000, partial 50 000] and paymentType "partial", the
        // result is 50 000. With fewer than two variants, a partial payment gives null, which
        // shows as "0 ₽" and an int of 0.
        val variant = if (paymentType == "partial") paymentVariants?.getOrNull(1) else paymentVariants?.firstOrNull()
        // The miles discount applies only on tab 0 with the switch on and nonzero available miles.
        // When the variant has no costWithMilesDiscount, its plain cost is used.
        return if (isNotNullAndNotZero(talnoTro.availableTalnoTro) && tabPosition == 0 && isCheckedMiles) {
            variant?.costWithMilesDiscount ?: variant?.cost
        } else {
            variant?.cost
        }
    }

    /** The fuel surcharge, then each included service that costs something, as (name, price) rows. */
    fun createPayParts(oilTax: Int?, services: List<TourOverviewResponse.Service>): ArrayList<Pair<String, String>> =
        Companion.createPayParts(oilTax, services)

    /**
     * Half is rounded up. For example, 100 001 gives ceil(50 000.5) = 50 001. The amount to pay is
     * that half for a partial payment and otherwise the whole discounted price. A price the
     * formatter can't format shows as "0".
     */
    private fun createAmounts(price: Int, priceWithDiscount: Int): BookingViewModel.PaySettingsData.Amounts {
        val half = ceil(priceWithDiscount / 2.0).toInt()
        val toPay = if (paymentType == "partial") half else priceWithDiscount
        return BookingViewModel.PaySettingsData.Amounts(
            Utils.getString(R.string.common_price, Utils.formatCostToPriceString(price) ?: "0"),
            Utils.getString(R.string.common_price, Utils.formatCostToPriceString(priceWithDiscount) ?: "0"),
            priceWithDiscount,
            Utils.getString(R.string.common_price, Utils.formatCostToPriceString(half) ?: "0"),
            Utils.getString(R.string.common_price, Utils.formatCostToPriceString(toPay) ?: "0"),
            toPay,
        )
    }

    /** Recomputes the price to pay after the payment variant, the tab or the miles switch changed. */
    private fun updateFinalPrice() {
        // Does nothing before the first order has been loaded, because paySettingsData is still
        // null then.
        viewModel.paySettingsData?.let { settings ->
            val finalPrice = getFinalPrice(settings.paymentVariants)
            // Only the selection flags and the final price change. The amounts and pay parts stay
            // as the last full rebuild computed them.
            viewModel.paySettingsData = settings.copy(
                paymentType = paymentType,
                isFullPaymentSelected = paymentType == "full",
                isCashbackPaymentSelected = paymentType == "rutourism_cashback",
                isPartialPaySelected = paymentType == "partial",
                finalPrice = formatPrice(finalPrice),
                finalPriceInt = finalPrice ?: 0,
            )
        }
    }

    /**
     * All three variant handlers take the type from the tapped PaymentVariantViewModel and share
     * one path.
     */
    fun changeFullPaymentVariant(data: PaymentVariantViewModel) = changePaymentVariant(data.type)

    fun changeToPartialPaymentVariant(data: PaymentVariantViewModel) = changePaymentVariant(data.type)

    fun changePaymentVariantWithCashback(data: PaymentVariantViewModel) = changePaymentVariant(data.type)

    private fun changePaymentVariant(type: String) {
        // paymentType is set first because getFinalPrice reads it; the redraw then shows the new
        // price.
        paymentType = type
        updateFinalPrice()
        viewState.onUpdateAdapter()
    }

    /** Switches between paying with miles (0) and with a promo code (1). */
    fun turnSwitchMiles(position: Int) {
        // Runs the tab switch in SetTabPositionCoroutine inside presenterScope, so the work ends
        // with the presenter.
        presenterScope.launch { SetTabPositionCoroutine(this@BookingPresenter, position)() }
    }

    /**
     * Tab 0 turns the miles switch on and tab 1 turns it off. This recomputes the price but does
     * not redraw.
     */
    fun setTabPosition(position: Int) {
        tabPosition = position
        isCheckedMiles = position == 0
        updateFinalPrice()
    }

    // ----- Promo code -----

    fun updateDeletePromoCode(promoCodeName: String) {
        presenterScope.launch { DeletePromoCodeCoroutine(this@BookingPresenter, promoCodeName)() }
    }

    /**
     * Removes the code on the IO dispatcher, signed over orderId and the timestamp. Exceptions are
     * not caught here, so they reach the caller.
     */
    suspend fun setSuccessDeletePromoCode(code: String) {
        val timeStamp = getTimeStamp()
        val response = withContext(Dispatchers.IO) {
            getApiService().tourApi.deletePromoCode(
                orderId, timeStamp, getMD5Signature(orderId, timeStamp), 600, 600, PromoCodeBody(code),
            )
        }
        // When the response has no order, the promo code is cleared and the pay parts keep only
        // the fuel surcharge row.
        promocode = response.order?.promocode ?: PromoCodeResponse()
        val services = response.order?.services ?: emptyList()
        // Variants and miles fall back to the current settings when the response leaves them out.
        // The service rows themselves are not rebuilt here.
        viewModel.paySettingsData?.let { settings ->
            val variants = response.order?.paymentQuestionVariants ?: settings.paymentVariants
            val finalPrice = getFinalPrice(variants)
            viewModel.paySettingsData = settings.copy(
                paymentVariants = variants,
                payParts = createPayParts(response.offer?.oilTax, services),
                finalPrice = formatPrice(finalPrice),
                finalPriceInt = finalPrice ?: 0,
                talnoTro = response.order?.talnoTro ?: settings.talnoTro,
                promoCode = promocode,
            )
        }
    }

    /** A refused removal shows the server's messages; miles stay off while the promo code stays. */
    suspend fun setErrorDeletePromoCode(e: Exception) {
        // Miles are switched off before the price is recomputed below, so the discount is not
        // applied.
        isCheckedMiles = false
        LogUtils.e("BookingPresenter", e.message, e)
        // Only an HttpException's error body is parsed, on the IO dispatcher. A missing body or
        // unparsable JSON gives null, and then no dialog appears.
        val response = (e as? HttpException)?.let { error ->
            withContext(Dispatchers.IO) {
                runCatching {
                    error.response()?.errorBody()?.string()?.let {
                        getMoshi().adapter(DeletePromoCodeResponse::class.java).fromJson(it)
                    }
                }.getOrNull()
            }
        }
        // Each message in the payload's order list opens its own dialog.
        response?.failure?.payload?.order?.forEach { viewState.showErrorDialog(it) }
        updateFinalPrice()
    }

    /** The promo code sheet applied a code: the order's new prices and services are shown. */
    fun updatePromocodeData(
        promoCode: PromoCodeResponse,
        paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        paymentIndex: Int,
        tourIndex: Int,
        isExistMoney: Int?,
        services: List<TourOverviewResponse.Service>,
        order: Order?,
    ) {
        // The promo code tab is selected and miles are switched off, so getFinalPrice ignores the
        // miles discount.
        promocode = promoCode
        tabPosition = 1
        isCheckedMiles = false
        viewModel.paySettingsData?.let { settings ->
            val finalPrice = getFinalPrice(paymentVariants)
            // isExistMoney goes where createPayParts expects the fuel surcharge, so a nonzero
            // value adds that row first.
            viewModel.paySettingsData = settings.copy(
                paymentVariants = paymentVariants,
                payParts = createPayParts(isExistMoney, services),
                promoCode = promoCode,
                finalPrice = formatPrice(finalPrice),
                finalPriceInt = finalPrice ?: 0,
                talnoTro = order?.talnoTro ?: settings.talnoTro,
            )
        }
        // The service rows are rebuilt only when an order came with the update. Otherwise they
        // stay as they were.
        if (order != null) updateServicesData(order.services)
        viewState.onUpdateAdapter()
    }

    // ----- Services -----

    /** Adds or removes an optional service; the order's new services and prices are shown. */
    fun toggleService(item: BookingViewModel.ExcludeServicesData.ServiceExcludeData, isChecked: Boolean) {
        // The loader stays up from the request until the result has been shown.
        presenterScope.launch {
            viewState.onShowLoader()
            // Missing adult and child counts are sent as 0. isChecked tells the server whether to
            // add or remove the service.
            val request = ServiceApplyRequest(
                listOf(ServiceApply(item.currentAdultCount ?: 0, item.currentKidsCount ?: 0, isChecked, item.originalKey))
            )
            updateServices(servicesRepository.applyService(orderId, request))
            // updateServices returns the failed Result and does not throw, so the loader is hidden
            // after a failure as well.
            viewState.onHideLoader()
        }
    }

    /** Shows the services and prices of the order the server sent back; a failure goes to the error handler. */
    suspend fun updateServices(result: Result<CreateTouristResponseModel>): Result<CreateTouristResponseModel> =
        result.onSuccess { model ->
            updateServicesData(model.order.services)
            // Pay settings are refreshed only if they exist. Missing variants keep the current
            // ones.
            viewModel.paySettingsData?.let { settings ->
                val variants = model.order.paymentQuestionVariants ?: settings.paymentVariants
                val finalPrice = getFinalPrice(variants)
                viewModel.paySettingsData = settings.copy(
                    paymentVariants = variants,
                    payParts = createPayParts(model.offer.oilTax, model.order.services),
                    finalPrice = formatPrice(finalPrice),
                    finalPriceInt = finalPrice ?: 0,
                )
            }
            // Redraws only on success. A failure leaves the screen as it was.
            viewState.onUpdateAdapter()
        }.onFailure { e ->
            (e as? Exception)?.let { getExceptionHandler().handle(it) }
            // A failure is logged, and Exceptions also go to the exception handler.
            LogUtils.e("BookingPresenter", e.message, e)
        }

    // ----- Buyer -----

    fun changeFirstName(firstName: String) {
        // Each buyer field change also clears that field's server error, so a stale message
        // disappears while the user types.
        viewModel.registrationData = viewModel.registrationData.copy(firstName = firstName, firstNameInvalidError = "")
    }

    fun changeLastName(lastName: String) {
        viewModel.registrationData = viewModel.registrationData.copy(lastName = lastName, lastNameInvalidError = "")
    }

    fun changeEmail(email: String) {
        viewModel.registrationData = viewModel.registrationData.copy(email = email, emailInvalidError = "")
    }

    fun changePhoneNumber(phone: String) {
        viewModel.registrationData = viewModel.registrationData.copy(phone = phone, phoneInvalidError = "")
    }

    /** The contacts a signed-in user booked with before. */
    suspend fun getContacts() = getTimeStamp().let { timeStamp ->
        getApiService().tourApi.getContactsAsync(timeStamp, getMD5Signature("user_account", timeStamp))
    }

    /** Leaving a buyer field keeps the contacts typed so far with the order. */
    fun cacheCustomer() {
        // The contacts are read before the launch, so edits made during the save don't change what
        // this run sends.
        val data = viewModel.registrationData
        cacheCustomerJob?.cancel()
        cacheCustomerJob = presenterScope.launch { cacheCustomer(data.phone, data.email) }
    }

    suspend fun cacheCustomer(phone: String, email: String) {
        // The save runs in CacheCustomerCoroutine with the phone and email it was given.
        CacheCustomerCoroutine(this, phone, email)()
    }

    suspend fun cacheContact(phone: String, email: String): Any {
        // The phone keeps only digits and '+', so "+7 (900) 123-45-67" is sent as "+79001234567".
        // Names come from the current buyer data, and the email is sent as given.
        val timeStamp = getTimeStamp()
        val data = viewModel.registrationData
        return getApiService().tourApi.cacheContactsToOrderAsync(
            orderId, timeStamp, getMD5Signature(orderId, timeStamp),
            OrderContactRequestModel(
                OrderContactRequestModel.CustomerData(email, phone.replace(Regex("[^\\d+]"), ""), data.firstName, data.lastName)
            ),
        )
    }

    /** Saves the buyer with the order; a refused buyer comes back with its field errors. */
    suspend fun createContact(): CreateCustomerResponseModel {
        // Same request shape as cacheContact, but the email is trimmed and every value comes from
        // the current buyer data.
        val timeStamp = getTimeStamp()
        val data = viewModel.registrationData
        return getApiService().tourApi.addContactsToOrderAsync(
            orderId, timeStamp, getMD5Signature(orderId, timeStamp),
            OrderContactRequestModel(
                OrderContactRequestModel.CustomerData(
                    data.email.trim(), data.phone.replace(Regex("[^\\d+]"), ""), data.firstName, data.lastName,
                )
            ),
        )
    }

    /**
     * Parses a refused request's body as a buyer response. A missing body or bad JSON gives null
     * and throws nothing.
     */
    fun toErrorResponse(e: HttpException): CreateCustomerResponseModel? = runCatching {
        e.response()?.errorBody()?.string()?.let { getMoshi().adapter(CreateCustomerResponseModel::class.java).fromJson(it) }
    }.getOrNull()

    fun applyCustomerErrors(data: CreateCustomerResponseModel) {
        // Each buyer field shows the first server message for it, or nothing. registrationData is
        // changed in place, without a copy.
        val errors = data.failure.payload.customer
        viewModel.registrationData.apply {
            phoneInvalidError = errors.phone?.firstOrNull() ?: ""
            emailInvalidError = errors.email?.firstOrNull() ?: ""
            firstNameInvalidError = errors.firstName?.firstOrNull() ?: ""
            lastNameInvalidError = errors.lastName?.firstOrNull() ?: ""
        }
    }

    // ----- Tourists -----

    private val tourists: List<BookingViewModel.TouristDataItem>
        get() = viewModel.touristsData?.let { it.adults + it.childs } ?: emptyList()

    /**
     * True when there are no tourist cards at all, because all() holds on an empty list.
     */
    fun isAllTouristsComplete(): Boolean = tourists.all { isTouristComplete(it) }

    /**
     * A tourist is complete with first name, last name and birth date, plus a passport number
     * unless the order lets documents be filled in later.
     */
    private fun isTouristComplete(tourist: BookingViewModel.TouristDataItem): Boolean =
        tourist.firstName.isNotEmpty() && tourist.lastName.isNotEmpty() && tourist.birthDate.isNotEmpty() &&
            (canBeFilledLater || !tourist.passportNumber.isNullOrEmpty())

    fun markTouristsErrors() {
        // Sets the error flag on every card, so cards filled since the last check lose their flag.
        tourists.forEach { it.hasEmptyError = !isTouristComplete(it) }
    }

    /**
     * Finds a card by the position that setTouristData gave it, or null for an unknown position.
     */
    private fun touristByPosition(position: Int) = tourists.firstOrNull { it.position == position }

    /** The passport form saved a tourist (or the user picked a saved one): the card shows its data. */
    fun selectSavedTourist(touristId: Int, tourist: OrderDetailTouristResponseModel?, orderId: String?) {
        // An unknown position returns without a redraw.
        val item = touristByPosition(touristId) ?: return
        // With a null tourist, the card keeps its data and only the list redraws. A missing middle
        // name or birth date becomes empty.
        if (tourist != null) {
            item.firstName = tourist.firstName
            item.lastName = tourist.lastName
            item.middleName = tourist.middleName ?: ""
            item.birthDate = tourist.birthDate ?: ""
            item.citizenship = tourist.citizenship
            item.passportNumber = tourist.passportNumber
            item.dateOfIssue = tourist.passportIssueDate
            item.dateOfExpire = tourist.passportExpiryDate
            item.documentType = BookingDocumentType.fromApi(tourist.documentType)
            item.hasEmptyError = !isTouristComplete(item)
        }
        viewState.onUpdateAdapter()
    }

    /**
     * A non-numeric id returns without a redraw. An unknown numeric id still redraws.
     */
    fun onTouristPersonFormUpdate(touristId: String, isError: Boolean) {
        touristByPosition(touristId.toIntOrNull() ?: return)?.hasEmptyError = isError
        viewState.onUpdateAdapter()
    }

    fun doOnTouristSaved(
        touristId: String,
        isFirstName: Boolean,
        firstName: String,
        isLastName: Boolean,
        lastName: String,
        isTypeDocument: Boolean,
        typeDocument: String?,
        isNumberDocument: Boolean,
        numberDocument: String?,
        isDateBirthDocument: Boolean,
        dateBirthDocument: String?,
        isCitizenDocument: Boolean,
        citizenDocument: String?,
        residentDocument: String?,
        typeLoyaltyCard: String?,
        numberLoyaltyCard: String?,
    ) {
        // Each flag decides whether its value is written. For example, isLastName false keeps the
        // card's last name whatever lastName holds.
        val item = touristByPosition(touristId.toIntOrNull() ?: return) ?: return
        if (isFirstName) item.firstName = firstName
        if (isLastName) item.lastName = lastName
        if (isTypeDocument) item.documentType = BookingDocumentType.fromApi(typeDocument)
        if (isNumberDocument) item.passportNumber = numberDocument
        if (isDateBirthDocument) item.birthDate = dateBirthDocument ?: ""
        if (isCitizenDocument) item.citizenship = citizenDocument ?: ""
        // The error flag is recomputed from the whole card after the updates above.
        item.hasEmptyError = !isTouristComplete(item)
        viewState.onUpdateAdapter()
    }

    fun onTouristDelete(touristId: String) = onTouristDataClear(touristId)

    /**
     * Clears the names, birth date, citizenship and passport data. The document type and the error
     * flag stay as they were.
     */
    fun onTouristDataClear(touristId: String) {
        val item = touristByPosition(touristId.toIntOrNull() ?: return) ?: return
        item.firstName = ""
        item.lastName = ""
        item.middleName = ""
        item.citizenship = ""
        item.passportNumber = ""
        item.dateOfIssue = ""
        item.dateOfExpire = ""
        item.birthDate = ""
        viewState.onUpdateAdapter()
    }

    /** Redraws the list, which scrolls to the first field with an error. */
    fun updateScrollCommand() = viewState.onUpdateAdapter()

    // ----- Booking -----

    fun onAgreementBoxChecked(isChecked: Boolean) {
        // Stored so that setGroupToursData can rebuild the agreement with the same state.
        isAgreementChecked = isChecked
    }

    /**
     * The booking button and createCustomer take the same path.
     */
    fun onBookingButtonClick() = createCustomer()

    fun onBackClick() = sendGuestEvent("CLICK_BACK_GUEST_SCREEN")

    /** Saves the buyer; with every tourist filled in, the order is finalized and the payment opens. */
    fun createCustomer() {
        // The buyer save, validation and the step to payment run in CreateCustomerCoroutine.
        presenterScope.launch { CreateCustomerCoroutine(this@BookingPresenter)() }
    }

    fun goToNextScreen() {
        // The event is sent and the progress dialog shown before the payment flow starts.
        sendGuestEvent("PAY_TOUR_GUEST_SCREEN")
        viewState.onShowProgressDialog()
        presenterScope.launch { paymentFlowCoroutine(this@BookingPresenter) }
    }

    /** What the card payment screen needs: the amount, the variant, the buyer and the order. */
    val payScreenData: PayScreenData
        get() {
            // Before any order exists, the price fields fall back to empty, 0 and false, and the
            // payment type to the field's value.
            val settings = viewModel.paySettingsData
            // The payer is the first card's trimmed full name (the first adult when there are
            // adults), or empty when there are no cards.
            val payer = tourists.firstOrNull()?.let { "${it.firstName} ${it.lastName}".trim() } ?: ""
            return PayScreenData(
                settings?.finalPrice ?: "",
                settings?.finalPriceInt ?: 0,
                settings?.isCashbackPaymentSelected ?: false,
                settings?.isPartialPaySelected ?: false,
                settings?.paymentType ?: paymentType,
                viewModel.registrationData.email,
                viewModel.registrationData.phone,
                payer,
                orderId,
                publicId,
            )
        }

    /** Keeps a step on screen at least minDurationMs, so a quick answer doesn't flash the loader. */
    suspend fun <T> withMinDuration(minDurationMs: Long, block: suspend () -> T): T {
        // For example, with a minimum of 1000 ms, a block that takes 300 ms is followed by a 700
        // ms wait, and one that takes 1500 ms returns at once. If the block throws, there is no
        // wait.
        val start = System.currentTimeMillis()
        val result = block()
        val elapsed = System.currentTimeMillis() - start
        if (elapsed < minDurationMs) delay(minDurationMs - elapsed)
        return result
    }

    // ----- Analytics -----

    private fun sendGuestEvent(name: String, content: String? = null) {
        // The reported price is the final price once pay settings exist, and the constructor's
        // tourPrice before that.
        metricaEventGuestScreen.sendEventGuest(
            name, hotelName, hotelId, viewModel.paySettingsData?.finalPriceInt ?: tourPrice, hotelEntryPointType, content,
            analyticsModel?.tourId, analyticsModel?.eventPosition, analyticsModel?.flightParameters,
            analyticsModel?.operatorName,
        )
    }

    fun sendEventClickField(fieldType: String) = sendGuestEvent("CLICK_FIELD_GUEST_SCREEN", fieldType)

    fun sendEventClickFieldScreen(fieldType: String?) = sendGuestEvent("CLICK_FIELD_TOURIST_SCREEN", fieldType)

    fun logFieldClick(touristId: String, field: String) = sendGuestEvent("CLICK_FIELD_TOURIST_SCREEN", field)

    fun sendEventErrorTouristDetected(fieldType: String?) = sendGuestEvent("ERROR_TOURIST_SCREEN", fieldType)

    fun sendEventSaveTourist(success: Boolean) = sendGuestEvent("SAVE_TOURIST_SCREEN", success.toString())

    fun sendEventCloseTouristScreen() = sendGuestEvent("CLOSE_TOURIST_SCREEN")

    fun sendEventClearTouristData() = sendGuestEvent("CLEAR_TOURIST_SCREEN")

    fun sendEventClickChooseFromList() = sendGuestEvent("CLICK_SAVED_TOURIST_SCREEN")

    fun logClickSavedTourisFromProfiletForm(touristId: String, field: String) =
        sendGuestEvent("CLICK_SAVED_TOURIST_SCREEN", field)

    fun sendEventVisitSavedTouristScreen() = sendGuestEvent("VISIT_SAVED_TOURIST_SCREEN")

    fun logVisitSavedTourisFromProfiletForm() = sendEventVisitSavedTouristScreen()

    fun sendEventCloseSavedTouristScreen(isContinue: Boolean) =
        sendGuestEvent("CLOSE_SAVED_TOURIST_SCREEN", isContinue.toString())

    /**
     * The close event from the profile form always reports false.
     */
    fun logCloseSavedTourisFromProfiletForm() = sendEventCloseSavedTouristScreen(false)

    fun sendEventClickTouristCard() = sendGuestEvent("CLICK_TOURIST_CARD_GUEST_SCREEN")

    fun sendEventVisitTouristScreen() = sendGuestEvent("VISIT_TOURIST_SCREEN")

    fun sendEventClickDetailsGuestScreen() = sendGuestEvent("CLICK_DETAILS_GUEST_SCREEN")

    fun sendEventClickApplyOnPromo() = sendGuestEvent("USE_PROMOCOD_ON_PD")

    /**
     * Formats the absolute value with spaces between thousands and a rouble sign. For example,
     * -12345 gives "12 345 ₽" and null gives "0 ₽".
     */
    private fun formatPrice(price: Int?): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        return "${DecimalFormat("###,###", symbols).format(abs(price ?: 0))} \u20bd"
    }

    companion object {
        /** The price format of the booking rows: thousands grouped, no fraction. */
        @JvmStatic
        fun createLazyValue(): DecimalFormat = DecimalFormat("###,###")

        /** Java callers reach updateServices through this, with the order (or null) as the result. */
        @JvmStatic
        fun `_access$updateServices_KWTtemM`(presenter: BookingPresenter, result: Any?, continuation: Continuation<Any?>): Any? =
            suspend { presenter.updateServices(runCatching { result as CreateTouristResponseModel }) }
                .startCoroutineUninterceptedOrReturn(continuation)

        /** The fuel surcharge, then each included service that costs something, as (name, price) rows. */
        fun createPayParts(oilTax: Int?, services: List<TourOverviewResponse.Service>): ArrayList<Pair<String, String>> {
            val parts = ArrayList<Pair<String, String>>()
            // A null or zero fuel surcharge adds no row. If the formatter returns null, the price
            // shows as an empty amount.
            oilTax?.takeIf { it != 0 }?.let {
                parts.add(
                    Utils.getString(R.string.tour_check_list_fuel_surcharge) to
                        Utils.getString(R.string.common_price, Utils.formatCostToPriceString(it) ?: "")
                )
            }
            // Only services marked included and not costing 0 become rows, in the order's
            // sequence. For example, a surcharge of 3 000 and one included service at 1 500 give
            // two rows.
            services.filter { it.included == true && it.cost != 0 }.forEach { service ->
                parts.add(
                    (service.name ?: "") to
                        Utils.getString(R.string.common_price, Utils.formatCostToPriceString(service.cost) ?: "0")
                )
            }
            return parts
        }

        /** The optional services' switches follow the order's services. */
        fun updateExcludeServcies(data: BookingViewModel.ExcludeServicesData, order: Order) {
            // Matches services by originalKey. An optional service missing from the order is
            // switched off.
            data.list.forEach { service ->
                service.checked = order.services.firstOrNull { it.originalKey == service.originalKey }?.included == true
            }
        }

        /** A Russian mobile number: +7 or 8 and ten more digits. */
        fun isValidRuPhone(phone: String): Boolean = Regex("^(\\+7|8)\\d{10}$").matches(phone)

        /**
         * Uses Android's built-in email pattern, which must match the whole string.
         */
        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
