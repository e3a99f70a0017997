/*
 * Drives the tourists-data screen of a group-tour booking. On first attach one coroutine runs the
 * steps in order: it creates the order, loads its preview, fills the customer's contacts and the
 * tourist cards, and fetches actualized data unless the order is already actualized. Every order
 * response goes through setGroupToursData, which stores order fields in presenter state (orderId,
 * document rules, miles, promo code) and rebuilds the view model's pay settings, agreement and
 * services. Tab switches, promo-code removal, service changes and sending tourists later recompute
 * the shown price from the payment variants, using tabPosition, paymentType and talnoTro. Each
 * tourist card is also validated here before all of them are sent to the order and the flow moves
 * on to payment.
 */
package com.ub.onlinetours.ui.touristsdata

import android.text.TextUtils
import android.util.Log
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import analytics.AnalyticsBridge
import analytics.AnalyticsReporter
import com.ub.onlinetours.di.manager.metrica.guestscreen.MetricaEventGuestScreenImpl
import app.account.sync.ServiceApplyDataSource as ServicesRepository
import app.account.sync.ServiceApplyRepository
import com.ub.onlinetours.di.services.api.models.request.ServiceApply
import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import app.account.sync.TourRepository
import repositories.GroupToursRepository
import app.prefs.AdsTrackingPrefs
import com.ub.onlinetours.di.services.api.models.request.OrderTouristModel
import com.ub.onlinetours.di.services.api.models.request.OrderTouristRequestModel
import com.ub.onlinetours.di.services.api.models.response.HttpErrorResponse
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentMapper
import com.ub.onlinetours.utils.isNotNullAndNotZero
import kotlinx.coroutines.async
import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.ChildDocumentRules
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.orderdetail.network.toMapOrderDetailsFlightModel
import com.ub.onlinetours.ui.payment.network.PaymentWebViewRepositoryImpl
import com.ub.onlinetours.ui.touristsdata.adapter.TouristsDataRvAdapter.CurrentListProvider
import com.ub.onlinetours.ui.touristsdata.model.PayScreenData
import com.ub.onlinetours.ui.touristsdata.model.PreviewInfoUiModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentType
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import app.cancellation.CancelOptionsMapper
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Within this class, the constructor values feed only the analytics events and the order-creation
 * call. Everything else comes from server responses, which are held in the mutable fields below.
 */
class TouristsDataPresenter(
    private val hotelId: Int?, private val hotelName: String?,
    private val tourPrice: Int, private val hotelEntryPointType: String,
    private val searchKey: String, private val startFrom: String
) : BasePresenter<TouristsDataView>(),
    CurrentListProvider {


    @Inject
    lateinit var adsTrackingDataService: AdsTrackingPrefs

    @Inject
    lateinit var validator: TouristDataValidatorImpl
    @Inject
    lateinit var paymentWebViewRepository: PaymentWebViewRepositoryImpl
    @Inject
    lateinit var metricaEventGuestScreen: MetricaEventGuestScreenImpl
    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge
    @Inject
    lateinit var metricaEventCommonClick: AnalyticsReporter
    @Inject
    lateinit var servicesRepository: ServicesRepository
    @Inject
    lateinit var groupToursRepository: GroupToursRepository
    @Inject
    lateinit var documentTypeMapper: TouristsDataDocumentMapper

    /**
     * Stays empty until setGroupToursData stores the order's id. loadTourInfo,
     * loadToursWithFlights and the signed API calls all read it.
     */
    internal var orderId = ""
    /**
     * The publicId of the "full" payment variant, which is handed to the payment screen. It is
     * empty when no such variant exists.
     */
    internal var publicId = ""
    /**
     * The order's tour end date, passed to the validator as the reference date for a document's
     * issue or expiry date.
     */
    internal var arriveDate = ""
    /**
     * True only when the order says the tour is explicitly not foreign. A null foreign flag leaves
     * it false.
     */
    internal var middleNameNeed = false
    /**
     * Passed to the validator with the document date. A null from the order is stored as 0.
     */
    internal var minExpirationPeriod: Int? = 0
    internal var transportType: String? = null
    internal var childAcceptableDocuments: List<String> = emptyList()
    internal var childDocumentRules: List<ChildDocumentRules>? = null
    internal var currentDateForRules: String? = null
    /**
     * Tab 0 is the only tab where the miles-discounted cost is used, and only while talnoTro has
     * an available amount. setTabPosition keeps isCheckedMiles in step with it.
     */
    internal var tabPosition: Int = 0
    /**
     * Only the value "partial" matters for price choice, because it selects the variant at index
     * 1. setGroupToursData resets this to "none" or "full", and getPayScreenData copies the user's
     * choice back.
     */
    internal var paymentType = "full"
    private var milesBalance = 0
    /**
     * Set from the offer's actualization state. Once it is true, startActualizing returns without
     * a request.
     */
    internal var isActualized: Boolean = false
    /**
     * Taken from the offer. setTouristData compares it with a stored preference to keep or reset
     * the cards, and isCompleteInvoke uses it to require Cyrillic names.
     */
    internal var isRussianPassport: Boolean = false
    private var isCashbackPaymentAvailable: Boolean = false
    private var isPartialPaymentAvailable: Boolean = false
    internal var isCheckedMiles = true
    internal var promocode: PromoCodeResponse = PromoCodeResponse()
    internal var talnoTro: TalnoTroResponse = TalnoTroResponse()
    /**
     * Declared lateinit, so reading it before setGroupToursData or sendDataAndOpenNextScreen
     * assigns it throws.
     */
    internal lateinit var amountViewModel: TouristsDataViewModel.PaySettingsData.Amounts
    var isFirstLaunch: Boolean = true
    /**
     * Must be set before onFirstViewAttach. While it is null, the order is created with an empty
     * offer id and loadToursWithFlights does nothing.
     */
    var offerId: String? = null
    internal var ticketId: String? = null
    internal var isForeignTour: Boolean = false
    /**
     * When true, the passport number may stay empty, and the validator is told the document date
     * may be filled later.
     */
    internal var canBeFilledLater: Boolean = false
    /**
     * Used only for the half-price text in createAmountViewModel.
     */
    private val priceFormatter: DecimalFormat by lazy { DecimalFormat("###,###") }

    /**
     * Wires the dependencies from the app component when the presenter is constructed. Both
     * repositories are built over getApiService() here.
     */
    init {
        val component = AppComponentRegistry.appComponent
        adsTrackingDataService = component.adsTrackingDataServiceProvider.get() as AdsTrackingPrefs
        validator = TouristDataValidatorImpl
        paymentWebViewRepository = component.paymentWebViewRepositoryProvider.get() as PaymentWebViewRepositoryImpl
        metricaEventGuestScreen = component.metricaEventGuestScreenProvider.get() as MetricaEventGuestScreenImpl
        metricaEventCommon = component.metricaEventCommonFactory.get()
        metricaEventCommonClick = component.metricaEventCommonClickFactory.get()
        servicesRepository = ServiceApplyRepository(getApiService())
        groupToursRepository = TourRepository(getApiService())
        documentTypeMapper = TouristsDataDocumentMapper()
    }

    /**
     * Sends the visit event, then runs the loading steps one after another in a single coroutine.
     * Each step relies on state left by the one before: loadTourInfo needs the orderId from
     * loadLandTours, and setTouristData needs isRussianPassport from it.
     */
    override fun onFirstViewAttach() {
        metricaEventGuestScreen.sendEventGuest(
            "VISIT_GUEST_SCREEN",
            hotelName, hotelId, tourPrice, hotelEntryPointType, null
        )
        // loadLandTours, loadTourInfo, setTouristData and startActualizing handle their own
        // failures, so a failure in one of them does not stop the later steps. The helper handler
        // receives what still escapes.
        presenterScope.launch(getExceptionHandler().helper) {
            loadLandTours()
            loadTourInfo()
            setTouristData()
            startActualizing()
            // Then the citizenships and the saved passengers for the tourist cards, and the list is shown.
            loadTouristsData()
        }
    }

    /**
     * Starts empty, and its fields are replaced as responses arrive. paySettingsData stays null
     * until the first setGroupToursData, so the price updates called before that leave it
     * untouched.
     */
    override val viewModel: TouristsDataViewModel = TouristsDataViewModel(
        previewInfo = null,
        registrationData = TouristsDataViewModel.RegistrationData("", "", "", "", "", "", "", ""),
        agreementData = null,
        touristsData = emptyList(),
        touristTemplate = emptyList(),
        extraField = emptyList(),
        serviceData = mutableListOf(),
        paySettingsData = null,
        citizenship = null
    )

    /** The agreement row's checkbox: the booking goes on only while it is checked. */
    override fun onAgreementChecked(isChecked: Boolean) {
        viewModel.agreementData?.isSelected = isChecked
    }

    /**
     * Builds a blank card for one position. resetTouristsData renumbers the positions afterwards.
     */
    private val touristDataToView =
        { position: Int, isChild: Boolean -> TouristsDataViewModel.TouristData(position, isChild) }

    /**
     * The flattened row list for the adapter, built by the view model from its current sections.
     */
    fun getRvAdapterCurrentList() = viewModel.configureList()

    /**
     * Picks the price to show from the payment variants. With talnoTro available and tab 0 it uses
     * costWithMilesDiscount, otherwise cost. paymentType "partial" takes the variant at index 1,
     * and any other type takes the first. Example: variants [full 100000/95000, partial
     * 50000/47500], talnoTro available, tab 0, type "full" gives 95000. In the full-with-miles
     * case a missing list yields 0; in the other cases it yields null.
     */
    internal fun getFinalPrice(paymentVariants: List<OrderDetailResponse.PaymentVariant>?): Int? {
        return if (isNotNullAndNotZero(talnoTro.availableTalnoTro) && tabPosition == 0) {
            if (paymentType == "partial") {
                paymentVariants?.get(1)?.costWithMilesDiscount
            } else {
                paymentVariants?.firstOrNull()?.costWithMilesDiscount ?: 0
            }
        } else if (paymentType == "partial") {
            paymentVariants?.get(1)?.cost
        } else {
            paymentVariants?.firstOrNull()?.cost
        }
    }

    /**
     * Makes the same choice as the other overload, except that isPartial replaces the check of
     * paymentType.
     */
    internal fun getFinalPrice(paymentVariants: List<OrderDetailResponse.PaymentVariant>?, isPartial: Boolean): Int? {
        return if (isNotNullAndNotZero(talnoTro.availableTalnoTro) && tabPosition == 0) {
            if (isPartial) {
                paymentVariants?.get(1)?.costWithMilesDiscount
            } else {
                paymentVariants?.firstOrNull()?.costWithMilesDiscount ?: 0
            }
        } else if (isPartial) {
            paymentVariants?.get(1)?.cost
        } else {
            paymentVariants?.firstOrNull()?.cost
        }
    }

    // Formats the absolute price with space grouping and appends the ruble sign
    internal fun formatFinalPrice(price: Int?): String {
        // A null price is treated as 0. Example: -1234567 becomes "1 234 567" through abs and the
        // space grouping, and then gets the ruble sign.
        val formatted = (price ?: 0).let {
            val symbols = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
                decimalSeparator = '.'
            }
            DecimalFormat("###,###", symbols).format(abs(it))
        }
        return "$formatted \u20bd"
    }

    /**
     * Packs what the payment screen needs. paySettingsData must be set, because it is dereferenced
     * with !!. The name is the first tourist's first and last name, plus the middle name when
     * middleNameNeed is true. With no tourists the name is empty.
     */
    internal fun getPayScreenData(): PayScreenData {
        val fullName = viewModel.touristsData.getOrNull(0)?.let { tourist ->
            buildString {
                append(tourist.firstName)
                append(" ")
                append(tourist.lastName)
                if (middleNameNeed) {
                    append(" ")
                    append(tourist.middleName)
                }
            }
        } ?: ""
        // Copies the view model's payment type back into presenter state, so later price choices
        // follow the user's selection.
        paymentType = viewModel.paySettingsData!!.paymentType
        val finalPrice = viewModel.paySettingsData!!.finalPrice
        val paySettingsData = viewModel.paySettingsData
        return PayScreenData(
            finalPrice,
            paySettingsData?.finalPriceInt ?: 0,
            paySettingsData?.isCashbackPaymentSelected ?: false,
            paySettingsData?.isPartialPaySelected ?: false,
            paymentType,
            viewModel.registrationData.email,
            viewModel.registrationData.phone,
            fullName,
            orderId,
            publicId
        )
    }

    /**
     * Logs the pay event with the current integer final price, then runs goToNextScreenFlow in the
     * presenter scope.
     */
    internal fun goToNextScreen() {
        metricaEventGuestScreen.sendEventGuest(
            "PAY_TOUR_GUEST_SCREEN",
            hotelName, hotelId, viewModel.paySettingsData?.finalPriceInt, hotelEntryPointType, null
        )
        presenterScope.launch {
            goToNextScreenFlow()
        }
    }

    /**
     * Creates the group-tour order for offerId with the saved ads tracking data and the search
     * parameters. On success, setGroupToursData stores the order. A failure is handled and logged
     * but not rethrown, so onFirstViewAttach goes on to the next step.
     */
    internal suspend fun loadLandTours() {
        groupToursRepository.createGroupTourOrder(
            offerId ?: "",
            adsTrackingDataService.getTrackingData().advert,
            adsTrackingDataService.getTrackingData().subId,
            searchKey,
            startFrom
        ).onSuccess {
            setGroupToursData(it)
        }.onFailure { e ->
            (e as? Exception)?.let { getExceptionHandler().handle(it) }
            LogUtils.e("error", e.message, e)
        }
    }

    /**
     * Reads the orderId set by loadLandTours, so it must run after it. The preview lists the
     * non-empty text fields in a fixed order, then one line of airlines, then the flight message.
     */
    internal suspend fun loadTourInfo() {
        groupToursRepository.fetchGroupTourInfo(orderId, "").onSuccess { response ->
            val previewInfoUiModel = response.previewInfo?.let { previewInfo ->
                val items = ArrayList<String>()
                // Each field is added only when it is present and non-empty. Example: with just
                // dates and duration, the list has two items.
                previewInfo.dates?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
                previewInfo.duration?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
                previewInfo.travelersCount?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
                previewInfo.mealTypeName?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
                previewInfo.deposit?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
                val airCompanies = StringBuilder()
                previewInfo.airCompaniesTo?.takeIf { it.isNotEmpty() }?.let {
                    airCompanies.append(it.joinToString(", "))
                }
                // Outbound and return airlines share one line. The marker string goes between the
                // two groups only when both groups are present.
                previewInfo.airCompaniesFrom?.takeIf { it.isNotEmpty() }?.let {
                    if (airCompanies.isNotEmpty()) {
                        airCompanies.append("IMAGE_PLACEHOLDER")
                    }
                    airCompanies.append(it.joinToString(", "))
                }
                val airCompaniesText = airCompanies.toString()
                if (airCompaniesText.isNotEmpty()) {
                    items.add(airCompaniesText)
                }
                previewInfo.flightMessage?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
                PreviewInfoUiModel(previewInfo.title ?: "", items)
            }
            // The preview item also carries the summary, the mapped flights and the cancel
            // options. previewInfoUiModel is null when the response has no previewInfo.
            viewModel.previewInfo = TouristsDataViewModel.PreviewInfoItem(
                response.summary,
                toMapOrderDetailsFlightModel(response.flights),
                previewInfoUiModel,
                CancelOptionsMapper.buildCancelOptions(response.cancelOptions, null, null)
            )
        }.onFailure { e ->
            (e as? Exception)?.let { getExceptionHandler().handle(it) }
            LogUtils.e("error", e.message, e)
        }
    }

    /**
     * Rebuilds the order with the chosen ticket, and does nothing until both an orderId and an
     * offerId exist. A 422 response shows the generic error dialog. Any failure is logged and
     * leaves the previous order state in place.
     */
    internal suspend fun loadToursWithFlights() {
        if (orderId.isEmpty()) return
        if (offerId.isNullOrEmpty()) return
        // The check above makes offerId non-null here. On success the rebuilt order replaces all
        // order state through setGroupToursData.
        groupToursRepository.rebuildGroupTourOrder(orderId, offerId!!, ticketId).onSuccess {
            setGroupToursData(it)
        }.onFailure { e ->
            val exception = e as? Exception
            if (exception is HttpException && exception.response()?.code() == 422) {
                viewState.showErrorDialog()
            }
            LogUtils.e("error", e.message, e)
        }
    }

    /**
     * Handles a failed promo-code removal. Miles are unchecked and the error is logged before the
     * error body is parsed.
     */
    internal suspend fun setErrorDeletePromoCode(e: Exception) {
        isCheckedMiles = false
        LogUtils.e("TouristsDataPresenter", e.message.toString(), e)
        // Only an HttpException carries an error body; it is parsed to show one dialog per message
        // in the order payload.
        val response = (e as? HttpException)?.let { setErrorDeletePromoCodeErrorHandle(it, getMoshi()) }
        response?.failure?.payload?.order?.map { message ->
            viewState.showErrorDialog(message)
        }
        // With pay settings present, an unchanged copy is assigned back to the view model. With
        // none, nothing is assigned.
        viewModel.paySettingsData?.let { paySettingsData ->
            viewModel.paySettingsData = paySettingsData.copy()
        }
    }

    /**
     * Sends the removal request signed over orderId, then applies the returned order: the promo
     * code (or an empty one), pay parts, payment variants, talnoTro and a recomputed final price.
     * If the response has no variants, one zero-valued placeholder variant is stored instead, and
     * the price shows as 0.
     */
    internal suspend fun setSuccessDeletePromoCode(code: String) {
        val timeStamp = getTimeStamp()
        val signature = getMD5Signature(orderId, timeStamp)
        val response = getApiService().tourApi.deletePromoCode(
            orderId, timeStamp, signature, 600, 600, PromoCodeBody(code)
        )
        promocode = response.order?.promocode ?: PromoCodeResponse()
        viewModel.paySettingsData?.let { paySettingsData ->
            val services = response.order?.services ?: emptyList()
            val payParts = createPayParts(response.offer?.oilTax, services)
            val paymentVariants = response.order?.paymentQuestionVariants
            val finalPrice = getFinalPrice(paymentVariants)
            viewModel.paySettingsData = paySettingsData.copy(
                paymentVariants = paymentVariants ?: listOf(
                    OrderDetailResponse.PaymentVariant(0, "", "", "", 0, 0, 0, "", "", "")
                ),
                payParts = payParts,
                finalPrice = formatFinalPrice(finalPrice),
                finalPriceInt = finalPrice ?: 0,
                talnoTro = response.order?.talnoTro ?: TalnoTroResponse(),
                promoCode = promocode
            )
        }
    }

    /**
     * Switching tabs toggles miles: tab 0 checks them and any other tab unchecks them. The price
     * is recomputed from the stored variants. Example: with talnoTro available, moving from tab 0
     * to tab 1 switches the shown price from costWithMilesDiscount to cost.
     */
    fun setTabPosition(position: Int) {
        isCheckedMiles = position == 0
        tabPosition = position
        viewModel.paySettingsData?.let { paySettingsData ->
            val finalPrice = getFinalPrice(paySettingsData.paymentVariants)
            viewModel.paySettingsData = paySettingsData.copy(
                payParts = paySettingsData.payParts,
                finalPrice = formatFinalPrice(finalPrice),
                finalPriceInt = finalPrice ?: 0
            )
        }
    }

    /**
     * Fills the customer block from the contacts request when checkAuthUser passes. It clears the
     * block when the check fails or the request throws. The tourist cards follow the saved
     * tourists only when the passport flag matches the stored preference.
     */
    internal suspend fun setTouristData() {
        // The adults and children saved in the app state returned by getStateForTab(null).
        val tourists = getAppFeature().getStateForTab(null).tourists
        val children = tourists.children
        val adults = tourists.adults
        try {
            if (!checkAuthUser()) {
                clearRegistrationData()
            } else {
                // The contacts request is awaited on IO. Any exception it throws lands in the
                // catch below.
                val response = withContext(Dispatchers.IO) {
                    setTouristDataResponse().await()
                }
                viewModel.registrationData = viewModel.registrationData.copy(
                    phone = response.phone ?: "",
                    email = response.email ?: "",
                    firstName = response.firstName ?: "",
                    lastName = response.lastName ?: ""
                )
            }
        } catch (e: Exception) {
            Log.e("EXCEPTION", e.message.toString())
            clearRegistrationData()
        }
        val childCount = children.size
        val adultCount = adults.size
        // The preference defaults to false. So on a first visit, an offer that does not need a
        // Russian passport keeps the saved tourists, and one that does gets blank cards.
        if (getPreferenceService().getPreferences().getBoolean("PREF_IS_RUSSIAN_PASSPORT", false) == isRussianPassport) {
            // Each adult card takes the saved tourist's fields. Its document type comes from the
            // mapper, given the acceptable child documents, the passport flag and false for an
            // adult.
            val adultsData = adults.mapIndexed { index, tourist ->
                TouristsDataViewModel.TouristData(
                    position = index,
                    firstName = tourist.firstName,
                    lastName = tourist.lastName,
                    middleName = tourist.middleName,
                    citizenship = tourist.citizenship,
                    passportNumber = tourist.numberPassport,
                    dateOfIssue = tourist.dateOfIssue,
                    birthDate = tourist.birthDate,
                    documentType = documentTypeMapper.getDocumentTypeForTourist(
                        childAcceptableDocuments, isRussianPassport, false
                    )
                )
            }
            // Children are numbered after the adults. Example: 2 adults and 1 child give positions
            // 0, 1 and 2.
            val childrenData = children.mapIndexed { index, tourist ->
                TouristsDataViewModel.TouristData(
                    position = adultsData.size + index,
                    isKid = true,
                    firstName = tourist.firstName,
                    lastName = tourist.lastName,
                    middleName = tourist.middleName,
                    citizenship = tourist.citizenship,
                    passportNumber = tourist.numberPassport,
                    dateOfIssue = tourist.dateOfIssue,
                    birthDate = tourist.birthDate,
                    documentType = documentTypeMapper.getDocumentTypeForTourist(
                        childAcceptableDocuments, isRussianPassport, true
                    )
                )
            }
            // Adults come first in the list, matching the order resetTouristsData uses.
            viewModel.touristsData = adultsData + childrenData
        } else {
            // Passport type changed since the last visit: saved tourists data no longer fits
            resetTouristsData(childCount, adultCount)
            // Stores the new flag, so on the next visit the saved tourists are kept if the offer's
            // passport type is the same.
            getPreferenceService().getPreferences().edit().putBoolean("PREF_IS_RUSSIAN_PASSPORT", isRussianPassport).apply()
            resetTouristsData(children.size, adults.size)
        }
    }

    /**
     * Skips the request when the order is already actualized. Otherwise it fetches actualized data
     * on IO and applies it through setGroupToursData, which sets isActualized again from the
     * offer's state. Errors are handled and logged.
     */
    internal suspend fun startActualizing() {
        try {
            if (isActualized) return
            val actualizedData = withContext(Dispatchers.IO) {
                getActualizedData()
            }
            setGroupToursData(actualizedData)
        } catch (e: Exception) {
            getExceptionHandler().handle(e)
            LogUtils.e("error", e.message, e)
        }
    }

    /**
     * Updates the given pay settings in place from a create-tourists response, without assigning a
     * new instance. The finalPrice text follows getFinalPrice, while finalPriceInt is taken from
     * the amounts. The warning is cleared, and the miles discount is set to the miles balance
     * stored in the settings.
     */
    internal fun updatePaymentData(
        paySettingsData: TouristsDataViewModel.PaySettingsData,
        model: CreateTouristResponseModel,
        amounts: TouristsDataViewModel.PaySettingsData.Amounts,
        isHotelStay: Boolean
    ) {
        val partialPaymentVariant = findPartialPaymentVariant(model.order.paymentQuestionVariants)
        val payParts = createPayParts(model.offer.oilTax, model.order.services)
        val finalPrice = formatFinalPrice(getFinalPrice(model.order.paymentQuestionVariants))
        paySettingsData.paymentWarning = null
        paySettingsData.amounts = amounts
        paySettingsData.paymentVariants = model.order.paymentQuestionVariants ?: emptyList()
        paySettingsData.finalPrice = finalPrice
        paySettingsData.finalPriceInt = amounts.priceWithMilesDiscountInt
        paySettingsData.oilTax = model.offer.oilTax ?: 0
        paySettingsData.isHotelStay = isHotelStay
        paySettingsData.payParts = payParts
        paySettingsData.milesDiscount = paySettingsData.milesBalance
        paySettingsData.costTotal = model.offer.costTotal ?: 0
        paySettingsData.paymentDetails = model.offer.paymentDetails
        paySettingsData.totalCost = model.offer.costTotal ?: 0
        paySettingsData.partialItem = partialPaymentVariant
    }

    /**
     * Applies a service-change response. The service rows are rebuilt, and when pay settings exist
     * they are replaced with new prices. Those prices use the rule of getFinalPrice, except that
     * talnoTro comes from the response. The adapter is refreshed on any success, and failures are
     * handled and logged. The same Result is returned so the caller can chain further handling.
     */
    internal suspend fun updateServices(
        result: Result<CreateTouristResponseModel>
    ): Result<CreateTouristResponseModel> {
        return result.onSuccess { model ->
            viewModel.serviceData = mapServices(model.order.services)
            viewModel.paySettingsData?.let { paySettingsData ->
                val order = model.order
                val paymentVariants = order.paymentQuestionVariants
                val payParts = createPayParts(model.offer.oilTax, order.services)
                val finalPrice =
                    if (isNotNullAndNotZero(order.talnoTro?.availableTalnoTro) && tabPosition == 0) {
                        if (paymentType != "partial") {
                            paymentVariants?.firstOrNull()?.costWithMilesDiscount ?: 0
                        } else {
                            paymentVariants?.get(1)?.costWithMilesDiscount
                        }
                    } else if (paymentType == "partial") {
                        paymentVariants?.get(1)?.cost
                    } else {
                        paymentVariants?.firstOrNull()?.cost
                    }
                viewModel.paySettingsData = paySettingsData.copy(
                    paymentVariants = paymentVariants ?: listOf(
                        OrderDetailResponse.PaymentVariant(0, "", "", "", 0, 0, 0, "", "", "")
                    ),
                    payParts = payParts,
                    finalPrice = formatFinalPrice(finalPrice),
                    finalPriceInt = finalPrice ?: 0,
                    talnoTro = order.talnoTro ?: TalnoTroResponse(),
                    promoCode = order.promocode ?: PromoCodeResponse()
                )
            }
            viewState.onUpdateAdapter()
        }.onFailure { e ->
            (e as? Exception)?.let { getExceptionHandler().handle(it) }
            LogUtils.e("error", e.message, e)
        }
    }


    /**
     * Returns the first variant whose value is "partial", or null when there is none or the list
     * is null.
     */
    private fun findPartialPaymentVariant(
        paymentVariants: List<OrderDetailResponse.PaymentVariant>?
    ): OrderDetailResponse.PaymentVariant? {
        return paymentVariants?.firstOrNull { it.value == "partial" }
    }


    /**
     * Builds the price texts for the pay block. The half price rounds up: a discounted price of
     * 100001 gives ceil(50000.5) = 50001. The amount to pay is that half for "partial" and the
     * full discounted price otherwise.
     */
    internal fun createAmountViewModel(
        price: Int,
        paymentType: String,
        priceWithDiscount: Int
    ): TouristsDataViewModel.PaySettingsData.Amounts {
        val priceWithDiscountString = Utils.formatCostToPriceString(priceWithDiscount) ?: "0"
        val halfPrice = ceil(priceWithDiscount / 2.0).toInt()
        // The half-price text comes from priceFormatter, while the other amounts go through
        // Utils.formatCostToPriceString.
        val halfPriceString = priceFormatter.format(halfPrice)
        val priceToPay = if (paymentType == "partial") {
            Utils.formatCostToPriceString(halfPrice) ?: "0"
        } else {
            Utils.formatCostToPriceString(priceWithDiscount) ?: "0"
        }
        val priceToPayInt = if (paymentType == "partial") halfPrice else priceWithDiscount
        val priceString = Utils.formatCostToPriceString(price)
        return TouristsDataViewModel.PaySettingsData.Amounts(
            Utils.getString(R.string.common_price, priceString ?: "0"),
            Utils.getString(R.string.common_price, priceWithDiscountString),
            priceWithDiscount,
            Utils.getString(R.string.common_price, halfPriceString),
            Utils.getString(R.string.common_price, priceToPay),
            priceToPayInt
        )
    }

    /**
     * Replaces all cards with blank ones, adults first and then children, numbered 0 to n-1 in
     * that order. A count of 0 gives an empty range. Example: 1 child and 2 adults give adult 0,
     * adult 1 and child 2.
     */
    fun resetTouristsData(childCount: Int, adultCount: Int) {
        val childList = mutableListOf<TouristsDataViewModel.TouristData>().apply {
            addAll(IntRange(0, adultCount - 1).map { i -> touristDataToView(i, false) })
        }
        with(childList) {
            addAll(IntRange(0, childCount - 1).map { i -> touristDataToView(i, true) })
            forEachIndexed { i, touristData ->
                touristData.position = i
            }
        }
        viewModel.touristsData = childList.toList()
    }

    /**
     * Empties only the email, phone and name fields. The other registration fields keep their
     * values.
     */
    fun clearRegistrationData() {
        val registrationData = viewModel.registrationData
        val copy = registrationData.copy(email = "", phone = "", firstName = "", lastName = "")
        viewModel.registrationData = copy
    }

    /**
     * Takes any order response (created, rebuilt or actualized) and refreshes presenter state and
     * the whole view model from it. Then it asks the view to set up the adapter. It must run
     * before anything that reads orderId or amountViewModel.
     */
    fun setGroupToursData(model: CreateTouristResponseModel) {
        //обновление экрана с данными с create order в группе
        with(model) {
            orderId = order.id
            viewState.setOrderIdForLandTours(order.id)
            arriveDate = order.tourEndDate ?: ""
            // Only an explicit false makes the middle name required. isForeignTour, set below,
            // treats null as false instead.
            middleNameNeed = order.tourAccessoryInfo?.foreignTour == false
            canBeFilledLater = order.canBeFilledLater == true
            childAcceptableDocuments = order.tourAccessoryInfo?.childAcceptableDocuments ?: emptyList()
            childDocumentRules = order.tourAccessoryInfo?.childDocumentRules
            currentDateForRules = order.tourAccessoryInfo?.currentDate
            minExpirationPeriod = order.passportExpirationPeriod ?: 0
            isForeignTour = order.tourAccessoryInfo?.foreignTour ?: false
            // The miles balance is the first payment variant's milesDiscount, or 0 when it is
            // missing.
            milesBalance = order.paymentQuestionVariants?.firstOrNull()?.milesDiscount ?: 0
            talnoTro = order.talnoTro ?: TalnoTroResponse()
            promocode = order.promocode ?: PromoCodeResponse()
            isRussianPassport = offer.russianPassport
            // Any state other than "ACTUALIZING", including null, counts as actualized.
            isActualized = offer.actualizationState != "ACTUALIZING"

            // Adds the promo code value to offer.cost when there is one. Example: cost 90000 with
            // a promo value of 5000 gives 95000.
            val mileSum =
                if (promocode.value == null) offer.cost else if (promocode.value != null) offer.cost + promocode.value!! else offer.cost
            val priceWithDiscount = offer.costTotal ?: 0

            amountViewModel = createAmountViewModel(mileSum, paymentType, priceWithDiscount)
            // Read from the previous pay settings: "none" when they offered a rutourism_cashback
            // variant, otherwise "full". On the first call there are no settings yet, so the type
            // is "full".
            paymentType = if (viewModel.paySettingsData?.paymentVariants?.any {
                    it.value == "rutourism_cashback"
                } == true) {
                    "none"
            } else {
                "full"
            }
            viewModel.paySettingsData?.paymentType = paymentType
            publicId = viewModel.paySettingsData?.paymentVariants?.firstOrNull { it.value == "full" }?.publicId ?: ""
            isCashbackPaymentAvailable = false
            isPartialPaymentAvailable = false
            // Both flags start false and become true if any variant matches. Example: variants
            // [full, partial] set partial to true and cashback to false.
            order.paymentQuestionVariants?.forEach { variant ->
                isCashbackPaymentAvailable = isCashbackPaymentAvailable || variant.value == "rutourism_cashback"
                isPartialPaymentAvailable = isPartialPaymentAvailable || variant.value == "partial"
            }
            // Recomputed from this response's variants, so it replaces the value taken above from
            // the old pay settings.
            publicId = order.paymentQuestionVariants?.firstOrNull { it.value == "full" }?.publicId ?: ""
            // Any transport other than "flight", including null, counts as a hotel stay.
            val isHotelStay = offer.transport != "flight"
            val paymentDetails = offer.paymentDetails
            val delayed = order.timeForPartialPayment

            // A pay alert exists only when the offer has payment details.
            val payAlert = if (paymentDetails != null) {
                TouristsDataViewModel.PayAlert(delayed, paymentDetails)
            } else null
            val partialPaymentVariant = findPartialPaymentVariant(model.order.paymentQuestionVariants)
            val payParts = createPayParts(model.offer.oilTax, model.order.services)

            // A new PaySettingsData replaces the old one entirely. The miles balance is passed
            // three times, and the shown price comes from amountViewModel.
            viewModel.paySettingsData = TouristsDataViewModel.PaySettingsData(
                null, amountViewModel,
                model.order.paymentQuestionVariants ?: emptyList(),
                paymentType, true, isCashbackPaymentAvailable, false,
                isPartialPaymentAvailable, false, false,
                milesBalance, milesBalance, model.offer.oilTax ?: 0,
                isHotelStay, model.order.timeForPartialPayment,
                payParts, milesBalance, model.offer.costTotal ?: 0,
                amountViewModel.priceWithMilesDiscount, amountViewModel.priceWithMilesDiscountInt,
                model.offer.paymentDetails, model.offer.costTotal ?: 0, partialPaymentVariant,
                talnoTro, promocode, true, payAlert
            )
            val agreementData = model.order.approvalContent
            viewModel.agreementData = TouristsDataViewModel.AgreementData(
                agreementData.text, agreementData.documents
            )

            // Services are mapped from the same order, so they stay in step with the pay parts
            // built above.
            val serviceData = mapServices(order.services)

            viewModel.serviceData = serviceData

            // Passes canBeFilledLater and middleNameNeed so the tourist cards show the matching
            // fields.
            viewState.setupAdapter(canBeFilledLater, middleNameNeed)
        }
    }

    /**
     * Looks up the position among the tourist rows only, so headers and other rows don't shift it.
     * A position out of range gives false.
     */
    fun isTouristComplete(position: Int): Boolean {
        val rvList: List<Any?> = viewModel.configureList()
        val touristsList: List<TouristsDataViewModel.TouristData> =
            rvList.filterIsInstance<TouristsDataViewModel.TouristData>()
        return touristsList.getOrNull(position)?.isComplete ?: false
    }

    /**
     * A card is complete when it has a first and last name and a valid birthday. It also needs the
     * middle name when required, a citizenship and a valid document date. Unless data can be
     * filled later, it needs a passport number too. For a Russian passport, every name must
     * consist only of Cyrillic letters and hyphens.
     */
    fun isCompleteInvoke(touristData: TouristsDataViewModel.TouristData): Boolean {
        val validator = validator
        with(touristData) {
            if (firstName.isEmpty()) return false
            if (isRussianPassport && !Regex("^[А-Яа-яЁё-]+\$").matches(firstName)) return false

            if (lastName.isEmpty()) return false
            if (isRussianPassport && !Regex("^[А-Яа-яЁё-]+\$").matches(lastName)) return false

            if (!validator.isBirthdayCorrect(birthDate)) return false

            if (middleNameNeed) {
                if (middleName.isEmpty()) return false
                if (isRussianPassport && !Regex("^[А-Яа-яЁё-]+\$").matches(middleName)) return false
            }
            if (TextUtils.isEmpty(citizenship)) {
                return false
            }
            // An international passport is checked by its expiry date, and any other document by
            // its issue date. The last validator argument tells the validator which date it
            // received.
            val isInternationalPassport = documentType == TouristsDataDocumentType.INTERNATIONAL_PASSPORT
            if (!validator.isDateOfIssueCorrect(
                    if (isInternationalPassport)
                        dateOfExpire else dateOfIssue,
                    minExpirationPeriod,
                    arriveDate,
                    canBeFilledLater,
                    !isInternationalPassport
                )
            ) return false

            // The passport number may be empty only when canBeFilledLater is set.
            if (!(canBeFilledLater || passportNumber.isNotEmpty())) return false

            return true
        }
    }

    /**
     * Sends all tourist cards to the order on IO, then refreshes the amounts, pay settings and
     * agreement from the response and moves on to payment. On a 400, the server's message is shown
     * when it can be parsed. Every other failure goes to the exception handler, and the progress
     * dialog is hidden.
     */
    fun sendDataAndOpenNextScreen() {
        presenterScope.launch {
            try {
                val createTouristsResponse = withContext(Dispatchers.IO) {
                    async {
                        val timeStamp = getTimeStamp()
                        val md5Signature = getMD5Signature(orderId, timeStamp)
                        // the first tourist in the list is sent with the flag set
                        getApiService().tourApi.addTouristsToOrderAsync(
                                orderId,
                                timeStamp,
                                md5Signature,
                                OrderTouristRequestModel(viewModel.touristsData.mapIndexed { index, data ->
                                    OrderTouristModel(index == 0, data)
                                })
                        )
                    }.await()
                }

                // Adds the stored promo code value to the offer cost, the same rule
                // setGroupToursData uses for its cost.
                val cost = if (promocode.value == null) {
                    createTouristsResponse.offer.cost
                } else {
                    createTouristsResponse.offer.cost + promocode.value!!
                }
                val costTotal = createTouristsResponse.offer.costTotal ?: 0
                // Takes the payment type from the view model, defaulting to "full". This local
                // value shadows the field.
                val paymentType = viewModel.paySettingsData?.paymentType ?: "full"
                amountViewModel = createAmountViewModel(cost, paymentType, costTotal)

                // Passed on as isHotelStay: true when the transport is anything but "flight".
                val showWarning = createTouristsResponse.offer.transport != "flight"
                viewModel.paySettingsData?.let {
                    updatePaymentData(it, createTouristsResponse, amountViewModel, showWarning)
                }

                viewModel.agreementData = TouristsDataViewModel.AgreementData(
                        createTouristsResponse.order.approvalContent.text,
                        createTouristsResponse.order.approvalContent.documents
                )
                viewState.onUpdateAdapter()

                val elderlyInsuranceInfo = createTouristsResponse.order.elderlyInsuranceInfo
                // When elderly insurance is included in the order, the user confirms an alert
                // before going on.
                if (elderlyInsuranceInfo != null && elderlyInsuranceInfo.includedInOrder) {
                    viewState.onHideProgressDialog()
                    viewState.showAlert(
                            elderlyInsuranceInfo.title ?: "",
                            elderlyInsuranceInfo.text ?: "",
                            { goToNextScreen() },
                            { }
                    )
                    // Returning here leaves goToNextScreen to the alert's confirm action.
                    // Dismissing the alert does nothing.
                    return@launch
                }
                goToNextScreen()
            } catch (e: Exception) {
                LogUtils.e("TouristsDataPresenter", e.message, e)
                if (e is HttpException && e.code() == 400) {
                    // A body that can't be read or parsed gives null, and an empty message also
                    // falls back to the generic handler.
                    val errorResponse = runCatching {
                        e.response()?.errorBody()?.string()?.let {
                            getMoshi().adapter(HttpErrorResponse::class.java).fromJson(it)
                        }
                    }.getOrNull()
                    val message = errorResponse?.error?.message
                    if (!message.isNullOrEmpty()) {
                        viewState.showErrorDialog(message)
                    } else {
                        getExceptionHandler().handle(e)
                    }
                } else {
                    getExceptionHandler().handle(e)
                }
                viewState.onHideProgressDialog()
            }
        }
    }


    /** Checks the customer and tourists and, when all is valid, saves the customer and goes on to payment. */
    fun createCustomer() {
        presenterScope.launch { runCreateCustomer(this@TouristsDataPresenter) }
    }

    /** Adds an optional service to the order. */
    fun applyService(service: TouristsDataViewModel.Services.ServiceExcludeData) {
        // Builds the apply-service action for this presenter and service, then invokes it at once
        // in the presenter scope.
        presenterScope.launch { TouristsDataPresenterApplyService1(this@TouristsDataPresenter, service)() }
    }

    /**
     * The order's services as screen rows: the services the tour always includes under their header, then the
     * optional ones (added or not) under theirs.
     */
    private fun mapServices(services: List<TourOverviewResponse.Service>): MutableList<TouristsDataViewModel.Services> {
        val rows = mutableListOf<TouristsDataViewModel.Services>()
        // Rows are split on locked == true, so a service with a null locked flag counts as
        // optional.
        val (locked, optional) = services.partition { it.locked == true }
        if (locked.isNotEmpty()) {
            rows.add(TouristsDataViewModel.Services.HeaderServiceData(R.string.tourists_data_services_included))
            // The index restarts at 0 in each group, so it is the position within the group, not
            // within the list. A null included or available flag becomes false.
            locked.forEachIndexed { index, it ->
                rows.add(
                    TouristsDataViewModel.Services.ServiceIncludeData(
                        it.id ?: 0, index, it.name, it.cost ?: 0, it.description.orEmpty(), it.included == true,
                        it.available == true, true, it.originalKey.orEmpty(), it.pricePerAdult, it.pricePerKid,
                        it.maxAdultsCount, it.maxKidsCount, it.currentAdultCount, it.currentKidsCount, it.type.orEmpty(),
                    )
                )
            }
        }
        if (optional.isNotEmpty()) {
            rows.add(TouristsDataViewModel.Services.HeaderServiceData(R.string.tourists_data_services_optional))
            optional.forEachIndexed { index, it ->
                rows.add(
                    TouristsDataViewModel.Services.ServiceExcludeData(
                        it.id ?: 0, index, it.name, it.cost ?: 0, it.description.orEmpty(), it.included == true,
                        it.available == true, false, it.originalKey.orEmpty(), it.pricePerAdult, it.pricePerKid,
                        it.maxAdultsCount, it.maxKidsCount, it.currentAdultCount, it.currentKidsCount, it.type.orEmpty(),
                    )
                )
            }
        }
        return rows
    }


    companion object {
        /**
         * Builds label and price pairs for the price breakdown. The fuel surcharge comes first
         * when oilTax is non-null and non-zero, then each included service whose cost is not 0. A
         * service with a null cost passes this filter.
         */
        fun createPayParts(
            oilTax: Int?,
            services: List<TourOverviewResponse.Service>
        ): ArrayList<Pair<String, String>> {
            val payParts = ArrayList<Pair<String, String>>()
            oilTax?.takeIf { it != 0 }?.let {
                val price = Utils.formatCostToPriceString(it) ?: ""
                payParts.add(
                    Pair(
                        Utils.getString(R.string.tour_check_list_fuel_surcharge),
                        Utils.getString(R.string.common_price, price)
                    )
                )
            }
            services.filter { it.included == true && it.cost != 0 }.forEach { service ->
                val price = Utils.formatCostToPriceString(service.cost)
                // The service name falls back to an empty label, and the price text falls back to
                // 0 when formatting gives null.
                payParts.add(
                    Pair(service.name ?: "", Utils.getString(R.string.common_price, price ?: "0"))
                )
            }
            return payParts
        }

        /**
         * Converts yyyy-MM-dd text to dd.MM.yyyy in the default locale. Null or empty input gives
         * an empty string, and text whose start doesn't parse makes parse throw.
         */
        fun formatDate(date: String?): String {
            val parsedDate = if (!date.isNullOrEmpty()) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
            } else null
            return parsedDate?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it) } ?: ""
        }
    }
}

/** The request that adds (included) or removes one optional service. */
internal fun ServicesRepository.getBodyServiceApplyRequest(
    service: TouristsDataViewModel.Services.ServiceExcludeData,
    included: Boolean,
) = ServiceApplyRequest(
    listOf(ServiceApply(service.currentAdultCount ?: 0, service.currentKidsCount ?: 0, included, service.originalKey))
)
