/*
 * Shows a full-height bottom sheet where the user subscribes to price changes for a hotel, using
 * the current search parameters and an email address. A Moxy-managed presenter, taken from an
 * injected Provider and initialised with the hotel arguments, drives the sheet through the
 * SubscribeToPriceDialogView callbacks. The sheet fills its fields from the search state that the
 * presenter's feature holds. Tapping a field opens a picker for departure, dates, nights or
 * tourists, and any "OnChangeListener" fragment result makes the sheet re-read that state.
 * Injection in onAttach must happen before the presenter delegate first calls provider.get().
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

import app.di.component.AppComponentRegistry
import by.kirich1409.viewbindingdelegate.viewBinding
import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.fragments.DepartureSearchBottomSheetFragment as DepartureSearchFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment
import com.ub.onlinetours.ui.searchparams.fragments.TourPeriodFragmentFactory
import com.ub.onlinetours.ui.searchparams.fragments.TouristsFragmentFactory
import com.ub.onlinetours.databinding.DialogSubscribeToPriceBinding
import javax.inject.Provider
import app.ui.dialog.CommonDialogFragment
import app.listeners.TravelFormatter.formatCalendarRange
import app.listeners.TravelFormatter.formatCountRange
import app.listeners.TravelFormatter.formatTouristsSummary
import formatters.toCalendar
import javax.inject.Inject
import listeners.TextChangedWatcher
import moxy.ktx.MoxyKtxDelegate
import notifications.showNotification
import app.permissions.PermissionManager
import com.ub.onlinetours.databinding.ViewToolbarDialogBinding
import com.ub.onlinetours.views.inputs.InputText
import androidx.fragment.app.setFragmentResultListener

class SubscribeToPriceDialog : BaseBottomSheetFragment(), SubscribeToPriceDialogView {

    /**
     * Set by hand in onAttach. Reading it before then throws, because it is lateinit.
     */
    @Inject lateinit var provider: Provider<SubscribeToPriceDialogPresenter>

    private val binding by viewBinding(DialogSubscribeToPriceBinding::bind)
    private val hotelName get() = arguments?.getString(HOTEL_NAME)
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there is no arguments
     * bundle at all.
     */
    private val hotelId: Int? get() = arguments?.getInt(HOTEL_ID)
    private val hotelEntryPointType get() = arguments?.getString(HOTEL_ENTRY_POINT_TYPE)
    /**
     * Defaults to "include" when absent. It selects which fields are visible and which search type
     * the date picker uses.
     */
    private val ticketType get() = arguments?.getString(TICKET_TYPE) ?: "include"

    /**
     * The factory lambda builds a presenter from the provider and passes it the hotel arguments
     * whenever Moxy needs a new instance under this tag.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        SubscribeToPriceDialogPresenter::class.java.name + ".presenter"
    ) {
        val subscribePresenter = provider.get()
        subscribePresenter.init(hotelId, hotelName, hotelEntryPointType, ticketType)
        subscribePresenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the app component is missing, then injects the provider so the presenter
        // delegate can use it.
        val component = AppComponentRegistry.appComponent
            ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized")
        SubscribeToPriceDialog_MembersInjector.injectProvider(this, component.subscribeToPriceDialogPresenterProvider)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps cannot close the sheet, so it closes only through
        // dismiss().
        isCancelable = false
        // Opens the sheet expanded over the full screen height
        dialog.setOnShowListener(DialogShowListener(dialog, this, 11))
        return dialog
    }

    /**
     * Reached through the companion's onDialogShow. If the Material sheet container exists, the
     * sheet is stretched to full height, opened expanded and set to skip the collapsed state while
     * staying hideable.
     */
    private fun onDialogShow(dialog: Dialog) {
        val bottomSheet =
            dialog.findViewById<ViewGroup?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            setupFullHeight(sheet)
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_subscribe_to_price, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title.text = getString(R.string.wishlist_subscribe_to_price)
        binding.toolbar.description.text = hotelName
        // The subtitle shows only for a non-empty hotel name, so a null or "" name hides it.
        if (hotelName.isNullOrEmpty().not()) binding.toolbar.description.isVisible = true
        else binding.toolbar.description.isVisible = false

        binding.toolbar.close.setOnClickListener { dismiss() }
        setupHandler(binding.toolbar.root)
        initInput()
        setEmailInputListener()
        setSubscribeButton()
        onChangeListener()
        hideKeyboard()
    }

    override fun onDestroyView() {
        // Asks the presenter to reset the search before the view is torn down.
        presenter.resetSearch()
        super.onDestroyView()
    }

    /**
     * These are required by the view interface and are empty because this sheet shows no progress
     * dialog or favourites counter.
     */
    override fun onHideProgressDialog() {}
    override fun onShowProgressDialog() {}
    override fun updateFavoritesCounter(countActiveState: Int) {}

    /**
     * A null email is shown as empty text. Because setText fires the email watcher, this also
     * pushes the value to the presenter.
     */
    override fun setContacts(phone: String?, email: String?) {
        binding.email.setText(email ?: "")
        binding.email.input?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Shows the message in the activity's toast holder and then closes the sheet, so an error
     * notification ends the flow.
     */
    override fun setErrorNotification(title: String, description: String) {
        showNotification(requireActivity(), requireActivity().findViewById(R.id.toastHolderLayout), title, description, null, R.color.snackbar_action)
        dismiss()
    }

    override fun setInputError(phoneError: String, emailError: String) {
        binding.email.setError(emailError)
    }

    override fun setStateButton(enabled: Boolean) {
        binding.subscribeButton.setLoader(enabled)
    }

    override fun setStateLoader(isEnabled: Boolean) {
        binding.loader.root.isVisible = isEnabled
    }

    /**
     * Opens a modal dialog on the parent fragment manager and leaves the sheet open, unlike
     * setErrorNotification.
     */
    override fun showErrorNotFoundDialog(title: String, description: String) {
        val ok = getString(R.string.ok)
        CommonDialogFragment.newInstance(title = title, message = description, cancelText = ok)
            .show(parentFragmentManager, "CommonDialog")
    }

    override fun showNetworkErrorDialog() {
        val title = getString(R.string.network_alert_title)
        val description = getString(R.string.network_alert_message)
        val ok = getString(R.string.ok)
        CommonDialogFragment.newInstance(title = title, message = description, cancelText = ok)
            .show(parentFragmentManager, "CommonDialog")
    }

    /**
     * Uses the same notification path as errors, and the sheet closes after the notification.
     */
    override fun success(title: String, description: String) {
        showNotification(requireActivity(), requireActivity().findViewById(R.id.toastHolderLayout), title, description, null, R.color.snackbar_action)
        dismiss()
    }

    private fun hideKeyboard(){
        // Tapping empty space in the container hides the keyboard, using the tapped view's window
        // token.
        binding.container.setOnClickListener {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Clears focus first so the field gives up the keyboard, then hides it. If the input view is
     * absent, it uses the root view's window token.
     */
    private fun hideKeyboardAndClearFocus() {
        val editText = binding.email.input

        editText?.clearFocus()

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = editText?.windowToken ?: binding.root.windowToken
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun initInput() {
        // Visibility is set before the fields are filled. tourDate and livingDate both open the
        // same date picker.
        setVisibleInput()
        setSearchParameters()

        binding.departure.setOnClickListener { showDepartureBottomSheet() }
        binding.tourDate.setOnClickListener { showTourDateBottomSheet() }
        binding.livingDate.setOnClickListener { showTourDateBottomSheet() }
        binding.duration.setOnClickListener { showTourPeriodBottomSheet() }
        binding.touristsCount.setOnClickListener { showTouristsBottomSheet() }
    }

    private fun showDepartureBottomSheet() {
        // After the two clear-and-fill steps, the manager's list holds only coarse location.
        val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionRequest = PermissionManager(activity)
        permissionRequest.permissions.apply {
            clear()
            addAll(emptyList())
        }
        permissionRequest.permissions.apply {
            clear()
            addAll(locationPermissions.asList())
        }
        // The callback ignores its argument, so the departure picker opens whenever the manager
        // invokes the callback.
        permissionRequest.request { _ ->
            val departureFragment = DepartureSearchFragment()
            departureFragment.arguments = Bundle().apply { putBoolean("isEdit", true) }
            departureFragment.show(parentFragmentManager, "DepartureSearchFragment")
        }
    }

    private fun showTourDateBottomSheet() {
        // An "include" ticket type searches tours, and any other value searches hotels.
        TourDateBottomSheetFragment.newInstance(true,
            if (ticketType == "include") TypeSearch.TOUR else TypeSearch.HOTEL
        ).show(parentFragmentManager, "TourDateBottomSheetFragment")
    }

    private fun showTourPeriodBottomSheet() {
        // Drops focus from the email field and closes the keyboard before the nights picker opens.
        hideKeyboardAndClearFocus()
        TourPeriodFragmentFactory.newInstance(true).show(parentFragmentManager, "TourPeriodBottomSheetFragment")

    }

    private fun showTouristsBottomSheet() {
        TouristsFragmentFactory.newInstance(true).show(parentFragmentManager, "TouristsBottomSheetFragment")
    }

    private fun setSearchParameters() {
        // Runs once at setup and again after each "OnChangeListener" result. Null formatter output
        // is shown as empty text.
        val searchParameters = presenter.getAppFeature().getCurrentState()

        // One formatted start-to-end range fills both tourDate and livingDate.
        val timeRange = formatCalendarRange(
            searchParameters.startFromTime.toCalendar(),
            searchParameters.startToTime.toCalendar()
        )
        val tourPeriod = formatCountRange(searchParameters.durationFrom, searchParameters.durationTo)
        val tourists = formatTouristsSummary(searchParameters.tourists, false)

        binding.apply {
            departure.setText(searchParameters.selectedDepartureName)
            tourDate.setText(timeRange ?: "")
            duration.setText(tourPeriod ?: "")
            livingDate.setText(timeRange ?: "")
            touristsCount.setText(tourists ?: "")
        }
    }

    private fun setVisibleInput() {
        // This only turns fields on, and any other value keeps the layout defaults. For example,
        // "exclude" shows livingDate and leaves departure untouched.
        when (ticketType) {
            "include" -> {
                binding.departure.isVisible = true
                binding.typeInclude.isVisible = true
            }
            "exclude" -> {
                binding.livingDate.isVisible = true
            }
        }
    }

    private fun setEmailInputListener() {
        // Each edit sends the text to the presenter and clears any shown error, so an error stays
        // only until the next change.
        binding.email.input?.addTextChangedListener(TextChangedWatcher { text ->
            presenter.setEmail(text)
            binding.email.clearError()
        })
    }

    private fun setSubscribeButton() {
        binding.subscribeButton.setOnClickListener {
            // The presenter does the subscription work and reports back through the view
            // callbacks, such as success or setInputError.
            presenter.subscribe()
        }
    }

    /**
     * Listens on the parent fragment manager, where the pickers are also shown. The result bundle
     * is ignored, and the state is simply read again.
     */
    private fun onChangeListener() = setFragmentResultListener("OnChangeListener") { _, _ ->
            setSearchParameters()
    }

    /**
     * MATCH_PARENT lets the expanded sheet fill the screen. The params are assigned back so the
     * view applies the new height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Short aliases for binding views, so the code above uses its own names for them.
     */
    private val DialogSubscribeToPriceBinding.toolbar: ViewToolbarDialogBinding get() = toolbarDialog
    private val DialogSubscribeToPriceBinding.email get() = emailField
    private val DialogSubscribeToPriceBinding.loader get() = shimmer
    private val DialogSubscribeToPriceBinding.container get() = viewTrackPrices
    private val DialogSubscribeToPriceBinding.tourDate get() = departureDate
    private val DialogSubscribeToPriceBinding.duration get() = countNights
    private val DialogSubscribeToPriceBinding.touristsCount get() = touristCount
    private fun InputText.clearError() = resetHelperAndState()

    companion object {
        private const val HOTEL_NAME = "HOTEL_NAME"
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        private const val TICKET_TYPE = "TICKET_TYPE"
        const val DISMISS_SUBSCRIBE_INFO = "DISMISS_SUBSCRIBE_INFO"
        const val TAG = "TrackPricesBottomSheet"

        // Static entry point that passes a shown dialog to the private onDialogShow on the given
        // fragment.
        @JvmStatic
        fun onDialogShow(dialog: Dialog, fragment: SubscribeToPriceDialog, di: DialogInterface) =
            fragment.onDialogShow(dialog)
    }

}
