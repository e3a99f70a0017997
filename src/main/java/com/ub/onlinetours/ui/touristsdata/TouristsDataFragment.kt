/*
 * Hosts the booking form where the buyer's contact data and each tourist's names, birth date,
 * citizenship and document are entered. The form is backed by a Moxy TouristsDataPresenter whose
 * viewModel holds the rows the RecyclerView adapter draws. Edits come back from the adapter as
 * callbacks and are written both into presenter.viewModel.touristsData and into the app-wide
 * tourist state from getAppFeature(), with completeness recomputed per row. The presenter calls
 * back through TouristsDataView to redraw, show dialogs or progress, and open card or web payment.
 * Fragment results from authorisation, the passenger picker and the service dialogs feed data back
 * into the same view model.
 */
package com.ub.onlinetours.ui.touristsdata

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.ui.touristsdata.model.toMapServiceExcludeData
import app.analytics.sendEvent
import alertdialog.AppAlertDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentTouristsDataBinding
import com.ub.onlinetours.di.services.api.models.response.Citizenship
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.orders.OrdersFragmentOrdersAdapterArchiveFunction
import com.ub.onlinetours.ui.tourslist.ToursListAdapterHandler
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import app.account.BaseFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.tours.models.AdultTourist
import com.ub.onlinetours.ui.main.tours.models.ChildTourist
import com.ub.onlinetours.ui.payment.PaymentIntentFactory
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.payment.fragments.create
import com.ub.onlinetours.ui.touristsdata.adapter.TouristsDataRvAdapter
import com.ub.onlinetours.ui.touristsdata.model.PayScreenData
import com.ub.onlinetours.ui.touristsdata.model.ServicesExcludeDialogModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentType
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.utils.Utils
import app.listeners.DialogButtonParams
import com.ub.onlinetours.utils.setEdgeToEdgeActivity
import com.ub.onlinetours.utils.showSnackBarSuccess
import com.ub.onlinetours.utils.transliterateToLatin
import com.ub.onlinetours.ui.touristsdata.TouristsDataParcels.getServiceExcludeParcel
import com.ub.onlinetours.ui.touristsdata.TouristsDataParcels.getTouristItemParcel
import com.ub.onlinetours.ui.touristsdata.TouristsDataParcels.getTouristTemplateParcel
import com.ub.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.ub.onlinetours.utils.setOnApplyInsetsListener
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope

/**
 * Implements TouristsDataView for the presenter, TouristsChangeListener for per-row edits and
 * PromoCodeListener for the promo code sheet; the fragment itself is handed to the adapter, so
 * rows call these methods directly.
 */
class TouristsDataFragment : BaseFragment(), TouristsDataView, TouristsDataRvAdapter.TouristsChangeListener,
    PromoCodeBottomSheet.PromoCodeListener {

    private val binding by viewBinding(FragmentTouristsDataBinding::bind)
    /**
     * Moxy keeps this presenter across recreation. Its constructor values come from the arguments:
     * price falls back to -1, the entry point to "from_search", and the search key and start point
     * to empty strings.
     */
    val presenter by moxyPresenter {
        TouristsDataPresenter(
            arguments?.getInt("KEY_EXTRA_HOTEL_ID"),
            arguments?.getString("KEY_EXTRA_HOTEL_NAME"),
            arguments?.getInt("KEY_EXTRA_TOUR_PRICE") ?: -1,
            arguments?.getString("HOTEL_ENTRY_POINT_TYPE", "from_search") ?: "from_search",
            arguments?.getString("KEY_EXTRA_SEARCH_KEY").orEmpty(),
            arguments?.getString("KEY_EXTRA_START_FROM").orEmpty(),
        )
    }
    /**
     * Passenger list last handed over by the presenter through setPassengerData or
     * updateCitizenshipListWithViewModel; it starts empty.
     */
    var touristsModels = PassengerViewModel(emptyList())

    /**
     * Created lazily once per fragment instance, so it outlives view recreation and is reattached
     * in onViewCreated. It receives this fragment, the presenter and four click handlers built
     * from OrdersFragmentOrdersAdapterArchiveFunction and ToursListAdapterHandler.
     */
    private val touristsDataRvAdapter by lazy {
        return@lazy TouristsDataRvAdapter(
            this,
            presenter,
            { OrdersFragmentOrdersAdapterArchiveFunction(29, this).invoke(it) },
            { ToursListAdapterHandler(1, this).invoke(it) },
            { ToursListAdapterHandler(2, this).invoke(it) },
            { ToursListAdapterHandler(3, this).invoke(it) },
        )
    }

    /**
     * Order the promo code sheet opens for. onCreate sets it from the arguments, or to an empty
     * string when absent, and setOrderIdForLandTours can replace it. It is null only before
     * onCreate, and while null onClickPromoCode opens nothing.
     */
    private var orderId: String? = null

    override var showBottomNavPanel: Boolean = false

    /**
     * Sends the analytics event first, then opens PromoCodeBottomSheet as a child fragment; the
     * applied code comes back through onPromoCodeChange.
     */
    fun onClickPromoCode() {
        presenter.metricaEventCommonClick.analyticsManager.sendEvent("USE_PROMOCOD_ON_PD")
        orderId?.let {
            PromoCodeBottomSheet
                .newInstance(it)
                .show(childFragmentManager, "PromoCodeBottomSheet")
        }

    }

    /**
     * Shows the given text with a single yes button whose action is empty, so the button only
     * closes the dialog.
     */
    override fun showErrorDialog(errorText: String) {
        AppAlertDialog(requireContext()).openDialogWithTwoButtons(
            title = getString(R.string.error),
            text = errorText,
            firstButtonParams = DialogButtonParams(getString(R.string.yes)) {},
        )
    }

    /**
     * The yes button pops the back stack down to the entry named HotelOverviewFragment; because
     * the flag is 0, that entry itself stays. A failure there is only logged. The root view is
     * hidden at once, so the form stays hidden behind and after the dialog.
     */
    override fun showErrorDialog() {
        AppAlertDialog(requireContext()).openDialogWithTwoButtons(
            title = getString(R.string.error),
            text = getString(R.string.error_text_description),
            firstButtonParams = DialogButtonParams(getString(R.string.yes)) {
                try {
                    activity?.supportFragmentManager?.popBackStack("HotelOverviewFragment", 0)
                } catch (e: Exception) {
                    LogUtils.e("error", e.message, e)
                }
            },
        )
        binding.rootView.isVisible = false
    }

    override fun needShowContainer(isShow: Boolean) {
        binding.clTouristsData.isVisible = true
    }

    /**
     * Copies the order, offer, ticket and transport type from the arguments into the presenter,
     * each falling back to an empty string, and keeps orderId for the promo code sheet. This runs
     * on every creation, so a recreated fragment sets the presenter's fields again from the same
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderId = arguments?.getString("KEY_EXTRA_ORDER_ID") ?: ""
        val offerId = arguments?.getString("KEY_EXTRA_OFFER_ID") ?: ""
        val ticketId = arguments?.getString("KEY_EXTRA_TICKET_ID") ?: ""
        val transportType = arguments?.getString("KEY_EXTRA_TRANSPORT_TYPE") ?: ""
        presenter.apply {
            this.orderId = orderId
            this.offerId = offerId
            this.ticketId = ticketId
            this.transportType = transportType
        }
        this.orderId = orderId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tourists_data, container, false)
    }

    /**
     * The adapter lives as long as the fragment while views come and go, so it is detached here to
     * drop the old RecyclerView's link to it.
     */
    override fun onDestroyView() {
        binding.rvTouristsContainer.adapter = null
        super.onDestroyView()
    }

    /**
     * registrationData keeps the buyer's first name as typed. The first tourist row,
     * touristsData[0], gets the same name, transliterated to Latin on a foreign tour. touristsData
     * must hold at least one row. Adapter item 2 is then redrawn.
     */
    fun onFirstNameChange(value: String) {
        val viewModel = presenter.viewModel
        val formattedValue = if (presenter.isForeignTour) transliterateToLatin(value) else value
        viewModel.registrationData = viewModel.registrationData.copy(firstName = value)
        (viewModel.touristsData[0] as TouristsDataViewModel.TouristData).firstName = formattedValue
        touristsDataRvAdapter.notifyItemChanged(2)
    }

    /**
     * Progress is shown by the host activity, which must be MainActivity.
     */
    override fun onHideProgressDialog() {
        (requireActivity() as MainActivity).showProgressBar(false)
    }

    /**
     * Same flow as onFirstNameChange for the last name: raw text goes into registrationData, text
     * transliterated on a foreign tour goes into touristsData[0], then item 2 is redrawn.
     */
    fun onLastNameChange(value: String) {
        val viewModel = presenter.viewModel
        val formattedValue = if (presenter.isForeignTour) transliterateToLatin(value) else value
        viewModel.registrationData = viewModel.registrationData.copy(lastName = value)
        (viewModel.touristsData[0]as TouristsDataViewModel.TouristData).lastName = formattedValue
        touristsDataRvAdapter.notifyItemChanged(2)
    }

    /**
     * Called by PromoCodeBottomSheet once a code is applied. The code is stored on the presenter
     * first, so getFinalPrice and the promoCode field of the copy both see it. When
     * paySettingsData is null, only the code is stored and the list is redrawn.
     */
    override fun onPromoCodeChange(
        value: PromoCodeResponse,
        methodModel: List<OrderDetailResponse.PaymentVariant>,
        newPayFullAmount: Int,
        newPayPartAmount: Int,
        talnoTroSum: Int,
        talnoTroSumDropped: Int?,
        servicesToPay: List<TourOverviewResponse.Service>,
        order: Order?,
    ) {
        presenter.promocode = value

        // Update paySettingsData with modified amounts
        val paySettingsData = presenter.viewModel.paySettingsData
        paySettingsData?.also {
            // Pay parts are rebuilt from the reduced sum and the services still to pay.
            val payParts = TouristsDataPresenter.createPayParts(talnoTroSumDropped, servicesToPay)
            // Tour cost is the code's value plus the new full amount. For example, 1000 and 49000
            // give 50000, formatted by Utils with " ₽" appended. value.value must be non-null
            // here.
            val tourCost = Utils.formatCostToPriceString(value.value!! + newPayFullAmount).plus(" ₽")
            // finalPriceInt falls back to 0 when getFinalPrice returns null.
            val total = presenter.getFinalPrice(methodModel)
            val formattedTotal = Utils.formatCostToPriceString(total).plus(" ₽")

            // The pay settings are replaced by a copy that changes only the tour cost, payment
            // variants, pay parts, final price, talnoTroForTour and promo code.
            presenter.viewModel.paySettingsData = it.copy(
                amounts = it.amounts.copy(
                    tourCost = tourCost,
                ),
                paymentVariants = methodModel,
                payParts = payParts,
                finalPrice = formattedTotal,
                finalPriceInt = total ?: 0,
                talnoTro = it.talnoTro.copy(
                    talnoTroForTour = newPayPartAmount,
                ),
                promoCode = presenter.promocode,
            )
        }

        // Refresh UI to show new prices
        presenter.viewState.onUpdateAdapter()
    }

    /**
     * The favourites count is accepted and ignored on this screen.
     */
    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onShowProgressDialog() {
        (requireActivity() as MainActivity).showProgressBar(true)
    }

    /**
     * Обновить дату рождения туриста (взросного или ребенка) по позиции
     */
    fun onTouristBirthChange(
        item: TouristsDataViewModel.TouristData,
        dateValue: String,
        position: Int,
    ) {
        // Works on one tourist in two stores: the view model row found by item.position, and the
        // shared tourist state, where adults come first. With 2 adults, the row at position 3 maps
        // to children[1] through addOnPosition. The position argument is used only to redraw the
        // adapter item when the document type changed.
        with(presenter) {
            val itemPosition = item.position
            val tourists = getAppFeature().getStateForTab(null).tourists
            val addOnPosition = itemPosition - tourists.adults.size
            viewModel.touristsData.getOrNull(itemPosition)?.let { item ->
                val oldDocumentType = item.documentType
                item.birthDate = dateValue

                var documentTypeChanged = false
                // Only a kid's document type can change with the birth date. Without a Russian
                // passport it is always the international passport. Otherwise the age on
                // currentDateForRules selects an entry from childDocumentRules. The mapper's
                // default is used when the birth date, the rules date or the rules are missing or
                // do not parse.
                if (item.isKid) {
                    val mapper = documentTypeMapper
                    val newDocumentType = if (!isRussianPassport) {
                        TouristsDataDocumentType.INTERNATIONAL_PASSPORT
                    } else {
                        val defaultDocumentType = mapper.getDocumentTypeForTourist(
                            childAcceptableDocuments,
                            isRussianPassport,
                            true,
                        )
                        val flightDate = currentDateForRules
                        val rules = childDocumentRules
                        if (dateValue.isBlank() || flightDate.isNullOrBlank() || rules.isNullOrEmpty()) {
                            defaultDocumentType
                        } else {
                            // The birth date comes from the form as dd.MM.yyyy, while the rules
                            // date is yyyy-MM-dd. runCatching turns a parse failure into null
                            // instead of an exception.
                            val birth = runCatching {
                                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(dateValue)
                            }.getOrNull()
                            val flight = runCatching {
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(flightDate)
                            }.getOrNull()
                            if (birth == null || flight == null) {
                                defaultDocumentType
                            } else {
                                val birthCalendar = Calendar.getInstance().apply { time = birth }
                                val flightCalendar = Calendar.getInstance().apply { time = flight }
                                // Full years of the child on the date the rules apply to
                                var age = flightCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
                                // Age is the year difference, minus one if the rules date's day of
                                // year comes before the birth day of year. Born on day 200, with a
                                // rules date ten years later on day 150, the child is 10 - 1 = 9.
                                if (flightCalendar.get(Calendar.DAY_OF_YEAR) < birthCalendar.get(Calendar.DAY_OF_YEAR)) {
                                    age--
                                }
                                // The first rule whose range holds the age wins. A missing ageFrom
                                // or ageTo leaves that side open, so a rule with only ageTo 13
                                // covers every age up to 13.
                                val rule = rules.firstOrNull {
                                    (it.ageFrom ?: Int.MIN_VALUE) <= age && age <= (it.ageTo ?: Int.MAX_VALUE)
                                }
                                when {
                                    // Uses the first of the rule's document types that maps to
                                    // something other than NONE, and the default when there is
                                    // none. When no rule matches, age 14 and over means a Russian
                                    // passport.
                                    rule != null -> rule.documentTypes
                                        ?.asSequence()
                                        ?.map { TouristsDataDocumentType.fromApi(it) }
                                        ?.firstOrNull { it != TouristsDataDocumentType.NONE }
                                        ?: defaultDocumentType
                                    age >= 14 -> TouristsDataDocumentType.RUSSIAN_PASSPORT
                                    else -> defaultDocumentType
                                }
                            }
                        }
                    }
                    // A new document type clears the number and both dates, which belonged to the
                    // old document, and marks the row for a redraw; an unchanged type keeps them.
                    if (newDocumentType != oldDocumentType) {
                        documentTypeChanged = true
                        item.passportNumber = ""
                        item.dateOfIssue = ""
                        item.dateOfExpire = ""
                        item.documentType = newDocumentType
                    }
                }
                // Completeness is recomputed for kids and adults alike after the date and any
                // document change.
                item.isComplete = isCompleteInvoke(item)

                // The birth date is mirrored into the shared tourist state by casting the entry to
                // ChildTourist or AdultTourist.
                if (item.isKid) {
                    (tourists.children[addOnPosition] as ChildTourist).birthDate = dateValue
                } else {
                    (tourists.adults[itemPosition] as AdultTourist).birthDate = dateValue
                }

                // Only a document type change redraws the row; a plain date edit triggers no
                // redraw here.
                if (documentTypeChanged) {
                    presenter.viewState.onUpdateTouristItem(position)
                }
            }
        }
    }

    /**
     * Sets the citizenship on the row whose index equals item.position, using an empty string for
     * null. It also clears that row's citizenship error flag and recomputes completeness. The
     * shared tourist state is not touched.
     */
    override fun onTouristCitizenChange(item: TouristsDataViewModel.TouristData, value: String?) {
        with(presenter) {
            val itemPosition = item.position
            viewModel.touristsData.forEachIndexed { position, touristData ->
                if (itemPosition == position) {
                    touristData.citizenship = value.orEmpty()
                    touristData.isCitizenInvalid = false
                    touristData.isComplete = isCompleteInvoke(touristData)
                }
            }
        }
    }

    /**
     * Writes the first name into the row at item.position and into the matching shared tourist:
     * children[item.position - adults.size] for a kid, otherwise adults[position], where position
     * equals item.position inside the if. No redraw is requested.
     */
    fun onTouristFirstNameChange(item: TouristsDataViewModel.TouristData, value: String) {
        with(presenter) {
            val itemPosition = item.position
            val tourists = getAppFeature().getStateForTab(null).tourists
            val addOnPosition = itemPosition - tourists.adults.size
            viewModel.touristsData.forEachIndexed { position, touristData ->
                if (itemPosition == position) {
                    touristData.firstName = value
                    touristData.isComplete = isCompleteInvoke(touristData)
                    if (touristData.isKid) {
                        (tourists.children[addOnPosition] as ChildTourist).firstName = value
                    } else {
                        (tourists.adults[position] as AdultTourist).firstName = value
                    }
                }
            }
        }
    }

    /**
     * Same flow as onTouristFirstNameChange, applied to the last name.
     */
    fun onTouristLastNameChange(item: TouristsDataViewModel.TouristData, value: String) {
        with(presenter) {
            val itemPosition = item.position
            val tourists = getAppFeature().getStateForTab(null).tourists
            val addOnPosition = itemPosition - tourists.adults.size
            viewModel.touristsData.forEachIndexed { position, touristData ->
                if (itemPosition == position) {
                    touristData.lastName = value
                    touristData.isComplete = isCompleteInvoke(touristData)

                    if (touristData.isKid) {
                        (tourists.children[addOnPosition] as ChildTourist).lastName = value
                    } else {
                        (tourists.adults[position] as AdultTourist).lastName = value
                    }
                }
            }
        }
    }

    /**
     * Same flow for the middle name; adults are indexed with itemPosition, which has the same
     * value as position inside the if.
     */
    fun onTouristMiddleNameChange(item: TouristsDataViewModel.TouristData, value: String) {
        with(presenter) {
            val itemPosition = item.position
            val tourists = getAppFeature().getStateForTab(null).tourists
            val addOnPosition = itemPosition - tourists.adults.size
            viewModel.touristsData.forEachIndexed { position, touristData ->
                if (itemPosition == position) {
                    touristData.middleName = value
                    touristData.isComplete = isCompleteInvoke(touristData)

                    if (touristData.isKid) {
                        (tourists.children[addOnPosition] as ChildTourist).middleName = value
                    } else {
                        (tourists.adults[itemPosition] as AdultTourist).middleName = value
                    }
                }
            }
        }
    }

    /**
     * Does a full redraw, then scrolls to the first item still showing an error. Focus is cleared
     * first so that no EditText keeps focus while its row is rebound.
     */
    override fun onUpdateAdapter() {
        // Clear focus from the text fields before the list is redrawn
        val rvTouristsContainer = binding.rvTouristsContainer
        for (i in 0 until rvTouristsContainer.childCount) {
            rvTouristsContainer.getChildAt(i)?.let { clearFocusRecursive(it) }
        }

        touristsDataRvAdapter.notifyDataSetChanged()
        // Indices come from configureList() on the presenter the adapter holds as
        // currentListProvider. Type 2 items count as invalid when any RegistrationData error text
        // is non-empty, and type 4 items when any TouristData invalid flag is set.
        val validatedItems = mutableListOf<Int>()
        (touristsDataRvAdapter.currentListProvider as TouristsDataPresenter).also { presenter ->
            presenter.viewModel.configureList().forEachIndexed { index, dataViewModel ->
                if (dataViewModel.getItemType() == 2) {
                    (dataViewModel as TouristsDataViewModel.RegistrationData).also {
                        if (it.emailInvalidError.isNotEmpty() ||
                            it.phoneInvalidError.isNotEmpty() ||
                            it.firstNameInvalidError.isNotEmpty() ||
                            it.lastNameInvalidError.isNotEmpty()
                        ) {
                            validatedItems.add(index)
                        }
                    }
                }
                if (dataViewModel.getItemType() == 4) {
                    (dataViewModel as TouristsDataViewModel.TouristData).also {
                        if (it.isFirstNameInvalid ||
                            it.isLastNameInvalid ||
                            it.isCitizenInvalid ||
                            it.isBirthdayInvalid ||
                            it.isNumberPassportInvalid ||
                            it.isDateOfIssueInvalid ||
                            it.isMiddleNameInvalid
                        ) {
                            validatedItems.add(index)
                        }
                    }
                }
            }

            if (validatedItems.isNotEmpty()) {
                // Scrolling to the smallest index brings the topmost invalid item into view; with
                // no errors the list keeps its position.
                binding.rvTouristsContainer.layoutManager?.scrollToPosition(validatedItems.min())
            }
        }
    }

    /**
     * Posted to the RecyclerView's queue so the change is notified after the current pass, not
     * while the list may be laying out or binding, when RecyclerView refuses change notifications.
     */
    override fun onUpdateTouristItem(position: Int) {
        val itemView = binding.rvTouristsContainer
        itemView.post {
            touristsDataRvAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Wires the list, the buttons, the insets and four fragment result listeners. Each listener is
     * bound to this fragment's lifecycle, so results are delivered only while the fragment is at
     * least started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootView.setEdgeToEdgeActivity()
        binding.rvTouristsContainer.adapter = touristsDataRvAdapter
        // With no item animator, notifyItemChanged rebinds rows in place without the default
        // change cross-fade.
        binding.rvTouristsContainer.itemAnimator = null
        binding.btnTouristsBookUp.setOnClickListener {
            // Focus moves to the button so the field being edited loses focus before
            // createCustomer runs.
            binding.btnTouristsBookUp.requestFocus()
            presenter.createCustomer()
        }
        binding.back.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // Bottom inset padding keeps the button container clear of the navigation bar in
        // edge-to-edge mode.
        binding.flButtonContainer.setOnApplyInsetsListener { v, insetType ->
            v.updatePadding(bottom = insetType.bottom)
        }

        // On return from authorisation, passenger data is reloaded in the presenter's scope. The
        // reload is launched asynchronously, so the success snackbar appears before it finishes.
        setFragmentResultListener("ON_SUCCESS_AUTH_COMPLETE") { _, _ ->
            /**
             * Поиск уход на авторизацию и возврат был с результатом.
             * После этого показываю снекбар.
             */
            presenter.presenterScope.launch { presenter.initPassengerData() }

            binding.rootView.showSnackBarSuccess(requireActivity())
        }

        // A passenger picked in PassengerFragment arrives as a template plus the row it was picked
        // for, and both must be present. The template overwrites the row at item.position, with
        // dates passed through formatDate. A position outside the list changes no row, but the
        // list is still redrawn.
        setFragmentResultListener(KEY_PASSENGER_REQUEST) { _, bundle ->
            val templateClassLoader = OrderDetailTouristResponseModel::class.java.classLoader
            // The bundle's class loader is switched to the one that loaded the parcelable class,
            // so unparcelling can resolve that class.
            if (bundle.classLoader != templateClassLoader) {
                bundle.classLoader = templateClassLoader
            }
            // API 33 and later use the typed reader from TouristsDataParcels; older versions use
            // the untyped getParcelable with the same key.
            val template = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getTouristTemplateParcel()
            } else {
                bundle.getParcelable<OrderDetailTouristResponseModel>("KEY_TOURIST_TEMPLATE_DATA")
            }
            val itemClassLoader = TouristsDataViewModel.TouristData::class.java.classLoader
            if (bundle.classLoader != itemClassLoader) {
                bundle.classLoader = itemClassLoader
            }
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getTouristItemParcel()
            } else {
                bundle.getParcelable<TouristsDataViewModel.TouristData>("KEY_TOURIST_ITEM")
            }
            if (template != null && item != null) {
                item.let { touristData ->
                    presenter.viewModel.touristsData.getOrNull(touristData.position)?.also { data ->
                        data.firstName = template.firstName
                        data.lastName = template.lastName
                        data.birthDate = TouristsDataPresenter.formatDate(template.birthDate)
                        data.dateOfExpire = TouristsDataPresenter.formatDate(template.passportExpiryDate)
                        data.dateOfIssue = TouristsDataPresenter.formatDate(template.passportIssueDate)
                        data.passportNumber = template.passportNumber.toString()
                        // A null middle name becomes an empty string, and the API document type
                        // goes through fromApi.
                        data.middleName = template.middleName ?: ""
                        data.isKid = template.isChild
                        data.citizenship = template.citizenship
                        data.documentType = TouristsDataDocumentType.fromApi(template.documentType)
                    }

                    presenter.viewState.onUpdateAdapter()
                }
            }
        }

        // Applying a service maps the dialog model and calls applyService directly, while removal
        // under ACTION_REMOVE runs removeService in the presenter's coroutine scope.
        setFragmentResultListener("ACTION_APPLY") { _, bundle ->
            val classLoader = ServicesExcludeDialogModel::class.java.classLoader
            if (bundle.classLoader != classLoader) {
                bundle.classLoader = classLoader
            }
            val service = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getServiceExcludeParcel()
            } else {
                bundle.getParcelable<ServicesExcludeDialogModel>("BUNDLE_KEY_SERVICE")
            }
            service?.also {
                presenter.applyService(it.toMapServiceExcludeData())
            }
        }

        setFragmentResultListener("ACTION_REMOVE") { _, bundle ->
            val classLoader = ServicesExcludeDialogModel::class.java.classLoader
            if (bundle.classLoader != classLoader) {
                bundle.classLoader = classLoader
            }
            val service = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getServiceExcludeParcel()
            } else {
                bundle.getParcelable<ServicesExcludeDialogModel>("BUNDLE_KEY_SERVICE")
            }
            service?.also {
                presenter.presenterScope.launch { presenter.removeService(it.toMapServiceExcludeData()) }
            }
        }
    }

    /**
     * Reads the analytics model stored by newInstance. Returns null when there are no arguments or
     * none was stored. Both payment paths use it.
     */
    fun getAnalyticsModel(): GroupAnalyticsModel? {
        val args = arguments ?: return null
        val classLoader = GroupAnalyticsModel::class.java.classLoader
        if (args.classLoader != classLoader) {
            args.classLoader = classLoader
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("ANALYTICS_MODEL", GroupAnalyticsModel::class.java)
        } else {
            args.getParcelable("ANALYTICS_MODEL")
        }
    }

    /**
     * Очищаем фокус у EditText
     */
    private fun clearFocusRecursive(view: View) {
        // Walks the view tree depth first. Every ViewGroup is only descended into, and focus is
        // cleared only on EditText leaves.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                clearFocusRecursive(view.getChildAt(i))
            }
        } else if (view is EditText) {
            view.clearFocus()
        }
    }

    /**
     * Starts the card payment activity built by PaymentIntentFactory from the presenter's pay
     * screen data. Hotel details are re-read from the arguments with the presenter's defaults,
     * isSurcharge is fixed to false, and the URL scheme becomes cancellationEvent.
     */
    override fun openCloudPayment(payScreenData: PayScreenData, urlScheme: String?) {
       PaymentIntentFactory.createIntent(
            context = requireContext(),
           paymentSum =  payScreenData.paymentSum,
           isMilesActivated = presenter.isCheckedMiles,
           isCashbackPayment = payScreenData.isCashbackPayment,
           isPartialPayment = payScreenData.isPartialPayment,
           paymentType = payScreenData.paymentType,
           email = payScreenData.email,
           phone = payScreenData.phoneNumber,
           username = payScreenData.username,
           orderId = payScreenData.orderId,
           orderPublicId = payScreenData.publicId,
           isSurcharge = false,
           hotelId = arguments?.getInt("KEY_EXTRA_HOTEL_ID"),
           hotelName = arguments?.getString("KEY_EXTRA_HOTEL_NAME"),
           priceLevel = payScreenData.paymentSumInt,
           hotelEntryPointType = arguments?.getString("HOTEL_ENTRY_POINT_TYPE",
           "from_search") ?: "from_search",
           analyticsModel = getAnalyticsModel(),
           cancellationEvent = urlScheme,

        ).also(::startActivity)

    }

    /**
     * Opens PaymentWebViewFragment on MainActivity's back stack, naming this screen as the source
     * and passing publicId as the cancellation event.
     */
    override fun openPaymentWebView(bonusRubles: Int?, accessWebToken: String, publicId: String?) {

        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.menu.menu_profile,
            PaymentWebViewFragment.create(
                bonusRubles,
                "TouristsDataFragment",
                accessWebToken,
                hotelName = arguments?.getString("KEY_EXTRA_HOTEL_NAME"),
                hotelId = arguments?.getInt("KEY_EXTRA_HOTEL_ID"),
                tourPrice = arguments?.getInt("KEY_EXTRA_TOUR_PRICE") ?: -1,
                hotelEntryPointType = arguments?.getString("HOTEL_ENTRY_POINT_TYPE",
                    "from_search") ?: "from_search",
                analyticsModel = getAnalyticsModel(),
                cancellationEvent = publicId

            ),
            "PaymentWebViewFragment"
        )
    }

    /**
     * Only the adapter learns the flag; the buyer name handlers read presenter.isForeignTour
     * instead.
     */
    override fun setForeignTourStatus(isForeignTour: Boolean) {
        touristsDataRvAdapter.isForeignTour = isForeignTour
    }

    /**
     * Lets the presenter replace the order id that the promo code sheet opens with.
     */
    override fun setOrderIdForLandTours(orderId: String) {
        this.orderId = orderId
    }

    override fun setPassengerData(touristsModels: PassengerViewModel) {
        this.touristsModels = touristsModels
    }

    /**
     * Both flags are set on the adapter without requesting a redraw.
     */
    override fun setupAdapter(canBeFilledLater: Boolean, isVisibleMiddleName: Boolean) {
        touristsDataRvAdapter.apply {
            this.isVisibleMiddleName = isVisibleMiddleName
            this.canBeFilledLater = canBeFilledLater
        }
    }

    /**
     * Two-button dialog in which OK runs onNext and back runs onCancel.
     */
    override fun showAlert(
        title: String,
        text: String,
        onNext: () -> Unit,
        onCancel: () -> Unit
    ) {
        AppAlertDialog(requireContext()).openDialogWithTwoButtons(
            title = title,
            text = text,
            firstButtonParams = DialogButtonParams(
                text = getString(R.string.dialog_ok_button),
                onClick = {
                    onNext()
                }
            ),
            secondButtonParams = DialogButtonParams(
                text = getString(R.string.dialog_back_button),
                onClick = {
                    onCancel()
                }
            ),
        )
    }

    /**
     * Citizenship choices are copied into an array for the adapter and the passenger model is
     * replaced; onUpdateAdapter then redraws and scrolls to the first error.
     */
    override fun updateCitizenshipListWithViewModel(
        citizenshipList: List<Citizenship>,
        viewModel: PassengerViewModel
    ) {
        touristsDataRvAdapter.citizenships = citizenshipList.toTypedArray()
        touristsModels = viewModel
        onUpdateAdapter()
    }

    companion object {
        /** The result a picked passenger comes back under (PassengerFragment). */
        const val KEY_PASSENGER_REQUEST = "PASSENGER_RESULT"

        /** The form for one offer, with the arguments that onCreate and the presenter read. */
        fun newInstance(
            transportType: String,
            offerId: String,
            orderId: String?,
            ticketId: String,
            hotelId: Int,
            hotelName: String,
            price: Int,
            hotelEntryPointType: String,
            searchKey: String,
            startFrom: String,
            flowId: String,
            analyticsModel: GroupAnalyticsModel?,
        ) = TouristsDataFragment().apply {
            // Every parameter becomes an argument. A null orderId is stored as null, and onCreate
            // turns it into an empty string.
            arguments = Bundle().apply {
                putString("KEY_EXTRA_TRANSPORT_TYPE", transportType)
                putString("KEY_EXTRA_OFFER_ID", offerId)
                putString("KEY_EXTRA_ORDER_ID", orderId)
                putString("KEY_EXTRA_TICKET_ID", ticketId)
                putInt("KEY_EXTRA_HOTEL_ID", hotelId)
                putString("KEY_EXTRA_HOTEL_NAME", hotelName)
                putInt("KEY_EXTRA_TOUR_PRICE", price)
                putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
                putString("KEY_EXTRA_SEARCH_KEY", searchKey)
                putString("KEY_EXTRA_START_FROM", startFrom)
                putString("KEY_EXTRA_FLOW_ID", flowId)
                putParcelable("ANALYTICS_MODEL", analyticsModel)
            }
        }
    }
}
