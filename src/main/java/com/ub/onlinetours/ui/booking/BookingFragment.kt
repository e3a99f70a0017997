/*
 * Drives the tour booking screen: a list of registration, tourist and payment items shown by
 * TouristsDetailsRvAdapter, an agreement checkbox and a book button whose label carries the final
 * price. onCreate copies the launch arguments into a Moxy BookingPresenter, which owns the item
 * list and the booking view model. The fragment forwards clicks, field edits and fragment results
 * from tourist edit screens to the presenter. The presenter answers through the BookingView
 * callbacks: list redraws, loaders, error dialogs and the two payment routes. Promo code results
 * rewrite the presenter's pay settings and then redraw the list, and booking stays disabled until
 * isAgreementChecked is true.
 */
package com.ub.onlinetours.ui.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentTouristsDetailsBinding
import com.ub.onlinetours.di.services.api.models.response.BookingOrderData
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.PaymentVariants
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.base.BaseFragment
import com.ub.onlinetours.ui.booking.adapters.TouristsDetailsRvAdapter
import com.ub.onlinetours.ui.booking.interfaces.BookingCustomerListener
import com.ub.onlinetours.ui.booking.interfaces.BookingPaymentListener
import com.ub.onlinetours.ui.booking.interfaces.BookingView
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.PayScreenData
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.payment.PaymentActivity
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.common.DialogButtonParams
import com.ub.onlinetours.utils.common.DialogManager
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.setEdgeToEdgeActivity
import com.ub.onlinetours.utils.showSnackBarNotification
import com.ub.onlinetours.utils.vibrate
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope

/**
 * Serves as the presenter's view, as the listener for adapter callbacks about payment and customer
 * fields, and as the listener for the promo code bottom sheet.
 */
class BookingFragment : BaseFragment(), BookingPaymentListener, BookingCustomerListener, BookingView,
    PromoCodeBottomSheet.PromoCodeListener {

    companion object

    /**
     * Bound with bind() to the view inflated in onCreateView, so it can only be read while that
     * view exists; every BookingView callback below touches it.
     */
    private val binding by viewBinding(FragmentTouristsDetailsBinding::bind)

    /**
     * Loaded in onAttach and null before it; handleAgreementCheckbox shows whichever one matches
     * isAgreementChecked.
     */
    private var checkboxOnDrawable: Drawable? = null
    private var checkboxOffDrawable: Drawable? = null
    /**
     * Created on first use with this fragment as its listener; onUpdateAdapter casts the adapter's
     * currentListProvider to BookingPresenter, so that provider must be the presenter.
     */
    private val touristsDetailsRvAdapter by lazy { TouristsDetailsRvAdapter(this) }

    /**
     * moxyPresenter keeps one presenter for this fragment across recreation; requireContext is
     * evaluated only when that presenter is first built.
     */
    private val presenter by moxyPresenter { BookingPresenter(requireContext()) }

    /**
     * Lives only on this fragment instance and starts false; it is flipped by the checkbox click
     * and mirrored into the book button's enabled state.
     */
    var isAgreementChecked = false
    /**
     * After onCreate it is non-null but may be empty when the argument is missing;
     * setOrderIdForLandTours can replace it, and onClickPromoCode passes it to the promo sheet.
     */
    var orderId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkboxOnDrawable = ContextCompat.getDrawable(context, R.drawable.checkbox_on)
        checkboxOffDrawable = ContextCompat.getDrawable(context, R.drawable.checkbox_off)
    }

    override val showBottomNavPanel: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns each missing argument into an empty string, so the presenter never gets
        // null ids; the values are pushed again on every creation, including onto a retained
        // presenter.
        val orderId = arguments?.getString("KEY_EXTRA_ORDER_ID").orEmpty()
        val offerId = arguments?.getString("KEY_EXTRA_OFFER_ID").orEmpty()
        val ticketId = arguments?.getString("KEY_EXTRA_TICKET_ID").orEmpty()
        val transportType = arguments?.getString("KEY_EXTRA_TRANSPORT_TYPE").orEmpty()
        val flowId = arguments?.getString("KEY_EXTRA_FLOW_ID").orEmpty()
        val analyticsModel = getAnalyticsModel()
        presenter.orderId = orderId
        presenter.offerId = offerId
        presenter.ticketId = ticketId
        presenter.transportType = transportType
        presenter.flowId = flowId
        presenter.analyticsModel = analyticsModel
        this.orderId = orderId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tourists_details, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setEdgeToEdgeActivity(false)
        binding.toolbar.subtitle.isVisible = false
        binding.toolbar.title.text = "Бронирование тура"
        binding.toolbar.rightIcon.isInvisible = true
        binding.rvTouristsContainer.adapter = touristsDetailsRvAdapter
        binding.rvTouristsContainer.addItemDecoration(PaddingItemDecoration(8, 8))
        // doOnLayout fires once after the button panel is measured; the list gets bottom padding
        // equal to the panel height plus 16.dp, so its last item can scroll clear of the panel
        // laid over it.
        binding.flButtonContainer.doOnLayout { container ->
            binding.rvTouristsContainer.updatePadding(bottom = container.height + 16.dp)
        }
        // With clipping off, items draw into that bottom padding behind the panel instead of being
        // cut at the padding edge.
        binding.rvTouristsContainer.clipChildren = false
        binding.rvTouristsContainer.clipToPadding = false
        // Without an item animator, the full notifyDataSetChanged in onUpdateAdapter rebinds items
        // without change animations.
        binding.rvTouristsContainer.itemAnimator = null
        binding.btnTouristsBookUp.setOnClickListener {
            presenter.onBookingButtonClick()
        }
        binding.toolbar.back.setOnClickListener {
            presenter.onBackClick()
        }
        // Keep the button panel above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.flButtonContainer) { container, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Returning the insets unconsumed lets other views in the hierarchy still receive
            // them.
            container.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        // Обработчик уведомлений от паспортных данных туриста
        setFragmentResultListener("on_verify_tourist") { requestKey, bundle ->
            val isError = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_ERROR)
            val touristId = bundle.getString(TOURIST_SCREEN_EXTRA_ID)
            // A result with no tourist id is dropped; the error flag defaults to false when the
            // key is absent.
            if (touristId != null) presenter.onTouristPersonFormUpdate(touristId, isError)
        }

        // Аналитические события нажатия кнопок интерфейса на странице редактирования туриста
        setFragmentResultListener("on_click_field_tourist_screen") { requestKey, bundle ->
            val touristId = bundle.getString(TOURIST_SCREEN_EXTRA_ID)
            val field = bundle.getString(TOURIST_SCREEN_EXTRA_FIELD)
            if (touristId != null && field != null) {
                presenter.logFieldClick(touristId, field)
            }
        }

        // An edit screen that reports an error makes this screen show the top notification and
        // vibrate, then asks the presenter to refresh its scroll command.
        setFragmentResultListener("on_error_detected_tourist_screen") { requestKey, bundle ->
            showNotification()
            presenter.updateScrollCommand()
        }

        // Сохраняем введенные данные
        setFragmentResultListener("on_save_tourist_screen") { requestKey, bundle ->
            val touristId = bundle.getString(TOURIST_SCREEN_EXTRA_ID)
            // getBoolean returns false for any flag the result leaves out, so an absent flag is
            // forwarded as false.
            val isFirstName = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_FIRST_NAME)
            val isLastName = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_LAST_NAME)
            val isPassport = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_PASSPORT)
            val isType = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_TYPE)
            val isDate = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_DATE)
            val isCitizen = bundle.getBoolean(TOURIST_SCREEN_EXTRA_IS_CITIZEN)

            val firstName = bundle.getString(TOURIST_SCREEN_EXTRA_FIRST_NAME)
            val lastName = bundle.getString(TOURIST_SCREEN_EXTRA_LAST_NAME)
            val typeDocument = bundle.getString(TOURIST_SCREEN_EXTRA_TYPE)
            val numberDocument = bundle.getString(TOURIST_SCREEN_EXTRA_PASSPORT)
            val citizenDocument = bundle.getString(TOURIST_SCREEN_EXTRA_CITIZEN)
            val residentDocument = bundle.getString(TOURIST_SCREEN_EXTRA_RESIDENT)
            var typeLoyaltyCard: String? = null
            var numberLoyaltyCard: String? = null

            val dateBirthDocument = bundle.getString(TOURIST_SCREEN_EXTRA_DATE)
            // The save goes to the presenter only when id, first name and last name are all
            // present; the document, citizenship, residency and birth date strings may be null.
            if (touristId != null && firstName != null && lastName != null) {
                presenter.doOnTouristSaved(
                    touristId = touristId,
                    isFirstName = isFirstName,
                    firstName = firstName,
                    isLastName = isLastName,
                    lastName = lastName,
                    isTypeDocument = isType,
                    typeDocument = typeDocument,
                    isNumberDocument = isPassport,
                    numberDocument = numberDocument,
                    isDateBirthDocument = isDate,
                    dateBirthDocument = dateBirthDocument,
                    isCitizenDocument = isCitizen,
                    citizenDocument = citizenDocument,
                    residentDocument = residentDocument,
                    typeLoyaltyCard = typeLoyaltyCard,
                    numberLoyaltyCard = numberLoyaltyCard
                )
            }
        }

        // Удаление данных пассажира
        setFragmentResultListener("on_delete_tourist") { requestKey: String, bundle: Bundle ->
            val touristId = bundle.getString(TOURIST_SCREEN_EXTRA_ID)
            // Without an id, nothing is deleted.
            touristId?.let { presenter.onTouristDelete(touristId) }
        }

        // Очищаем данные пассажира
        setFragmentResultListener("on_cleat_tourist_data") { requestKey, bundle ->
            val touristId = bundle.getString(TOURIST_SCREEN_EXTRA_ID)
            // Clearing needs an id; a result without one is ignored.
            if (touristId != null) presenter.onTouristDataClear(touristId)
        }

        // The next three listeners only log analytics about the saved-tourists picker on the edit
        // screen; they change no booking data.
        setFragmentResultListener("on_click_saved_tourist_screen") { requestKey, bundle ->
            val touristId = bundle.getString(TOURIST_SCREEN_EXTRA_ID)
            val field = bundle.getString(TOURIST_SCREEN_EXTRA_FIELD)
            if (touristId != null && field != null) {
                presenter.logClickSavedTourisFromProfiletForm(touristId, field)
            }
        }

        setFragmentResultListener("on_visit_saved_tourist_screen") { _, _ ->
            presenter.logVisitSavedTourisFromProfiletForm()
        }

        setFragmentResultListener("on_close_saved_tourist_screen") { _, _ ->
            presenter.logCloseSavedTourisFromProfiletForm()
        }
    }

    /**
     * Turns the agreement title into text with links: for each document, its anchor text is found
     * in the title and made clickable, opening the document's fileLink.
     */
    override fun setAgreementBlock(agreementData: AgreementDataViewModel) {
        val str = agreementData.title
        val spannableString = SpannableString(str)
        val color = ContextCompat.getColor(requireContext(), R.color.TextBlue)
        agreementData.documents.forEach {
            // indexOf finds only the first occurrence, so a repeated anchor is linked once. An
            // anchor that is absent from the title returns -1 and gets no span.
            val startIndex = str.indexOf(it.anchor)
            if (startIndex != -1) {
                val endIndex = startIndex + it.anchor.length
                spannableString.setSpan(
                    object : ClickableSpan() {
                        // ACTION_VIEW with the parsed link hands the document to whatever app
                        // handles that URI.
                        override fun onClick(view: View) {
                            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.fileLink)))
                        }

                        // The link takes the TextBlue color with no underline, instead of the
                        // default link styling.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = color
                            ds.isUnderlineText = false
                        }
                    },
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
        binding.tvAgreementTitle.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans are drawn but never receive taps.
        binding.tvAgreementTitle.movementMethod = LinkMovementMethod.getInstance()
        // The current state is drawn before the listener is attached; setOnClickListener replaces
        // any earlier listener, so calling this again does not stack toggles.
        handleAgreementCheckbox()
        binding.overallCheckbox2.setOnClickListener {
            // Order matters: the flag flips first, so the presenter and the redraw both see the
            // new value.
            isAgreementChecked = !isAgreementChecked
            presenter.onAgreementBoxChecked(isAgreementChecked)
            handleAgreementCheckbox()
        }
    }

    /**
     * Enables the book button only when the agreement is checked, and writes the price from the
     * first PaySettingsData item in the presenter's list into the button label. With no such item,
     * the amount is an empty string and is still formatted into the label.
     */
    fun handleAgreementCheckbox() {
        binding.btnTouristsBookUp.isEnabled = isAgreementChecked
        val amount = presenter.list.filterIsInstance<BookingViewModel.PaySettingsData>()
            .firstOrNull()?.finalPrice ?: ""
        binding.btnTouristsBookUp.text = getString(R.string.booking_button_price, amount)
        binding.overallCheckbox2.setImageDrawable(
            if (isAgreementChecked) checkboxOnDrawable else checkboxOffDrawable
        )
    }

    /**
     * Starts PaymentActivity from the presenter's pay data. isCheckedMiles is read from the
     * presenter at call time. The hotel id is 0 when its key is missing and null only when there
     * are no arguments, and the entry point falls back to "from_search".
     */
    override fun openCloudPayment(payScreenData: PayScreenData, typeAddPassengers: String?) {
        startActivity(
            PaymentActivity.newInstance(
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
                arguments?.getInt("KEY_EXTRA_HOTEL_ID"),
                arguments?.getString("KEY_EXTRA_HOTEL_NAME"),
                payScreenData.paymentSumInt,
                arguments?.getString("HOTEL_ENTRY_POINT_TYPE", "from_search") ?: "from_search",
                getAnalyticsModel(),
                typeAddPassengers
            )
        )
    }

    /**
     * Opens the payment web page inside the host activity, which must be MainActivity or the cast
     * throws. The tour price falls back to -1 only when arguments are null; a missing key gives
     * getInt's default of 0.
     */
    override fun openPaymentWebView(hotelId: Int?, url: String, typeAddPassengers: String?) {
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.menu.menu_profile,
            PaymentWebViewFragment.newInstance(
                hotelId,
                "TouristsDataFragment",
                url,
                arguments?.getString("KEY_EXTRA_HOTEL_NAME"),
                arguments?.getInt("KEY_EXTRA_HOTEL_ID"),
                arguments?.getInt("KEY_EXTRA_TOUR_PRICE") ?: -1,
                arguments?.getString("HOTEL_ENTRY_POINT_TYPE", "from_search") ?: "from_search",
                getAnalyticsModel(),
                typeAddPassengers
            ),
            "PaymentWebViewFragment"
        )
    }

    /**
     * Builds a custom top notification: an empty, transparent Snackbar whose layout gets the
     * snackbar_notification view inserted at index 0. The subtitle row is hidden when subtitle is
     * null.
     */
    override fun showSnackBarNotification(title: String, subtitle: String?) {
        val rootView = binding.flContainer
        val context: Activity = requireActivity()
        val snackView = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackView.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        val inflater = LayoutInflater.from(context)
        val snackView1 = inflater.inflate(R.layout.snackbar_notification, null)
        snackbarLayout.addView(snackView1, 0)
        val title1 = snackView1.findViewById<TextView>(R.id.title)
        title1.text = title
        val subtitle1 = snackView1.findViewById<TextView>(R.id.subtitle)
        if (subtitle != null) {
            subtitle1.isVisible = true
            subtitle1.text = subtitle
        } else {
            subtitle1.isVisible = false
        }
        val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        // Gravity TOP moves the bar from its default bottom position to the top of flContainer.
        params.gravity = Gravity.TOP
        val displayFrame = Rect()
        context.window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        // The top margin equals the top of the window's visible frame, which pushes the bar below
        // the status bar; a frame top of 63 px gives a 63 px margin.
        params.topMargin = displayFrame.top
        snackbarLayout.layoutParams = params
        snackView.show()
    }

    /**
     * Clears focus from every EditText in the list before a full rebind, so no field keeps focus
     * while its holder is refilled from the presenter's list. It then scrolls to the first item
     * with an error.
     */
    override fun onUpdateAdapter() {
        binding.rvTouristsContainer.forEach { it.clearFocusRecursive() }
        touristsDetailsRvAdapter.notifyDataSetChanged()
        val list = (touristsDetailsRvAdapter.currentListProvider as BookingPresenter).list
        // Registration errors take priority. If any registration item has a non-empty email,
        // phone, first name or last name error, the list scrolls to it; otherwise it scrolls to
        // the first tourists item where any adult or child hasEmptyError. For items [header,
        // registration without errors, tourists with a child error], the index is 2.
        fun ScrollToErrorField() {
            // 2 - registration data item, 3 - tourists data item
            var index = list.indexOfFirst {
                // The casts rely on itemType 2 always being RegistrationData and itemType 3 always
                // being TouristsData.
                it.itemType == 2 &&
                        ((it as BookingViewModel.RegistrationData).emailInvalidError.isNotEmpty() ||
                                it.phoneInvalidError.isNotEmpty() ||
                                it.firstNameInvalidError.isNotEmpty() ||
                                it.lastNameInvalidError.isNotEmpty())
            }
            if (index == -1) {
                index = list.indexOfFirst {
                    it.itemType == 3 &&
                            (it as BookingViewModel.TouristsData).let { touristsData ->
                                listOf(
                                    touristsData.adults,
                                    touristsData.childs
                                ).any { group -> group.any { item -> item.hasEmptyError } }
                            }
                }
                if (index != -1) {
                    binding.rvTouristsContainer.layoutManager?.scrollToPosition(index)
                }
            } else {
                binding.rvTouristsContainer.layoutManager?.scrollToPosition(index)
            }
            // Runs on every update, even with no error found, so the button label always shows the
            // latest finalPrice.
            handleAgreementCheckbox()
        }

        ScrollToErrorField()
    }

    /**
     * Applies a promo code result to the presenter's pay settings. When paySettingsData is null,
     * only the promocode field is stored; the list is still redrawn.
     */
    override fun onPromoCodeChange(
        promoCode: PromoCodeResponse,
        paymentVariants: List<PaymentVariants>,
        totalPrice: Int,
        milesBonus: Int,
        arrivalTax: Int,
        tax: Int?,
        services: List<BookingOrderData>,
        orderInfo: Order?
    ) {
        presenter.promocode = promoCode
        with(presenter.viewModel) {
            paySettingsData?.let { settingsData ->
                val paySTringData =
                    BookingPresenter.createPayParts(tax, services)
                // promoCode.value must be non-null here, or !! throws. The value is added to
                // totalPrice, so 5000 and 95000 format 100000 with a space and the ruble sign
                // appended.
                val tourCost = Utils.formatCostToPriceString(promoCode.value!! + totalPrice) + " \u20bd"
                val finalPrice = presenter.getFinalPrice(paymentVariants)
                // Excluded services are recomputed only when order info came with the result and
                // excludeServices is already set.
                if (orderInfo != null) {
                    excludeServices?.let { excludeServicesData ->
                        BookingPresenter.updateExcludeServcies(excludeServicesData, orderInfo)
                    }
                }
                // Replaces paySettingsData with a copy rather than mutating it. A null final price
                // becomes 0 for finalPriceInt, and the miles bonus replaces the value inside
                // talnoTro.
                paySettingsData = settingsData.copy(
                    amounts = settingsData.amounts.copy(
                        tourCost = tourCost
                    ),
                    paymentVariants = paymentVariants,
                    payParts = paySTringData,
                    promocode = promoCode,
                    finalPrice = Utils.formatCostToPriceString(finalPrice) + " \u20bd",
                    finalPriceInt = finalPrice ?: 0,
                    talnoTro = settingsData.talnoTro.copy(
                        value = milesBonus
                    )
                )
            }
        }
        // Routed through viewState, so Moxy delivers onUpdateAdapter to the attached view, which
        // redraws the list and refreshes the price on the button.
        presenter.viewState.onUpdateAdapter()
    }

    /**
     * Unlike showSnackBarNotification, this uses the shared helper anchored on the activity's
     * fragment container, then vibrates the device.
     */
    override fun showNotification() {
        val activity = requireActivity()
        val view = requireActivity().findViewById<View>(R.id.fl_fragment_container)
        val message = getString(R.string.booking_snack_bar_title)
        val subtitle = getString(R.string.booking_snack_bar_subtitle)
        showSnackBarNotification(
            context = activity,
            view = view,
            message = message,
            subtitle = subtitle
        )
        binding.root.context.vibrate()
    }

    /**
     * The analytics event is sent before the sheet opens; the sheet opens only when orderId is
     * non-null, which holds once onCreate has run.
     */
    fun onClickPromoCode() {
        presenter.metricaEventCommonClick.analyticsManager.sendEvent("USE_PROMOCOD_ON_PD")
        orderId?.let {
            PromoCodeBottomSheet.newInstance(it)
                .show(childFragmentManager, "PromoCodeBottomSheet")
        }
    }

    /**
     * Only the fragment's copy is changed here; presenter.orderId keeps the value it got in
     * onCreate.
     */
    override fun setOrderIdForLandTours(orderId: String) {
        this.orderId = orderId
    }

    /**
     * An error dialog with the given text; the single button only dismisses it and leaves the
     * screen usable.
     */
    override fun showErrorDialog(errorText: String) {
        val managerDialog = DialogManager(requireContext())
        managerDialog.openDialogWithTwoButtons(
            tittle = getString(R.string.error),
            titleMessage = errorText,
            positiveButtonParams = DialogButtonParams(
                getString(R.string.yes),
                onClick = { dialog, _ ->
                    dialog.dismiss()
                }
            )
        )
    }

    /**
     * A generic error: the dialog's button leaves the screen through onBackPressed. The root view
     * is hidden right away, so the broken booking content never shows behind the dialog.
     */
    override fun showErrorDialog() {
        val managerDialog = DialogManager(requireContext())

        managerDialog.openDialogWithTwoButtons(
            tittle = getString(R.string.error),
            titleMessage = getString(R.string.error_text_description),
            positiveButtonParams = DialogButtonParams(
                getString(R.string.yes),
                onClick = { _, _ ->
                    requireActivity().onBackPressed()
                }
            )
        )
        binding.root.isVisible = false
    }

    /**
     * An overlay loader shown over the content, which stays visible beneath it.
     */
    override fun onShowLoader() {
        binding.loaderBackground.isVisible = true
        binding.loader3.isVisible = true
    }

    override fun onHideLoader() {
        binding.loaderBackground.isVisible = false
        binding.loader3.isVisible = false
    }

    /**
     * The first-load state: a shimmer replaces the tourists content entirely until
     * onHideProgressDialog swaps them back.
     */
    override fun onShowProgressDialog() {
        binding.shimmerComtainer.isVisible = true
        binding.clTouristsData.isVisible = false
    }

    override fun onHideProgressDialog() {
        binding.shimmerComtainer.isVisible = false
        binding.clTouristsData.isVisible = true
    }

    /**
     * Logs a focus on a customer field; the price sent is null until paySettingsData exists.
     */
    fun onCustomerFieldFocus(fieldType: String) {
        presenter.metricaEventGuestScreen.sendEventGuest(
            "CLICK_FIELD_GUEST_SCREEN",
            presenter.hotelName,
            presenter.hotelId,
            presenter.viewModel.paySettingsData?.finalPriceInt,
            presenter.hotelEntryPointType,
            fieldType
        )
    }

    /**
     * Caches the customer in the background when at least one of phone or email is valid. The
     * phone keeps only digits and '+'. A valid phone with an empty email passes, and so does a
     * valid email with an invalid phone. Two invalid non-empty values fail, as does a
     * valid-looking nothing, and both empty fail.
     */
    fun onCustomerFieldUnfocus() {
        val viewModel = presenter.viewModel
        val phone = viewModel.registrationData.phone.replace("[^\\d+]".toRegex(), "")
        val email = viewModel.registrationData.email.trim()
        if ((email.isNotEmpty() || BookingPresenter.isValidRuPhone(phone)) &&
            (phone.isNotEmpty() || BookingPresenter.isValidEmail(email)) &&
            (BookingPresenter.isValidRuPhone(phone) || BookingPresenter.isValidEmail(email))
        ) {
            // Only the latest cache request survives: a running job is cancelled before a new one
            // starts in the presenter's scope.
            presenter.cacheCustomerJob?.cancel()
            presenter.cacheCustomerJob =
                presenter.presenterScope.launch {
                    presenter.cacheCustomer(phone, email)
                }
        }
    }

    /**
     * registrationData is replaced with a copy, not mutated; no redraw is triggered, so the
     * adapter is not notified by this change.
     */
    fun onLastNameChange(lastName: String) {
        with(presenter.viewModel) {
            val dt = registrationData
            registrationData = dt.copy(lastName = lastName)
        }
    }

    fun onFirstNameChange(firstName: String) {
        with(presenter.viewModel) {
            val dt = registrationData
            registrationData = dt.copy(firstName = firstName)
        }
    }

    /**
     * Walks the whole subtree. ViewGroups recurse into their children, EditTexts drop focus, and
     * any other view is left alone.
     */
    private fun View.clearFocusRecursive() {
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                getChildAt(i).clearFocusRecursive()
            }
        } else if (this is EditText) {
            clearFocus()
        }
    }

    private fun getAnalyticsModel(): GroupAnalyticsModel? {
        val bundle = arguments ?: return null
        // The class loader must be set before reading, or the Bundle cannot rebuild
        // GroupAnalyticsModel from its parcel.
        bundle.classLoader = GroupAnalyticsModel::class.java.classLoader
        // API 33 and later use the typed getParcelable, and older versions use the untyped one.
        // Either way the result is null when the key is absent, and the method returns null when
        // there are no arguments.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "KEY_EXTRA_ANALYTICS_MODEL",
                GroupAnalyticsModel::class.java
            )
        } else {
            bundle.getParcelable<GroupAnalyticsModel>("KEY_EXTRA_ANALYTICS_MODEL")
        }
    }
}
