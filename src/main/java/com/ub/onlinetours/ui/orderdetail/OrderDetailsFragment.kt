/*
 * Shows one booked order as a RecyclerView list with a bottom action button, and opens the sheets
 * and dialogs the list rows lead to. The Moxy presenter is built from a cached order details
 * component and drives the screen through OrderDetailsView callbacks: update fills the list,
 * setPayment picks the button state, setTitle fills the header, and the open and show methods
 * launch payment, hotel, cancellation and error screens. Taps on rows come back through adapter
 * callbacks and either open a bottom sheet or call the presenter with the order id. Fragment
 * results from the passport, review and cancellation flows arrive on parentFragmentManager and
 * trigger reloads or a snackbar.
 */
package com.ub.onlinetours.ui.orderdetail

import com.ub.onlinetours.ui.orderdetail.adapter.OrderDetailsAdapter
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import app.alerts2.OfferLink
import android.annotation.SuppressLint
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import app.tracking.AppUtils
import app.tracking.ViewUtils
import app.account.BaseFragment
import com.ub.onlinetours.utils.ArgumentDelegate
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentOrderDetailsBinding
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeChangeListener
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet
import com.ub.onlinetours.ui.orderdetail.dialogs.PassportDetailsBottomSheet
import com.ub.onlinetours.ui.orderdetail.dialogs.ServicesBottomSheet
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import com.ub.onlinetours.ui.orderdetail.model.PaymentVariantModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter
import com.ub.onlinetours.ui.payment.PaymentIntentFactory
import com.ub.onlinetours.ui.payment.fragments.PaymentWebViewFragment
import com.ub.onlinetours.ui.payment.fragments.create
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.views.TopEdgeSwipeRefreshLayout
import com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet
import app.di.component.OrderDetailsComponent
import mappers.toFlightDialogModel
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import formatting.FormatUtils
import app.hotels.ui.PictureViewerFactory
import com.ub.onlinetours.views.dialog.InfoDialog as InfoDialogFragment
import javax.inject.Provider
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.abs
import navigation.RichContentNavigator as LinkUtils
import moxy.ktx.moxyPresenter
import navigation.openAddReview
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerModel
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView
import com.ub.onlinetours.utils.prices.PricesModel
import com.ub.onlinetours.utils.replacements.ReplacementsType
import notifications.showNotification
import com.ub.onlinetours.views.imageviewer.ImageViewer

class OrderDetailsFragment : BaseFragment(), OrderDetailsView, PromoCodeChangeListener {
    /**
     * VISA_DOCUMENTS is matched against a document's key in openVisa, and
     * UPDATE_CANCEL_STATE_DETAILS is the result key this screen sends after a cancellation update.
     */
    companion object {
        const val TAG = "OrderDetailsFragment"
        private const val SCROLL_TO_POSITION = "scrollToPosition"
        private const val ORDER_ID = "order_id"
        const val VISA_DOCUMENTS = "visa_documents"
        private const val IS_ARCHIVE = "isArchive"
        const val UPDATE_CANCEL_STATE_DETAILS = "UPDATE_CANCEL_STATE_DETAILS"
        private const val HOTEL_ENTRY_POINT = "HOTEL_ENTRY_POINT"

        /** The screen's arguments, as the order details factory writes them. */
        fun newInstance(scrollToPosition: Int, orderId: String?, hotelEntryPoint: String?, isArchive: Boolean): OrderDetailsFragment =
            com.ub.onlinetours.ui.orderdetail.newInstance(scrollToPosition, orderId, hotelEntryPoint, isArchive)
    }

    /**
     * The delegate binds to the inflated view, so it can be read only between onViewCreated and
     * onDestroyView.
     */
    val binding: FragmentOrderDetailsBinding by viewBinding(FragmentOrderDetailsBinding::bind)
    val orderId: String by ArgumentDelegate { ORDER_ID }
    /**
     * Set to false after the first list update, so the scroll from arguments happens once per
     * fragment instance.
     */
    private var isScrollPositionOnceLaunch: Boolean = true

    /**
     * Stays uninitialised until the presenter delegate runs injectProvider, so nothing may read it
     * before the presenter is first accessed.
     */
    @Inject
    lateinit var provider: Provider<OrderDetailsPresenter>

    private var pictureViewer: ImageViewer? = null

    // Creates the order details component on first use and injects the presenter provider
    val presenter: OrderDetailsPresenter by moxyPresenter {
        // The component is cached in AppComponentRegistry.orderDetailsComponent, so later instances of this fragment and its sheets reuse
        // it instead of building a new one.
        if (AppComponentRegistry.orderDetailsComponent == null) {
            AppComponentRegistry.orderDetailsComponent = OrderDetailsComponent(AppComponentRegistry.appComponent)
        }
        // This cannot be null here because the branch above fills it when it is missing.
        val component = AppComponentRegistry.orderDetailsComponent!!
        // Injection has to come before provider.get(), or the lateinit property would throw on
        // access.
        OrderDetailsFragment_MembersInjector.injectProvider(this, component.presenterFactory)
        provider.get()
    }

    /**
     * Stays null until openNumberPhone stores the list, and getContact reads it.
     */
    var contacts: List<SettingsElementData>? = null

    /**
     * The adapter is created on first access in setupRecycler, and because two callbacks reference
     * the presenter, creating it also creates the presenter. An image tap opens the viewer at the
     * ViewPager2's current page, or at 0 for any other view, and ignores later page changes.
     */
    val orderDetailsAdapter: OrderDetailsAdapter by lazy {
        OrderDetailsAdapter(
            onItemTravellersClick = ::onItemTravellerClickListener,
            onItemHotelClick = ::onItemHotelClick,
            onItemDocumentClick = ::onItemDocumentClickListener,
            onAllDocumentClick = ::openDocumentsDialog,
            onItemServicesClick = { services, _ -> openServicesDialog(services.itemPosition, services.isCancellation) },
            onItemFlightClick = { it.flight?.let(::openFlightDialog) },
            onClickAlertButton = { button -> button.action?.let(::onClickAlertButton) },
            onClickAlertText = { (it as? ReplacementsModel)?.let(::onClickAlertText) },
            onSwitchMilesChecked = ::onSwitchMilesChecked,
            onClickPromoCode = ::openPromoCodeDialog,
            onClickDeletePromoCode = ::onClickDeletePromoCode,
            onClickImageItem = { _, images, view ->
                onClickImageItem(images, (view as? androidx.viewpager2.widget.ViewPager2)?.currentItem ?: 0) {}
            },
            onClickCancellation = presenter::onClickCancellationHeader,
            onClickCancellationServices = presenter::onClickCancellationServices
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_details, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives on the fragment and outlives the view, so it is detached from the old
        // RecyclerView before the view goes and can be attached to the next one.
        binding.recycler.adapter = null
        // The receiver is also unregistered in onStop, and the cancel service state is cleared
        // before super tears down the view.
        presenter.unregisterReceiver()
        presenter.clearCancelService()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result listeners are registered before the presenter is given the order, so results
        // sent while data loads are still received.
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyWindowInsets(binding.root)
        binding.back.setOnClickListener { forwardBack() }
        binding.swipeHideView.setViewToAnimate(binding.swipeHideView)
        setupRecycler()
        setupRefresh()
        updatePassportData()
        setAddReviewCompletedResult()
        setUpdateCancelStateResult()
        // If there are no arguments or the key is absent, this reads as false.
        val isArchive = arguments?.getBoolean(IS_ARCHIVE) == true
        val entryPoint = arguments?.getString(HOTEL_ENTRY_POINT)
        // The presenter gets the order id, archive flag and entry point before it is asked to
        // fetch contacts and build the UI data.
        presenter.setOrderId(orderId, isArchive, entryPoint)
        presenter.fetchHelpContactList()
        presenter.setOrderDetailsUiData()
    }

    private fun forwardBack() {
        parentFragmentManager.popBackStack()
    }

    private fun setupRecycler() {
        binding.recycler.adapter = orderDetailsAdapter
        binding.recycler.itemAnimator = null
    }

    private fun setupRefresh() {
        val refreshLayout = binding.refresh
        refreshLayout.setOnRefreshListener {
            onRefreshLayout(refreshLayout)
        }
    }

    override fun isVisibleButton(isVisible: Boolean) {
        // Clickability is set together with visibility, so a hidden button cannot take taps.
        binding.paymentButton.isVisible = isVisible
        binding.paymentButton.isClickable = isVisible
    }

    override fun setPayment(
        it: PricesModel?,
        paymentVariant: List<Any?>,
        paymentAmount: Int,
        hotelName: String,
        orderPaymentId: Int,
        paymentType: Int,
        analyticsModel: GroupAnalyticsModel
    ) {
        // This stays null, so any review button set up from here passes a null action time to
        // openReviews.
        val actionTime: Int? = null
        // The cast is unchecked, so the presenter must pass only PaymentVariantModel items; a
        // wrong element would fail only when it is read.
        @Suppress("UNCHECKED_CAST")
        val paymentVariant = paymentVariant as List<PaymentVariantModel>
        if (it != null) {
            visibilityButtonByScroll(it.managerChangesExist)
            setupButton(
                it,
                paymentVariant,
                paymentAmount,
                hotelName,
                orderPaymentId,
                paymentType,
                analyticsModel,
                actionTime
            )
        } else {
            // Only the payment button is hidden here; buttonBlock keeps whatever visibility it had
            // before.
            binding.paymentButton.isVisible = false
        }
    }

    private fun visibilityButtonByScroll(isNewPayment: Boolean) {
        // Existing listeners are cleared first, so repeated setPayment calls leave exactly one
        // ScrollListener attached.
        binding.recycler.clearOnScrollListeners()
        val scrollListener = ScrollListener(isNewPayment, this)
        binding.recycler.addOnScrollListener(scrollListener)
    }

    override fun showShimmer() {
        binding.recycler.showShimmer()
    }

    override fun hideShimmer() {
        binding.recycler.hideShimmerAdapter()
    }

    override fun showViewAcceptChanges() {
        binding.acceptChanges.isVisible = true
    }

    override fun hideViewAcceptChanges() {
        binding.swipeHideView.animateOut(true)
    }

    override fun update(orderDetailsUiModel: List<Any?>) {
        // Null entries are dropped before the adapter sees them, and the one-time scroll runs
        // after each update.
        orderDetailsAdapter.update(orderDetailsUiModel.filterNotNull())
        setupScrollPositionToTravellers()
    }

    override fun setTitle(textTitle: String, status: String?) {
        // The title goes through a format string resource with the given text, and the subtitle is
        // collapsed when there is no status.
        binding.title.text = getString(R.string.find_hotel_name, textTitle)
        if (status == null) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = status
        }
    }

    fun onClickImageItem(images: List<String>, position: Int, onPositionChanged: (Int) -> Unit): Unit {
        val viewerBuilder = PictureViewerFactory.create(
            binding.root.context,
            images,
            position,
            { index -> onPositionChanged(index) }
        )
        // The viewer is kept so onStop can dismiss its dialog.
        pictureViewer = viewerBuilder
    }

    fun openFlightDialog(it: FlightModel): Unit {
        FlightDetailsBottomSheet
            .newInstance(
                FlightDetailsDialogModel(
                    getString(R.string.flight_details),
                    null,
                    toFlightDialogModel(it, false),
                    null
                )
            )
            .show(parentFragmentManager, "FlightDetailsBottomSheet")
    }

    fun onClickAlertButton(it: OfferLink): Unit {
        when (it) {
            // Only the ACCEPT link acts, by accepting manager changes for this order; every other
            // link is ignored.
            OfferLink.ACCEPT -> presenter.acceptChanges(orderId)
            else -> {}
        }
    }

    fun onClickDeletePromoCode(promoCode: String): Unit = presenter.updateDeletePromoCode(promoCode, orderId)

    fun onItemHotelClick(listId: String, hotelName: String): Unit = presenter.loadSearch(listId, hotelName)

    fun onClickAlertText(replacementModel: ReplacementsModel): Unit {
        when (replacementModel.type) {
            // A link opens only when it has a non-empty url, a phone replacement dials the help
            // contact, and a null type does nothing.
            ReplacementsType.LINK -> {
                val url = replacementModel.url
                if (!url.isNullOrEmpty()) {
                    LinkUtils.openUrl(this, url)
                }
            }

            ReplacementsType.PHONE -> getContact()
            null -> {}
        }
    }

    fun openUrlInBrowser(url: String) = LinkUtils.openUrl(this, url)

    private fun getContact() {
        // If contacts have not arrived yet or hold no entry with key "phone", an empty string is
        // dialled.
        val num = contacts?.firstOrNull { it.key == "phone" }?.value ?: ""
        AppUtils.dialPhone(requireContext(), num)
    }

    fun onItemTravellerClickListener(it: OrderDetailsTravellerModel): Unit {
        it.let { traveller ->
            val name = traveller.lastName + " " + traveller.firstName + " " + traveller.middleName
            val dialog = PassportDetailsBottomSheet()
            dialog.arguments = bundleOf(
                ORDER_ID to orderId,
                "travellerId" to "${traveller.travellerId}",
                "passportName" to name,
                "birthDate" to traveller.birthDate,
                "TYPE" to traveller.documentType,
                "passportNumber" to traveller.passportNumber,
                "passportExpiryDate" to traveller.passportExpiryDate,
                "passportIssueDate" to traveller.passportIssueDate
            )
            // The sheet is shown on parentFragmentManager, the same manager updatePassportData
            // listens on for "UPDATE_PASSPORT_DATA".
            dialog.show(parentFragmentManager, "PassportDetailsBottomSheet")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSwitchMilesChecked(id: Int): Unit {
        presenter.updatePriceData(id, orderId)
        // The whole list is redrawn right after the presenter call, without waiting for any result
        // from it.
        orderDetailsAdapter.notifyDataSetChanged()
    }

    fun onItemDocumentClickListener(document: OrderDetailsDocumentsModel): Unit =
        when (document.type) {
            "redirect_link" -> {
                LinkUtils.openUrl(this, document.url)
            }

            "download_link" -> {
                presenter.downloadDocuments(
                    document.url,
                    document.title,
                    document.updatedAt
                )
            }

            "document_stub" -> {
                openVisa(document)
            }

            else -> {}
        }

    private fun setupScrollPositionToTravellers() {
        if (isScrollPositionOnceLaunch) {
            // getInt returns 0 when the key is missing, so with arguments present but no position
            // the list scrolls to 0. The post delays the scroll until after the new items are laid
            // out.
            arguments?.getInt(SCROLL_TO_POSITION)?.let { scrollToPosition ->
                binding.recycler.post {
                    binding.recycler.scrollToPosition(scrollToPosition)
                }
            }
            isScrollPositionOnceLaunch = false
        }
    }

    private fun onRefreshLayout(topSwipeRefreshLayout: TopEdgeSwipeRefreshLayout) {
        presenter.loadOrderDetailsData(orderId)
        // The spinner is stopped right away, not when the reload finishes.
        topSwipeRefreshLayout.isRefreshing = false
    }

    private fun updatePassportData() {
        // The listener uses parentFragmentManager, so a result set there with this key reloads the
        // passport data for the current order.
        setFragmentResultListener("UPDATE_PASSPORT_DATA") { _, _ ->
            presenter.updatePassportData(orderId)
        }
    }

    override fun onPromoCodeChange(
        promoCode: PromoCodeResponse,
        paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        paymentAmount: Int,
        orderPaymentId: Int,
        paymentType: Int,
        actionTime: Int?,
        services: List<TourOverviewResponse.Service>,
        order: Order?
    ) {
        // Only the promo code, payment id, payment type and amount are passed on to the presenter.
        presenter.applyPromoCode(promoCode, orderPaymentId, paymentType, paymentAmount)
    }

    override fun onStop() {
        // The viewer's dialog is dismissed and the reference dropped, so the next image tap builds
        // a new viewer.
        pictureViewer?.let { it.dialog.alertDialog.dismiss() }
        pictureViewer = null
        presenter.unregisterReceiver()
        super.onStop()
    }

    override fun openCloudPayment(
        isRecurrent: Boolean,
        paymentAmount: Int,
        hotelName: String,
        orderPaymentId: Int,
        analyticsModel: GroupAnalyticsModel,
        groupToken: String?
    ) {
        val context = requireContext()
        // The email comes from the "PREF_EMAIL" preference and is null if it was never stored.
        val email = presenter.getPreferenceService().getPreferences()
            .getString("PREF_EMAIL", null)
        startActivity(
            PaymentIntentFactory.createIntent(
                context,
                "",
                isRecurrent,
                false,
                false,
                "full",
                email,
                null,
                null,
                orderId,
                null,
                true,
                paymentAmount,
                hotelName,
                orderPaymentId,
                "from_orders",
                analyticsModel,
                groupToken
            )
        )
    }

    override fun openHotelScreen(hotelId: String, hotelName: String) {
        // Search filters are cleared before the hotel screen opens. toInt throws
        // NumberFormatException if the hotel id is not numeric.
        presenter.getFilterService().clearFilters()
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.id.container,
            HotelOverviewFragment.newInstance(
                hotelId.toInt(),
                "from_orders",
                hotelName
            ),
            "HotelOverviewFragment"
        )
    }

    override fun openNumberPhone(numbers: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val contacts = numbers as List<SettingsElementData>
        // The list is stored so getContact can dial from it later.
        this.contacts = contacts
        // Registering again for "Action_InfoDialog" replaces the earlier listener for that key, so
        // only the latest contact list is used.
        setFragmentResultListener("Action_InfoDialog") { requestKey, bundleResult ->
            openNumberPhone(contacts, requestKey, bundleResult)
        }
    }

    override fun openPaymentWebView(
        url: String,
        hotelName: String,
        arrivalDate: Int,
        hotelId: Int,
        hotelEntryPointType: String,
        isFromUpsell: Int,
        analyticsModel: GroupAnalyticsModel,
        groupToken: String?
    ) {
        // The payment page replaces the content of rootContainer, and the back stack entry lets
        // back return to this order.
        parentFragmentManager.commit {
            replace(
                R.id.rootContainer,
                PaymentWebViewFragment.create(
                    isFromUpsell,
                    TAG,
                    url,
                    hotelName,
                    arrivalDate,
                    hotelId,
                    hotelEntryPointType,
                    analyticsModel,
                    groupToken
                )
            )
            addToBackStack(null)
        }
    }

    override fun showCancellationDialog(hotelName: String?, hotelId: Int?, hotelEntryPointType: String?, tourPrice: Int?) {
        val dialog = CancellationBookingBottomSheet()
        // hotelId and tourPrice may be null, and they go into the bundle as null values.
        dialog.arguments = bundleOf(
            "ORDER_ID" to orderId,
            "HOTEL_NAME" to hotelName,
            "HOTEL_ID" to hotelId,
            "TOUR_PRICE" to tourPrice,
            HOTEL_ENTRY_POINT to hotelEntryPointType
        )
        dialog.show(parentFragmentManager, "DialogCancellationConditionsBinding")
    }

    override fun showErrorDialog() {
        // Retry reloads the order, and the cancel button only closes the dialog.
        AppAlertDialog(requireContext(), 0).show(
            getString(R.string.error_title),
            getString(R.string.error_message),
            DialogButtonParams(getString(R.string.repeat)) { presenter.loadOrderDetailsData(orderId) },
            DialogButtonParams(getString(R.string.cancel)) { }
        )
    }

    override fun showErrorPromoCodeDialog(errorText: String) {
        AppAlertDialog(requireContext(), 0).show(
            getString(R.string.action_promo_code_error_title),
            errorText,
            DialogButtonParams(getString(R.string.action_promo_code_error_button)) { }
        )
    }

    private fun setupButton(
        it: PricesModel,
        typePayment: List<PaymentVariantModel>,
        paymentAmount: Int,
        currency: String,
        orderPaymentId: Int,
        paymentType: Int,
        analyticsModel: GroupAnalyticsModel,
        actionTime: Int?
    ) {
        // Decision order matters: pending price changes win over unfilled passports, and with no
        // payment variants only the review state can show. Example: leftToPay 1200, total 1200
        // gives full payment; leftToPay 500, total 1200 gives partial payment; nothing to
        // pay hides the block.
        when {
            typePayment.isNotEmpty() -> {
                when {
                    // When variants exist, these flags decide before any amount is looked at:
                    // managerChangesExist turns the button into an accept-changes action for this
                    // order, and passportDetailsExist hides the block.
                    it.managerChangesExist -> {
                        binding.buttonBlock.isVisible = true
                        binding.paymentButton.setText(R.string.orders_details_button_change_price)
                        binding.paymentButton.setOnClickListener { presenter.acceptChanges(orderId) }
                    }

                    it.passportDetailsExist -> {
                        binding.buttonBlock.isVisible = false
                    }

                    else -> {
                        when {
                            it.leftToPay <= 0 -> {
                                binding.buttonBlock.isVisible = false
                            }

                            (it.leftToPay == it.total) -> {
                                setStatePayment(
                                    it,
                                    paymentAmount,
                                    currency,
                                    orderPaymentId,
                                    paymentType,
                                    analyticsModel
                                )
                            }

                            it.leftToPay > 0 && (it.leftToPay < it.total) -> {
                                setStatePartialPayment(
                                    it,
                                    paymentAmount,
                                    currency,
                                    orderPaymentId,
                                    paymentType,
                                    analyticsModel
                                )
                            }

                            // This branch is reached only when leftToPay is greater than total,
                            // for example leftToPay 1500 with total 1200, because the three
                            // branches above cover every leftToPay at or below total.
                            it.availableForReview -> {
                                setStateAvailableReview(it, paymentAmount, currency, actionTime)
                            }

                            else -> {
                                binding.buttonBlock.isVisible = false
                            }
                        }
                    }
                }
            }

            // With no payment variants, the review button can still show when the order allows a
            // review.
            it.availableForReview -> {
                setStateAvailableReview(it, paymentAmount, currency, actionTime)
            }

            else -> {
                binding.buttonBlock.isVisible = false
            }
        }
    }

    fun openDocumentsDialog() {
        val dialog = DocumentsBottomSheet()
        // The sheet gets an empty arguments bundle, with no order id.
        dialog.arguments = bundleOf()
        dialog.show(parentFragmentManager, "DocumentsBottomSheet")
    }

    fun openPromoCodeDialog() {
        presenter.sendEventClickApplyOnPromo()
        val dialog = PromoCodeBottomSheet()
        // Unlike the other sheets, this one is shown on childFragmentManager, so this fragment is
        // its parent fragment.
        dialog.arguments = bundleOf(ORDER_ID to orderId)
        dialog.show(childFragmentManager, "PromoCodeBottomSheet")
    }

    /**
     * addServiceAmount receives the services row's itemPosition and reaches the services sheet
     * under "ITEM_POSITION". When the row is flagged as cancellation, the conditions sheet opens
     * instead.
     */
    fun openServicesDialog(addServiceAmount: Int, isShowCancellationConditions: Boolean) {
        if (isShowCancellationConditions) {
            CancellationConditionsBottomSheet().show(
                parentFragmentManager, "DialogCancellationConditionsBinding"
            )
        } else {
            val dialog = ServicesBottomSheet()
            dialog.arguments = bundleOf("ITEM_POSITION" to addServiceAmount)
            dialog.show(parentFragmentManager, "ServicesBottomSheet")
        }
    }

    private fun openReviews(isScheduleMeetingClose: Int, hotelName: String, actionTime: Int?) {
        // The entry point is read from arguments again and may be null when none was given.
        val hotelEntryPoint = arguments?.getString(HOTEL_ENTRY_POINT)
        openAddReview(
            this,
            isScheduleMeetingClose,
            hotelName,
            hotelEntryPoint,
            actionTime
        )
    }

    private fun setStatePayment(
        visaMappings: PricesModel,
        paymentAmount: Int,
        currency: String,
        orderPaymentId: Int,
        paymentType: Int,
        analyticsModel: GroupAnalyticsModel
    ) {
        binding.buttonBlock.isVisible = true
        // The grouping separator is a space, so a leftToPay of 1234567 is shown as "1 234 567"
        // inside the button text.
        val symbols = FormatUtils.decimalFormatSymbols(' ', '.')
        binding.paymentButton.setText(
            getString(
                R.string.find_hotel_button_order,
                DecimalFormat("###,###", symbols).format(abs(visaMappings.leftToPay))
            )
        )
        // A tap asks the presenter to load payment with the values captured when this state was
        // set, not the values at tap time.
        binding.paymentButton.setOnClickListener {
            presenter.loadPayment(
                orderId,
                paymentAmount,
                currency,
                orderPaymentId,
                paymentType,
                analyticsModel
            )
        }
    }

    private fun setStatePartialPayment(
        visaMappings: PricesModel,
        paymentAmount: Int,
        currency: String,
        orderPaymentId: Int,
        paymentType: Int,
        analyticsModel: GroupAnalyticsModel
    ) {
        // This is the same as setStatePayment except that the text uses the partial-payment string
        // resource.
        binding.buttonBlock.isVisible = true
        val symbols = FormatUtils.decimalFormatSymbols(' ', '.')
        binding.paymentButton.setText(
            getString(
                R.string.find_hotel_button_part_order,
                DecimalFormat("###,###", symbols).format(abs(visaMappings.leftToPay))
            )
        )
        binding.paymentButton.setOnClickListener {
            presenter.loadPayment(
                orderId,
                paymentAmount,
                currency,
                orderPaymentId,
                paymentType,
                analyticsModel
            )
        }
    }

    private fun openVisa(document: OrderDetailsDocumentsModel) {
        // The dialog opens only for the visa documents key and only when an info modal is present;
        // any other stub does nothing.
        if (document.key == VISA_DOCUMENTS && document.infoModal != null) {
            InfoDialogFragment.newInstance(
                document.infoModal.title,
                document.infoModal.text,
                setupStateVisa(document)
            ).show(parentFragmentManager, "InfoDialog")
        }
    }

    private fun setupStateVisa(visa: OrderDetailsDocumentsModel) =
        when (visa.stateKey) {
            OrderDetailsVisaDocument.DOCS_WAITING -> 1
            OrderDetailsVisaDocument.VISA_FAILED -> 2
            OrderDetailsVisaDocument.VISA_PART_FAILED -> 3
            else -> -1
        } in setOf(1, 2, 3)

    private fun openNumberPhone(
        contacts: List<SettingsElementData>,
        e: String,
        item: Bundle
    ) {
        // Dials the first contact with key "phone" from the list passed in, or an empty string if
        // there is none.
        val num = contacts.firstOrNull { it.key == "phone" }?.value ?: ""
        AppUtils.dialPhone(requireContext(), num)
    }

    private fun setAddReviewCompletedResult() {
        // When the review flow reports completion, a snackbar is shown on this screen's root view.
        setFragmentResultListener("ON_ADD_REVIEW_COMPLETE") { _, _ ->
            showNotification(
                requireActivity(),
                binding.root,
                getString(R.string.hotel_snackbar_title),
                null,
                getString(R.string.hotel_snackbar_btn),
                R.color.snackbar_background
            ) {}
        }
    }

    private fun setStateAvailableReview(
        paymentMappersModel: PricesModel,
        isScheduleMeetingClose: Int,
        hotelName: String,
        actionTime: Int?
    ) {
        binding.buttonBlock.isVisible = true
        binding.paymentButton.setText(R.string.find_reviews_button_action)
        // The check is >= 0, so a reward of 0 still shows the label, using the plural form for
        // zero.
        if (paymentMappersModel.hotelReviewRewardAmount >= 0) {
            binding.givingMiles.isVisible = true
            // Strings come from the application context held by AppComponentRegistry, not from this fragment.
            binding.givingMiles.text = AppComponentRegistry.appComponent.context.resources.getQuantityString(
                R.plurals.order_details_button_bonus_miles,
                paymentMappersModel.hotelReviewRewardAmount,
                paymentMappersModel.hotelReviewRewardAmount
            )
        }
        binding.paymentButton.setOnClickListener {
            // The click opens the add-review flow with the values captured when this state was
            // set.
            openReviews(isScheduleMeetingClose, hotelName, actionTime)
        }
    }

    private fun setUpdateCancelStateResult() {
        // After the reload, an empty UPDATE_CANCEL_STATE_DETAILS result is sent on
        // parentFragmentManager for any listener registered there.
        setFragmentResultListener("UPDATE_CANCEL_STATE") { _, _ ->
            presenter.loadOrderDetailsData(orderId)
            parentFragmentManager.setFragmentResult(
                UPDATE_CANCEL_STATE_DETAILS, bundleOf()
            )
        }
    }
}
