/*
 * A Moxy fragment that runs the tour booking checkout screen. It shows a RecyclerView of booking
 * items driven by BookingPresenter, a pay button, and an agreement checkbox whose text carries
 * document links. Arguments read in onCreate seed the presenter. The presenter then calls back
 * through CheckoutView methods (adapter refresh, loaders, snackbars, dialogs, payment openers).
 * User input from adapter callbacks, listener interfaces and fragment results goes back to the
 * presenter. The pay button's state is recomputed from isAgreementChecked and presenter.list after
 * every adapter update and checkbox tap. Payment continues either in a web view fragment pushed
 * through MainActivity or in a separate activity built by PaymentIntentFactory.
 */
package com.ub.onlinetours.ui.booking

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.booking.adapter.BookingAdapter
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import app.alerts2.OfferLink
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseFragment
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentTouristsDetailsBinding
import com.ub.onlinetours.di.services.api.models.response.DocumentsContent
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.di.services.api.models.response.TourSummaryModel
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeChangeListener
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.PayScreenData
import com.ub.onlinetours.ui.booking.models.PaymentVariantViewModel
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.flightdetails.model.FlightDialogModel
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryDialogModel
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.payment.PaymentActivity
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.utils.LogUtils
import app.tours.adapters.CollectionSpacingDecoration
import app.util.FlowUtils
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import app.ui.mvp.CheckoutView
import app.ui.mvp.CustomerFieldListener
import app.ui.mvp.PaymentVariantListener
import mappers.mapDetails
import mappers.toFlightDialogModel as mapFlight
import moxy.ktx.MoxyKtxDelegate
import navigation.RichContentNavigator
import notifications.NotificationHelper
import com.ub.onlinetours.utils.replacements.ReplacementsType as ReplacementType
import com.ub.onlinetours.ui.booking.dialogs.includeservices.IncludeServicesBottomSheet as ServicesDialog
import transitions.ContainerTransition
import app.tracking.AppUtils as IntentUtils
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.ub.onlinetours.ui.payment.PaymentIntentFactory
import com.ub.onlinetours.ui.payment.fragments.create
import app.tracking.ViewUtils

/**
 * Implements the listener and view interfaces itself, so the adapter receives this fragment twice
 * as a listener and the presenter reports back to it directly.
 */
class TouristsDetailsFragment :
    BaseFragment(),
    PaymentVariantListener,
    CustomerFieldListener,
    CheckoutView,
    PromoCodeChangeListener {
    /**
     * Keys of the arguments Bundle read by the private getters below; each key's value is its own
     * name, so senders must use the same strings.
     */
    companion object {

        private const val KEY_EXTRA_ORDER_ID = "KEY_EXTRA_ORDER_ID"
        private const val KEY_EXTRA_OFFER_ID = "KEY_EXTRA_OFFER_ID"
        private const val KEY_EXTRA_TICKET_ID = "KEY_EXTRA_TICKET_ID"
        private const val KEY_EXTRA_TRANSPORT_TYPE = "KEY_EXTRA_TRANSPORT_TYPE"
        private const val KEY_EXTRA_FLOW_ID = "KEY_EXTRA_FLOW_ID"
        /**
         * Read with "from_search" as the fallback whenever the key or the whole arguments Bundle
         * is absent.
         */
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        private const val KEY_EXTRA_ANALYTICS_MODEL = "KEY_EXTRA_ANALYTICS_MODEL"
        private const val KEY_EXTRA_HOTEL_ID = "KEY_EXTRA_HOTEL_ID"
        private const val KEY_EXTRA_HOTEL_NAME = "KEY_EXTRA_HOTEL_NAME"
        private const val KEY_EXTRA_TOUR_PRICE = "KEY_EXTRA_TOUR_PRICE"
        private const val KEY_EXTRA_SEARCH_KEY = "KEY_EXTRA_SEARCH_KEY"
        private const val KEY_EXTRA_START_FROM = "KEY_EXTRA_START_FROM"

        /**
         * Passed to PaymentWebViewFragment.create to tell that fragment which screen opened it.
         */
        const val TAG = "TouristsDataFragment"
    }

    override var showBottomNavPanel: Boolean = false

    /**
     * Binds to the view returned by onCreateView, so it is usable only while the fragment has a
     * view.
     */
    val binding: FragmentTouristsDetailsBinding by viewBinding(
        FragmentTouristsDetailsBinding::bind,
    )

    /**
     * The factory lambda runs only when Moxy has no presenter stored under this tag, and it reads
     * the arguments through the getters at that moment.
     */
    val presenter: BookingPresenter by MoxyKtxDelegate(
        mvpDelegate,
        BookingPresenter::class.java.name + ".presenter",
    ) {
        BookingPresenter(
            getHotelId(),
            getHotelName(),
            getTourPrice(),
            getHotelEntryPointType(),
            getSearchKey(),
            getStartFrom(),
        )
    }

    /**
     * Starts false, so the pay button is disabled until the user taps the checkbox at least once.
     */
    private var isAgreementChecked = false
    /**
     * Loaded in onAttach, so both drawables exist before any view callback calls
     * handleAgreementCheckbox.
     */
    private var checkboxOnDrawable: Drawable? = null
    private var checkboxOffDrawable: Drawable? = null

    /**
     * Created on first access in setupViews; it shares the presenter, so items it shows and the
     * errors searched in findFirstErrorAndScrollToHer come from the same presenter.
     */
    private val touristsDetailsRvAdapter: BookingAdapter by lazy {
        BookingAdapter(
            this,
            this,
            presenter,
            ::onClickIconInfoDialog,
            ::onClickPreviewInfo,
            ::onClickTouristCard,
            ::onToggleExcludeService,
            ::onClickAlertButton,
            ::onClickAlertText,
        )
    }

    /**
     * Null until onCreate runs initPresenterData, which stores "" when the argument is missing;
     * setOrderIdForLandTours may later replace it.
     */
    private var orderId: String? = null
    private var isInitialViewSetupDone = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkboxOnDrawable = AppCompatResources.getDrawable(context, R.drawable.chb_accept_on)
        checkboxOffDrawable = AppCompatResources.getDrawable(context, R.drawable.chb_accept_off)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets and toolbar are set before setupViews attaches the adapter and listeners.
        val rootView = binding.root
        ViewUtils.setupInsets(rootView)
        configActionBar()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.rvTouristsContainer.setAdapter(touristsDetailsRvAdapter)
        binding.rvTouristsContainer.addItemDecoration(
            CollectionSpacingDecoration(
                8,
                6,
            ),
        )

        // If the button container has already been measured and has no pending layout, its height
        // is final and the padding is applied at once. For example, a 150 px container and
        // dpToPx(16) returning 48 give 198 px of bottom padding.
        val flButtonContainer: View = binding.flButtonContainer
        if (flButtonContainer.isLaidOut && !flButtonContainer.isLayoutRequested) {
            val rvTouristsContainer = binding.rvTouristsContainer
            val buttonHeight = flButtonContainer.height
            val paddingCustom = ViewUtils.dpToPx(16)
            rvTouristsContainer.setPadding(
                rvTouristsContainer.paddingLeft,
                rvTouristsContainer.paddingTop,
                rvTouristsContainer.paddingRight,
                buttonHeight + paddingCustom,
            )
        } else {
            // Otherwise the padding is applied after every layout of the container, so it follows
            // height changes, such as those animated by the layout transition set below.
            flButtonContainer.addOnLayoutChangeListener { v, left, top,
                                                          right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val rvTouristsContainer = binding.rvTouristsContainer
                val buttonHeight = flButtonContainer.height
                val paddingCustom = ViewUtils.dpToPx(16)
                rvTouristsContainer.setPadding(
                    rvTouristsContainer.paddingLeft,
                    rvTouristsContainer.paddingTop,
                    rvTouristsContainer.paddingRight,
                    buttonHeight + paddingCustom,
                )
            }
        }

        // With clipToPadding off, rows scroll into the bottom padding behind the button. This lets
        // the last row be scrolled clear of it.
        binding.rvTouristsContainer.setClipChildren(false)
        binding.rvTouristsContainer.setClipToPadding(false)
        // Without an item animator, the full notifyDataSetChanged in onUpdateAdapter redraws rows
        // without change animations.
        binding.rvTouristsContainer.setItemAnimator(null)

        binding.btnPay.setOnClickListener {
            // Moving focus to the button takes it away from an edited field before createCustomer
            // runs.
            binding.btnPay.requestFocus()
            presenter.createCustomer()
        }

        binding.toolbar.leftIcon.apply {
            setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        FlowUtils.setLayoutTransition(binding.flButtonContainer, ContainerTransition())

        // Each listener below matches a request key sent by the tourist dialogs and forwards the
        // bundle values to the presenter. The class loader is set so the Parcelable can be
        // unmarshalled. getInt yields 0 and getString null when a value is missing.
        setFragmentResultListener("on_verify_tourist") { _, bundle ->
            val classLoader = OrderDetailTouristResponseModel::class.java.classLoader
            if (bundle.classLoader != classLoader) {
                bundle.classLoader = classLoader
            }
            // API 33 and above use the typed getParcelable; older versions fall back to the
            // deprecated untyped call.
            val tourist: OrderDetailTouristResponseModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg_tourist_data", OrderDetailTouristResponseModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("arg_tourist_data")
            }
            val touristId = bundle.getInt("arg_tourist_id")
            val orderId = bundle.getString("arg_order_model")
            presenter.selectSavedTourist(touristId, tourist, orderId)
        }
        // The field-click, error and save results only feed presenter events; a missing boolean is
        // read as false.
        setFragmentResultListener("on_click_field_tourist_screen") { _, bundle ->
            val fieldType = bundle.getString("arg_field_type")
            presenter.sendEventClickFieldScreen(fieldType)
        }
        setFragmentResultListener(
            "on_error_detected_tourist_screen",
        ) { _, bundle ->
            val fieldType = bundle.getString("arg_field_type")
            presenter.sendEventErrorTouristDetected(fieldType)
        }
        setFragmentResultListener("on_save_tourist_screen") { _, bundle ->
            val success = bundle.getBoolean("arg_success_save_tourist")
            presenter.sendEventSaveTourist(success)
        }
        setFragmentResultListener("on_delete_tourist") { _, _ ->
            presenter.sendEventCloseTouristScreen()
        }
        // The key string must match the sender's key character for character, spelling included.
        setFragmentResultListener("on_cleat_tourist_data") { _, _ ->
            presenter.sendEventClearTouristData()
        }
        setFragmentResultListener(
            "on_click_saved_tourist_screen",
        ) { _, _ ->
            presenter.sendEventClickChooseFromList()
        }
        setFragmentResultListener(
            "on_visit_saved_tourist_screen",
        ) { _, _ ->
            presenter.sendEventVisitSavedTouristScreen()
        }
        // is_continue reads false when the sender omits it.
        setFragmentResultListener(
            "on_close_saved_tourist_screen",
        ) { _, bundle ->
            val isContinue = bundle.getBoolean("is_continue")
            presenter.sendEventCloseSavedTouristScreen(isContinue)
        }
    }

    private fun onToggleExcludeService(item: BookingViewModel.ExcludeServicesData.ServiceExcludeData, isChecked: Boolean) {
        presenter.toggleService(item, isChecked)
    }

    /**
     * The item may be null; bundleOf stores the null under "ITEM_SERVICES" and leaves it to the
     * sheet to handle.
     */
    private fun onClickIconInfoDialog(item: BookingViewModel.IncludeServicesData?) {
        val dialog = ServicesDialog()

        val bundle = bundleOf("ITEM_SERVICES" to item)
        dialog.setArguments(bundle)

        dialog.show(parentFragmentManager, "ServicesBottomSheet")
    }

    /**
     * When item.summary is null, the title and photo become "" and the other summary fields stay
     * null. The flight model is mapped with the flag set to true.
     */
    private fun onClickPreviewInfo(item: BookingViewModel.PreviewInfoItem) {
        presenter.sendEventClickDetailsGuestScreen()
        val title: String = getString(R.string.your_tour)
        val s: TourSummaryModel? = item.summary

        val summaryModel = TourSummaryDialogModel(
            s?.title ?: "",
            s?.hotelPhoto ?: "",
            s?.hotelName,
            s?.hotelStars,
            s?.hotelRegions,
            mapDetails(s?.details),
            s?.visa,
        )

        val flightModel: FlightDialogModel? = mapFlight(item.flightModel, true)
        val model = FlightDetailsDialogModel(
            title,
            summaryModel,
            flightModel,
            item.cancelOption,
        )

        val bsFragment = FlightDetailsBottomSheet.newInstance(model)
        bsFragment.show(getParentFragmentManager(), "FlightDetailsBottomSheet")
    }

    fun onClickAlertButton(id: OfferLink) {
        when (id) {
            OfferLink.CHAT -> Unit

            OfferLink.CALL -> Unit

            OfferLink.ACCEPT -> Unit
        }
    }

    /**
     * LINK opens the URL only when it is non-empty. PHONE dials the support number from
     * getContact. A null type does nothing.
     */
    fun onClickAlertText(item: ReplacementsModel) {
        when (item.type) {
            ReplacementType.LINK -> {
                val url = item.url
                if (!url.isNullOrEmpty()) {
                    RichContentNavigator.openUrl(this@TouristsDetailsFragment, url)
                }
            }

            ReplacementType.PHONE -> {
                getContact()
            }

            null -> Unit
        }
    }

    /**
     * Both events are sent before the duplicate check, so a second tap while the dialog is open
     * still records them but opens nothing.
     */
    private fun onClickTouristCard(item: BookingViewModel.TouristDataItem, touristId: Int, touristsCount: Int) {
        presenter.sendEventClickTouristCard()
        presenter.sendEventVisitTouristScreen()

        val passportFragmentTag = "TouristPassportFieldsDialog"
        if (parentFragmentManager.findFragmentByTag(passportFragmentTag) != null) return
        // orderId is assigned in onCreate, so it is non-null here once the fragment has been
        // created.
        val orderId = this.orderId!!
        val fragment = TouristPassportFieldsDialog().apply {
            arguments = Bundle().apply {
                putInt("arg_tourist_id", touristId)
                putString("arg_order_id", orderId)
                putParcelable("arg_tourist_data", item)
                putInt("arg_tourists_count", touristsCount)
                putString("arg_start_date", getStartFrom())
            }
        }
        fragment.show(parentFragmentManager, passportFragmentTag)
    }

    // Сначала ищем ошибку в данных покупателя (тип 2), затем в данных туристов (тип 3)
    private fun findFirstErrorAndScrollToHer() {
        // A customer-data error takes precedence; the tourist search runs only when none was
        // found.
        var hasErrors = false

        val touristsDataListItems = presenter.list
        // itemType 2 is cast to RegistrationData and type 3 to TouristsData, so each type code
        // must always pair with that class. For example, with a clean type-2 item and an erroneous
        // type-3 item at index 4, the second search scrolls to 4.
        val touristsDataListErrorItemIndex = touristsDataListItems
            .indexOfFirst {
                it.itemType == 2 &&
                    (it as BookingViewModel.RegistrationData).hasErrors()
            }

        if (touristsDataListErrorItemIndex != -1) {
            hasErrors = true
            // The index in presenter.list is used directly as the adapter position.
            val layoutManager = binding.rvTouristsContainer.getLayoutManager()
            if (layoutManager != null) {
                layoutManager.scrollToPosition(
                    touristsDataListErrorItemIndex,
                )
            }
        }

        if (!hasErrors) {
            val touristItems = touristsDataListItems
            val touristsListErrorItemIndex = touristItems.indexOfFirst {
                it.itemType == 3 &&
                    (it as BookingViewModel.TouristsData).hasErrors()
            }

            if (touristsListErrorItemIndex != -1) {
                val layoutManager = binding.rvTouristsContainer.getLayoutManager()
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(touristsListErrorItemIndex)
                }
            }
        }
    }

    override fun onClickPromoCode() {
        presenter.sendEventClickApplyOnPromo()
        // The promo event is sent even when no order id exists yet; in that case no sheet opens.
        // The sheet goes into childFragmentManager, unlike the other dialogs here.
        val orderId = this.orderId ?: return
        val promoCodeBSFragment =
            PromoCodeBottomSheet().apply {
                this.arguments = bundleOf("order_id" to orderId)
            }
        promoCodeBSFragment.show(
            childFragmentManager,
            "PromoCodeBottomSheet",
        )
    }

    override fun onClickDeletePromoCode(promoCodeName: String) {
        presenter.updateDeletePromoCode(promoCodeName)
    }

    /**
     * Forwards the sheet's promo result and recalculated payment data to the presenter, which
     * refreshes the list.
     */
    override fun onPromoCodeChange(
        promoCode: PromoCodeResponse,
        paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        paymentIndex: Int,
        tourIndex: Int,
        extraIndex: Int,
        isExistMoney: Int?,
        services: List<TourOverviewResponse.Service>,
        order: Order?,
    ) {
        presenter.updatePromocodeData(
            promoCode,
            paymentVariants,
            paymentIndex,
            tourIndex,
            isExistMoney,
            services,
            order,
        )
    }

    private fun configActionBar() {
        binding.toolbar.subtitle.apply {
            visibility = View.GONE
        }
        binding.toolbar.title.apply {
            // The title is a fixed literal rather than a string resource.
            text = "\u0411\u0440\u043e\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u0442\u0443\u0440\u0430"
        }
        binding.toolbar.rightIcon.apply {
            // INVISIBLE keeps the right icon's space, so the title keeps the same position as on
            // screens that show the icon.
            visibility = View.INVISIBLE
        }
    }

    private fun handleAgreementCheckbox() {
        val isChecked = isAgreementChecked

        // Берём из списка
        val paySettingsData = presenter.list.filterIsInstance<BookingViewModel.PaySettingsData>().firstOrNull()

        // With no PaySettingsData in the list, the pay label is formatted with an empty sum.
        val paySum = paySettingsData?.finalPrice ?: ""
        binding.btnPay.isEnabled = isChecked
        // Устанавливаем текст с необходимыми данными из paySettingsData
        binding.btnPay.setText(getString(R.string.pay, paySum))

        binding.ivAgreementCheckbox.setImageDrawable(
            if (isAgreementChecked) {
                checkboxOnDrawable
            } else {
                checkboxOffDrawable
            },
        )
    }

    /**
     * Swaps the shimmer placeholder and the content; onHideProgressDialog reverses both flags.
     */
    override fun onShowProgressDialog() {
        binding.shimmerComtainer.isVisible = true
        binding.clTouristsData.isVisible = false
    }

    override fun onHideProgressDialog() {
        binding.shimmerComtainer.isVisible = false
        binding.clTouristsData.isVisible = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onUpdateAdapter() {
        val rvTouristsContainer = binding.rvTouristsContainer
        // Fields lose focus before the rows are rebound, so no EditText holds focus while its data
        // changes under it.
        clearFocusFromEditTexts(rvTouristsContainer)
        touristsDetailsRvAdapter.notifyDataSetChanged()
        // Scrolling and the button update run after the refresh, so they use the presenter's
        // current list.
        findFirstErrorAndScrollToHer()
        handleAgreementCheckbox()
    }

    override fun onHideLoader() {
        // onShowLoader and onHideLoader toggle the overlay background and the loader together.
        binding.loaderBackground.isVisible = false
        binding.loader3.isVisible = false
    }

    /**
     * The payment variant and miles callbacks from the adapter only delegate to the presenter,
     * which recalculates and calls onUpdateAdapter.
     */
    override fun onCashbackVariantSelected(data: PaymentVariantViewModel) {
        presenter.changePaymentVariantWithCashback(data)
    }

    override fun onFullPaymentVariantSelected(data: PaymentVariantViewModel) {
        presenter.changeFullPaymentVariant(data)
    }

    override fun onPartialPaymentSelected(data: PaymentVariantViewModel) {
        presenter.changeToPartialPaymentVariant(data)
    }

    override fun onSwitchMilesChecked(isChecked: Int) {
        presenter.turnSwitchMiles(isChecked)
    }

    override fun onShowLoader() {
        binding.loaderBackground.isVisible = true
        binding.loader3.isVisible = true
    }

    /**
     * Inflates without attaching; the viewBinding delegate later binds to this root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_tourists_details, container, false)

    /**
     * Returns null when there are no arguments or no model stored under the key. The class loader
     * is set for unmarshalling, as in the tourist result listener.
     */
    private fun getAnalyticsModel(): GroupAnalyticsModel? {
        val arguments = this.arguments ?: return null
        val classLoader = GroupAnalyticsModel::class.java.classLoader
        if (arguments.classLoader != classLoader) {
            arguments.classLoader = classLoader
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(KEY_EXTRA_ANALYTICS_MODEL, GroupAnalyticsModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(KEY_EXTRA_ANALYTICS_MODEL)
        }
    }

    private fun getHotelEntryPointType(): String = arguments?.getString(HOTEL_ENTRY_POINT_TYPE, "from_search") ?: "from_search"

    /**
     * getInt yields 0 when the key is missing, so null comes back only when arguments is null.
     */
    private fun getHotelId(): Int? = this.arguments?.getInt(KEY_EXTRA_HOTEL_ID)

    private fun getHotelName(): String? = this.arguments?.getString(KEY_EXTRA_HOTEL_NAME)

    /**
     * -1 appears only without arguments; a Bundle lacking the key gives 0.
     */
    private fun getTourPrice(): Int = this.arguments?.getInt(KEY_EXTRA_TOUR_PRICE) ?: -1

    private fun getSearchKey() = arguments?.getString(KEY_EXTRA_SEARCH_KEY) ?: ""

    private fun getStartFrom() = arguments?.getString(KEY_EXTRA_START_FROM) ?: ""

    /**
     * Every missing value becomes "". The id is kept locally after the presenter receives it, for
     * the dialogs that need it.
     */
    private fun initPresenterData() {
        val orderId = this.arguments?.getString(KEY_EXTRA_ORDER_ID) ?: ""
        val offerId = this.arguments?.getString(KEY_EXTRA_OFFER_ID) ?: ""
        val ticketId = this.arguments?.getString(KEY_EXTRA_TICKET_ID) ?: ""
        val transportType = this.arguments?.getString(KEY_EXTRA_TRANSPORT_TYPE) ?: ""
        val flowId = this.arguments?.getString(KEY_EXTRA_FLOW_ID) ?: ""

        presenter.initPresenterData(
            orderId,
            offerId,
            ticketId,
            transportType,
            flowId,
            getAnalyticsModel(),
        )
        this.orderId = orderId
    }

    /**
     * Runs before the view exists, so orderId is set before any click handler can read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenterData()
    }

    override fun onFirstNameChange(firstName: String) {
        presenter.changeFirstName(firstName)
    }

    override fun onLastNameChange(lastName: String) {
        presenter.changeLastName(lastName)
    }

    override fun onEmailChange(email: String) {
        presenter.changeEmail(email)
    }

    override fun onPhoneNumberChange(phone: String) {
        presenter.changePhoneNumber(phone)
    }

    /**
     * Focus sends an analytics event; losing focus makes the presenter cache the customer fields.
     */
    override fun onCustomerFieldFocus(fieldType: String) {
        presenter.sendEventClickField(fieldType)
    }

    override fun onCustomerFieldUnfocus() {
        presenter.cacheCustomer()
    }

    @SuppressLint("RestrictedApi", "InflateParams")
    fun showSnackBarNotification(
        rootView: View,
        activity: Activity,
        title: String,
        subTitle: String? = null,
    ) {
        // Создаем Snackbar
        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG)

        // Получаем snackbar layout и настраиваем его
        val snackbarView =
            snackbar.view as SnackbarLayout
        // A transparent background lets only the custom layout's own styling show.
        snackbarView.setBackgroundColor(Color.TRANSPARENT) // Убираем фон

        // Создаем кастомный View и добавляем его в snackbar
        val inflater = LayoutInflater.from(activity)
        val customView: View =
            inflater.inflate(
                R.layout.snackbar_custom_layout,
                null,
            )
        // Index 0 places the custom view before the snackbar's default children.
        snackbarView.addView(customView, 0) // Добавляем кастомный view в начало

        // Находим TextView в кастомном layout и устанавливаем текст
        val titleTextView = customView.findViewById<TextView>(R.id.title)!!
        titleTextView.text = title

        val subtitleTextView =
            customView.findViewById<TextView>(R.id.subtitle)!!
        if (subTitle != null) {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = subTitle
        } else {
            subtitleTextView.visibility = View.GONE
        }

        // Настроим позицию Snackbar, чтобы он отображался вверху экрана
        val params = snackbarView.getLayoutParams() as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        // The top of the visible display frame equals the status bar height, so the snackbar sits
        // just below it.
        val windowFrame = Rect()
        activity.getWindow()
            .getDecorView()
            .getWindowVisibleDisplayFrame(windowFrame)
        val statusBarHeight = windowFrame.top
        params.topMargin = statusBarHeight // Внедряем высоту статус-бара в отступ сверху
        snackbarView.setLayoutParams(params)
        snackbar.show()
    }

    override fun showSnackBarNotification(title: String, description: String?) {
        // Anchors the snackbar to flContainer and uses the current activity for inflation and
        // window metrics.
        binding.flContainer.let { rootView ->
            showSnackBarNotification(rootView, requireActivity(), title, description)
        }
    }

    private fun getContact() {
        // Takes the "phone" entry from MainActivity's stored contacts. It yields "" when the host
        // is another activity, or when the service or entry is missing, and dialPhone still
        // receives that value.
        val activity = requireActivity() as? MainActivity
        val phone =
            activity
                ?.presenter
                ?.getPreferenceService()
                ?.getContacts2()
                ?.find { it.key == "phone" }
                ?.value
                .orEmpty()
        IntentUtils.dialPhone(requireContext(), phone)
    }

    /**
     * Requires MainActivity as host. It pushes the web view fragment on the back stack with the
     * hotel data and analytics needed by that fragment.
     */
    override fun openPaymentWebView(url: String, orderId: Int?, typeOrderDetail: String?) {
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.menu.menu_profile,
            PaymentWebViewFragment.create(
                orderId,
                TAG,
                url,
                getHotelName(),
                getHotelId(),
                getTourPrice(),
                getHotelEntryPointType(),
                getAnalyticsModel(),
                typeOrderDetail,
            ),
            "PaymentWebViewFragment",
        )
    }

    /**
     * Passes the sum, the payment flags, the miles switch state from the presenter and the
     * customer data into the payment activity's intent.
     */
    override fun openCloudPayment(
        payScreenData: PayScreenData,
        typeOrderDetail: String?,
    ) {
        startActivity(
            PaymentIntentFactory.createIntent(
                requireContext(),
                payScreenData.paymentSum,
                presenter.isCheckedMiles,
                payScreenData.isCashbackPayment,
                payScreenData.isPartialPayment,
                payScreenData.paymentType,
                payScreenData.email,
                payScreenData.phoneNumber,
                payScreenData.username,
                payScreenData.orderId,
                payScreenData.publicId,
                false,
                getHotelId(),
                getHotelName(),
                payScreenData.paymentSumInt,
                getHotelEntryPointType(),
                getAnalyticsModel(),
                typeOrderDetail,
            ),
        )
    }

    /**
     * Replaces the id from the arguments, so later dialogs use the order created for this flow.
     */
    override fun setOrderIdForLandTours(orderId: String) {
        this.orderId = orderId
    }

    /**
     * Anchored to the activity's navigation view rather than this fragment's layout; it then hides
     * the keyboard.
     */
    override fun showNotification() {
        NotificationHelper.show(
            requireActivity(),
            requireActivity()
                .findViewById<View>(R.id.navigation),
            getString(R.string.warning),
            getString(R.string.order_number),
            null,
            R.color.snackbar_action,
        )
        ViewUtils.hideKeyboard(binding.root.getContext())
    }

    private fun clearFocusFromEditTexts(rvTouristsContainer: RecyclerView) {
        // Only the rows currently attached to the RecyclerView are visited; recycled rows hold no
        // focus.
        val nrTouristsContainer = rvTouristsContainer.getChildCount()

        for (i in 0..<nrTouristsContainer) {
            val child = rvTouristsContainer.getChildAt(i)
            if (child == null) {
                continue
            }
            clearFocusRecursive(child)
        }
    }

    // Рекурсивная функция для поиска всех EditText внутри ViewGroup
    private fun clearFocusRecursive(view: View) {
        // ViewGroups are checked first; an EditText is not a ViewGroup, so each one is reached as
        // a leaf.
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0..<childCount) {
                val child = view.getChildAt(i)
                clearFocusRecursive(child)
            }
        } else if (view is EditText) {
            view.clearFocus()
        }
    }

    /**
     * Each call rebuilds the spans and replaces the click listener. LinkMovementMethod is needed
     * for the clickable spans to receive taps.
     */
    override fun setAgreementBlock(agreementData: AgreementDataViewModel) {
        val termsText = agreementData.title
        val documents = agreementData.documents
        val spannableString = createSpannableString(termsText, documents)
        binding.tvAgreement.text = spannableString
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        handleAgreementCheckbox()
        binding.ivAgreementCheckbox.setOnClickListener {
            // Each tap flips the flag and refreshes the button's enabled state and the checkbox
            // icon.
            isAgreementChecked = !isAgreementChecked
            handleAgreementCheckbox()
        }
    }

    private fun createSpannableString(
        termsText: String,
        documents: List<DocumentsContent>,
    ): SpannableString {
        val spannableString = SpannableString(termsText)
        val documentColor: Int =
            ContextCompat.getColor(
                requireContext(),
                R.color.main_red,
            )

        // Every occurrence of each anchor gets its own span. The search resumes at endIndex, so
        // matches never overlap. For "A terms B terms" with anchor "terms", spans cover [2,7) and
        // [10,15).
        documents.forEach { document ->
            var startIndex = termsText.indexOf(document.anchor)
            while (startIndex != -1) {
                val endIndex = startIndex + document.anchor.length
                val clickableSpan = DocumentSpan(
                    document,
                    documentColor,
                )
                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                startIndex = termsText.indexOf(document.anchor, endIndex)
            }
        }

        return spannableString
    }

    override fun showErrorDialog() {
        // Close pops the back stack to the "HotelOverviewFragment" entry; flag 0 keeps that entry
        // itself. Failures are logged instead of thrown.
        AppAlertDialog(requireContext(), 0).showTwoButtonDialog(
            getString(R.string.attention),
            getString(R.string.booking_error),
            DialogButtonParams(getString(R.string.close)) {
                try {
                    activity?.supportFragmentManager?.popBackStack(
                        "HotelOverviewFragment",
                        0,
                    )
                } catch (e: Exception) {
                    LogUtils.e("error", e.message, e)
                }
            },
        )
        // The content is hidden right away, so only the dialog stays visible behind the close
        // action.
        binding.root.setVisibility(View.GONE)
    }

    /**
     * Shows the given text; closing only dismisses the dialog and leaves the screen as it is.
     */
    override fun showErrorDialog(errorText: String) {
        AppAlertDialog(requireContext(), 0).showTwoButtonDialog(
            getString(R.string.attention),
            errorText,
            DialogButtonParams(getString(R.string.close)) {},
        )
    }
}
