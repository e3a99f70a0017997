/*
 * A full-height, non-cancelable bottom sheet that collects one tourist's passport fields for an
 * order, with a Moxy presenter holding the field logic. Arguments are read lazily: order id, start
 * date, the parcelled tourist data, the tourist index and the tourist count. onViewCreated builds
 * the row adapter and collects presenter state while resumed. It then either seeds the presenter
 * with the existing tourist or fetches the fields. Pickers and selectors open on
 * parentFragmentManager, and their results come back through fragment-result keys carrying
 * "arg_current_tag", which dateConsumers routes to the matching row. Verification ends in an
 * ON_VERIFY_TOURIST result for the parent, sometimes after an insurance notice.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.BaseBottomSheetFragment
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import com.ub.onlinetours.ui.booking.dialogs.passport.adapter.TouristPassportFieldsAdapter as PassportFieldsAdapter
import app.tracking.ViewUtils
import com.ub.onlinetours.ui.booking.dialogs.sheetselector.SheetSelectorDialog as VariantSelectorSheet
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.TouristPassportFieldView
import app.ui.dialog.CommonDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.OnlineToursApp
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogTouristPassportFieldsBinding
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import com.ub.onlinetours.ui.booking.dialogs.savedtourists.SavedTouristDialog
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.ElderlyInsuranceNotificationData
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.utils.common.showAuthDialog
import datepicker.DatePickerDialogFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

/**
 * Acts as the presenter's view and as the click listener for the close and add-new-tourist
 * buttons.
 */
class TouristPassportFieldsDialog : BaseBottomSheetFragment(), TouristPassportFieldView, View.OnClickListener {
    /**
     * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding by viewBinding(DialogTouristPassportFieldsBinding::bind)
    /**
     * Created and held by Moxy rather than by this fragment.
     */
    val presenter by moxyPresenter { TouristsPassportFieldsPresenter() }
    /**
     * Unsynchronized lazy properties, so they are read only from the main thread. A missing
     * required argument throws IllegalStateException on first access.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(ARG_ORDER_ID) ?: error("order id is required")
    }
    /**
     * Used here only to forward to SavedTouristDialog.
     */
    private val startDate by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(ARG_START_DATE) ?: error("start_date is required")
    }
    private val touristData by lazy(LazyThreadSafetyMode.NONE) {
        val args = requireArguments()
        // The bundle gets the class loader of the parcelable's class so unmarshalling can find
        // that app class.
        val classLoader = BookingViewModel.TouristDataItem::class.java.classLoader
        if (args.classLoader != classLoader) {
            args.classLoader = classLoader
        }
        // API 33+ uses the typed getParcelable overload; older versions fall back to the
        // deprecated untyped one.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_TOURIST_DATA, BookingViewModel.TouristDataItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<BookingViewModel.TouristDataItem>(ARG_TOURIST_DATA)
        }
        item ?: error("tourist data is required")
    }
    /**
     * getInt yields 0 when the key is absent. The header shows touristId + 1, so index 0 displays
     * as tourist 1.
     */
    private val touristId by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_TOURIST_ID) }
    /**
     * Only a value of exactly 1 gives the unnumbered header; 0, which is also the default when
     * absent, still shows a number.
     */
    private val touristsCount by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_TOURIST_LIST_COUNT) }

    /**
     * Created in onViewCreated; the row click callback dereferences it with !!, so rows can only
     * fire after it is assigned.
     */
    var touristPassportFieldAdapter: PassportFieldsAdapter? = null
    /**
     * Maps a row tag to a callback taking (raw value, display label). The adapter fills it through
     * onRegisteredDate and removes entries through onUnregisterDate. The date, sheet and search
     * results all dispatch through it, so a result whose tag has no registered row is dropped.
     */
    private val dateConsumers = mutableMapOf<String, (String, String) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved-tourist result may read as null. It is still passed to the presenter, and the
        // success toast is shown either way.
        setFragmentResultListener("onSelectSavedTourist") { _, bundle ->
            val classLoader = SavedTouristResponseModel::class.java.classLoader
            if (bundle.classLoader != classLoader) {
                bundle.classLoader = classLoader
            }
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg_saved_tourist", SavedTouristResponseModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<SavedTouristResponseModel>("arg_saved_tourist")
            }
            updateValuesOnTourist(result)
            ViewUtils.showToastSuccess(this, R.drawable.ic_lock, R.string.message_popup_on_success_loading_tourist_data_for_order)
        }

        // Relays the close result to the parent before dismissing, so the result is set while this
        // fragment is still attached.
        setFragmentResultListener("ACTION_DELETE") { _, _ ->
            setFragmentResult(
                ON_CLOSE_TOURIST_SCREEN,
                Bundle(),
            )
            dismiss()
        }

        // Any missing key ends the listener without effect.
        setFragmentResultListener("on_picket_date") { _, bundle ->
            val tag = bundle.getString("arg_current_tag") ?: return@setFragmentResultListener
            val result = bundle.getString("result_date") ?: return@setFragmentResultListener
            // LocalDate.parse expects ISO yyyy-MM-dd; the label is the same day in dd.MM.yyyy. A
            // non-ISO string throws DateTimeParseException here.
            val output = LocalDate.parse(result).format(
                DateTimeFormatter.ofPattern("dd.MM.yyyy"),
            )
            // The consumer gets the raw ISO string. The adapter's registered wrapper parses it
            // into a LocalDate.
            dateConsumers[tag]?.invoke(result, output)
        }

        // A sheet result has no LocalDate form, so the wrapper falls back to Variant(raw, label,
        // false).
        setFragmentResultListener("on_value_selected_on_sheet") { _, bundle ->
            val tag = bundle.getString("arg_current_tag") ?: return@setFragmentResultListener
            val rawValue = bundle.getString("ARG_RESULT") ?: return@setFragmentResultListener
            val label = bundle.getString("ARG_FORMATTED_RESULT") ?: return@setFragmentResultListener
            dateConsumers[tag]?.invoke(rawValue, label)
        }

        // Same handling as the sheet result, but for the search selector's key.
        setFragmentResultListener("on_value_selected_on_search") { _, bundle ->
            val tag = bundle.getString("arg_current_tag") ?: return@setFragmentResultListener
            val rawValue = bundle.getString("ARG_RESULT") ?: return@setFragmentResultListener
            val label = bundle.getString("ARG_FORMATTED_RESULT") ?: return@setFragmentResultListener
            dateConsumers[tag]?.invoke(rawValue, label)
        }

        // After a successful login, reopens the saved-tourist list with afterAuth set to true.
        setFragmentResultListener("ON_SUCCESS_AUTH_COMPLETE") { _, _ ->
            openSavedTouristDialog(touristData.isKid, touristData.age, true)
        }
    }

    /**
     * Cancelability is turned off on both the Dialog and the fragment, so back and outside taps do
     * not close the sheet. Closing goes through the close button's confirmation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            setCancelable(false)
            this@TouristPassportFieldsDialog.isCancelable = false
            // The sheet container exists only once the dialog is shown, hence the show listener.
            setOnShowListener {
                val sheet = findViewById<View>(R.id.design_bottom_sheet)
                if (sheet != null) {
                    val bottomSheet = BottomSheetBehavior.from(sheet)
                    val layoutParams = sheet.layoutParams
                    // MATCH_PARENT makes the sheet take the full height instead of wrapping its
                    // content.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    sheet.layoutParams = layoutParams
                    bottomSheet.isHideable = true
                    bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheet.skipCollapsed = true
                    // With dragging disabled, the user cannot swipe the sheet away even though
                    // isHideable is true.
                    bottomSheet.isDraggable = false
                    bottomSheet.isFitToContents = true
                }
            }
        }
    }

    /**
     * Only inflates; the binding delegate binds this view lazily.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_tourist_passport_fields, container, false)
    }

    /**
     * Swaps the shimmer placeholder for the field list; onShowProgressDialog does the reverse.
     */
    override fun onHideProgressDialog() {
        binding.fieldsContainer.visibility = View.VISIBLE
        binding.shimmerComtainer.visibility = View.GONE
    }

    /**
     * With fetch set, the fields are reloaded from the order with touristId as bookingId.
     * Otherwise they are rebuilt locally: the incoming isKid flag goes in as documentIsChanged and
     * serial as newId. The kid flag itself always comes from touristData.
     */
    override fun onNeedRebuildFields(serial: String?, fetch: Boolean, isKid: Boolean) {
        if (fetch) {
            presenter.fetchFields(
                orderId = orderId,
                bookingId = touristId,
                isKid = touristData.isKid,
            )
        } else {
            presenter.rebuildFields(
                orderId = orderId,
                touristId = touristId,
                isKid = touristData.isKid,
                documentIsChanged = isKid,
                newId = serial,
            )
        }
    }

    override fun onShowProgressDialog() {
        binding.fieldsContainer.visibility = View.GONE
        binding.shimmerComtainer.visibility = View.VISIBLE
    }

    /**
     * The result carries the presenter's collected values, the tourist index and, when an order is
     * present, the Order as JSON. With no insurance data, it is sent at once and the sheet closes.
     * Otherwise the notice sends the same result.
     */
    override fun onVerifySuccess(
        order: Order?,
        data: ElderlyInsuranceNotificationData?
    ) {
        val result = Bundle().apply {
            putParcelable(ARG_TOURIST_DATA, presenter.getSendedValue(touristData.isKid))
            putInt(ARG_TOURIST_ID, touristId)
            // Builds a reflection-based Moshi adapter on each call. A null order leaves
            // ARG_ORDER_MODEL absent from the bundle.
            order?.let { putString(ARG_ORDER_MODEL, Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Order::class.java).toJson(it)) }
        }
        if (data == null) {
            parentFragmentManager.setFragmentResult(
                ON_VERIFY_TOURIST,
                result,
            )
            dismiss()
        } else {
            showElderlyInsuranceNotification(data, this, result)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, save: Bundle?) {
        super.onViewCreated(view, save)
        binding.closeButton.setOnClickListener(this@TouristPassportFieldsDialog)
        binding.btnAddNewTourist.setOnClickListener(this@TouristPassportFieldsDialog)
        // Clearing is handled on touch release; the touch is always consumed
        binding.clearButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Moves focus to the clear button before the fields are cleared and the parent is
                // told.
                binding.clearButton.requestFocus()
                presenter.clearFields()
                parentFragmentManager.setFragmentResult(ON_CLEAR_TOURIST_DATA, Bundle())
            }
            true
        }
        // Each row reports back through these callbacks. The click callback scrolls the list to
        // that row's index in the adapter items, then reports the field tag to the presenter.
        touristPassportFieldAdapter = PassportFieldsAdapter(
            onOpenSavedTouristDialog = {
                openSavedTouristDialog(touristData.isKid, touristData.age, false)
            },
            onClick = { field, _ ->
                binding.fieldsContainer.smoothScrollToPosition(touristPassportFieldAdapter!!.items.indexOf(field))
                presenter.sendEventClickFieldTouristScreen(field.tag)
            },
            onOpenDatePicker = { tag, default, title ->
                openDatePickerDialog(tag, default, title.orEmpty())
            },
            onValueChanged = { tag, value, _ ->
                presenter.onFieldChanged(tag, value, touristData.isKid)
            },
            onOpenSearchSelector = { tag, title, variants, initial ->
                openSearchSheetSelector(tag, initial?.id, title.orEmpty(), variants.orEmpty())
            },
            // A date row takes the picked day, a selector row the picked variant.
            onRegisteredDate = { tag, consumer ->
                dateConsumers[tag] = { raw, label -> consumer(runCatching { LocalDate.parse(raw) }.getOrElse { Variant(raw, label, false) }) }
            },
            onUnregisterDate = { tag ->
                dateConsumers.remove(tag)
            },
            onOpenSheetSelector = { tag, title, variants, initial ->
                openSheetSelector(tag, initial?.id, title.orEmpty(), variants.orEmpty())
            },
        )
        // Converts the zero-based index into the number shown to the user.
        val touristNumber = touristId + 1
        // Kids under 1 get the date-picker title string, older kids an age plural, and adults a
        // plain label. A number is appended whenever the count is not 1; for example, touristId 2
        // with count 3 gives the adult label followed by 3.
        binding.textView2.text = when {
            touristData.isKid -> {
                when {
                    touristData.age < 1 -> {
                        when {
                            touristsCount == 1 -> "Ребёнок, " + getString(R.string.text_title_date_picker_for_order)
                            else -> {
                                "Ребёнок $touristNumber, " + getString(R.string.text_title_date_picker_for_order)
                            }
                        }
                    }
                    else -> {
                        val age = touristData.age
                        when {
                            touristsCount == 1 -> {
                                "Ребенок, " + OnlineToursApp.appComponent.context.resources.getQuantityString(R.plurals.tourists_age, age, touristData.age)
                            }
                            else -> {
                                "Ребенок $touristNumber, " + OnlineToursApp.appComponent.context.resources.getQuantityString(R.plurals.tourists_age, age, touristData.age)
                            }
                        }
                    }
                }
            }
            else -> {
                when {
                    touristsCount == 1 -> {
                        "Взрослый"
                    }
                    else -> {
                        "Взрослый $touristNumber"
                    }
                }
            }
        }
        // The subtitle depends only on the kid flag.
        binding.textView19.text = when {
            touristData.isKid -> "возраст на конец поездки"
            else -> "Старше 15 лет"
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while RESUMED. It is cancelled on pause and restarted from
            // getState() on the next resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.getState().collect(ObserveFieldsState(this@TouristPassportFieldsDialog))
            }
        }
        // The shimmer shows until the presenter calls onHideProgressDialog.
        binding.fieldsContainer.visibility = View.GONE
        binding.shimmerComtainer.visibility = View.VISIBLE
        binding.fieldsContainer.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.fieldsContainer.setHasFixedSize(true)
        binding.fieldsContainer.adapter = touristPassportFieldAdapter
        // With no item animator, row updates apply without change animations.
        binding.fieldsContainer.itemAnimator = null
        // A non-empty first name means the tourist was already filled in, so the presenter is
        // seeded with it instead of fetching fields.
        when (touristData.firstName.isNotEmpty()) {
            true -> presenter.putCurrentTouristData(touristData)
            else -> presenter.fetchFields(orderId, touristId, touristData.isKid)
        }
    }

    /**
     * Each sendEvent method only forwards the event to the parent as a fragment result under its
     * own key.
     */
    override fun sendEventClickFieldTouristScreen(fieldType: String) {
        parentFragmentManager.setFragmentResult(
            ON_CLICK_FIELD_TOURIST_SCREEN,
            bundleOf(
                ARG_FIELD_TYPE to fieldType,
            ),
        )
    }

    override fun sendEventClickSavedTouristScreen() {
        parentFragmentManager.setFragmentResult(
            ON_CLICK_SAVED_TOURIST_SCREEN,
            Bundle(),
        )
    }

    override fun sendEventErrorDetected(fieldType: String) {
        parentFragmentManager.setFragmentResult(
            ON_ERROR_DETECTED_TOURIST_SCREEN,
            bundleOf(
                ARG_FIELD_TYPE to fieldType,
            ),
        )
    }

    override fun sendEventSaveTouristScreen(success: Boolean) {
        parentFragmentManager.setFragmentResult(
            ON_SAVE_TOURIST_SCREEN,
            bundleOf(
                ARG_SUCCESS_SAVE_TOURIST to success,
            ),
        )
    }

    /**
     * Part of the view interface; this screen has no favorites counter to update.
     */
    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onClick(itemView: View?) {
        when (itemView?.id) {
            R.id.clear_button -> presenter.clearFields()
            // Starts verification of the entered values; success comes back through
            // onVerifySuccess.
            R.id.btn_add_new_tourist -> presenter.sendValueToVerification(orderId, touristData.isKid, touristId)
            R.id.closeButton -> {
                openCloseDialogModal()
            }
        }
    }

    //region Dialog/FragmentResult
    private fun openCloseDialogModal() {
        // The tag check keeps repeated taps from stacking several confirmation dialogs.
        if (parentFragmentManager
            .findFragmentByTag("CommonDialog") != null
        ) {
            return
        }
        CommonDialogFragment.newInstance(
            title = getString(R.string.closing_tourist_modal_title),
            message = getString(R.string.closing_tourist_modal_message),
            textAction = getString(R.string.closing_tourist_modal_delete_b),
        ).show(
            parentFragmentManager,
            "CommonDialog",
        )
    }

    private fun openDatePickerDialog(
        tag: String,
        initialDate: String?,
        title: String,
    ) {
        // Same single-instance guard. The presenter's range for this tag supplies the min (first)
        // and max (second) dates.
        if (parentFragmentManager.findFragmentByTag("date_picker") != null) {
            return
        }
        val range = presenter.getAvailableDateRange(tag)
        DatePickerDialogFragment().apply {
            arguments = bundleOf(
                "arg_current_tag" to tag,
                "arg_initial_date" to initialDate,
                "arg_title" to title,
                "arg_min_date" to range.first,
                "arg_max_date" to range.second,
            )
        }.show(parentFragmentManager, "date_picker")
    }

    private fun openSavedTouristDialog(
        isKid: Boolean,
        age: Int,
        afterAuth: Boolean,
    ) {
        // The click event is sent before the single-instance check, so it is reported even when
        // the list is already open.
        when {
            presenter.checkAuthUser() -> {
                presenter.sendEventClickSavedTouristScreen()
                if (parentFragmentManager.findFragmentByTag("SavedTouristDialog") != null) {
                    return
                }
                SavedTouristDialog().apply {
                    arguments = Bundle().apply {
                        putInt("arg_tourist_id", touristId)
                        putBoolean("arg_tourist_type", isKid)
                        putInt("arg_kid_age", age)
                        putString("arg_order_id", orderId)
                        putString("arg_start_date", startDate)
                        putBoolean("arg_after_auth", afterAuth)
                    }
                }.show(parentFragmentManager, "SavedTouristDialog")
            }
            else -> {
                // Unauthenticated users get the host's auth dialog. Its success key is the one
                // onCreate listens for, so the list reopens after login. The host context must be
                // MainActivity, or the cast throws ClassCastException.
                presenter.sendEventProfileNotAuthScreenFromPassengerList()
                (context as MainActivity).showAuthDialog(resultKey = "ON_SUCCESS_AUTH_COMPLETE")
            }
        }
    }

    private fun openSearchSheetSelector(
        tag: String,
        initialId: String?,
        title: String,
        variants: List<Variant>,
    ) {
        // Both selectors take the same argument keys and differ only in the dialog class and
        // fragment tag. Their results return through the tag-keyed listeners in onCreate.
        if (parentFragmentManager.findFragmentByTag("search_selector") != null) {
            return
        }
        SearchSelectorDialog().apply {
            arguments = bundleOf(
                "ARG_TAG" to tag,
                "ARG_TITLE" to title,
                "ARG_INITIAL" to initialId,
                "ARG_VARIANT_LIST" to variants,
            )
        }.show(parentFragmentManager, "search_selector")
    }
    // region Sheets
    private fun openSheetSelector(
        tag: String,
        initialId: String?,
        title: String,
        variants: List<Variant>,
    ) {
        if (parentFragmentManager.findFragmentByTag("sheet_selector") != null) return
        VariantSelectorSheet().apply {
            arguments = bundleOf(
                "ARG_TAG" to tag,
                "ARG_TITLE" to title,
                "ARG_INITIAL" to initialId,
                "ARG_VARIANT_LIST" to variants,
            )
        }.show(parentFragmentManager, "sheet_selector")
    }

    // endregion

    private fun showElderlyInsuranceNotification(data: ElderlyInsuranceNotificationData?, dialog: TouristPassportFieldsDialog, result: Bundle) {
        // Missing notice data shows as empty strings instead of failing.
        val title = data?.title.orEmpty()
        val subtitle = data?.subtitle.orEmpty()
        val message = data?.message.orEmpty()

        val notifyApl = AppAlertDialog(requireContext())
        // Both buttons send the same ON_VERIFY_TOURIST result and close the sheet, so the notice
        // is informational and cannot block verification.
        val primaryButton = DialogButtonParams(
            text = "Подтвердить и продолжить",
            onClick = {
                parentFragmentManager.setFragmentResult(
                    ON_VERIFY_TOURIST,
                    result,
                )
                dismiss()
                dialog.dismiss()
            },
        )
        val secondaryButton = DialogButtonParams(
            text = "Закрыть",
            onClick = {
                parentFragmentManager.setFragmentResult(
                    ON_VERIFY_TOURIST,
                    result,
                )
                dismiss()
                dialog.dismiss()
            },
        )
        notifyApl.showDialog(
            title,
            subtitle,
            message,
            primaryButton,
            null,
            false,
            false,
            secondaryButton,
        )
    }

    /**
     * Applies a picked saved tourist to the presenter's fields.
     */
    private fun updateValuesOnTourist(model: SavedTouristResponseModel?) {
        presenter.updateValuesOnTourist(model, true)
    }
    // endregion

    companion object {
        const val TAG = "TouristPassportFieldsDialog"
        /**
         * Result keys the parent listens for on its fragment manager.
         */
        const val ON_CLICK_FIELD_TOURIST_SCREEN = "on_click_field_tourist_screen"
        const val ON_CLEAR_TOURIST_DATA = "on_cleat_tourist_data"
        const val ON_VERIFY_TOURIST = "on_verify_tourist"
        const val ON_SAVE_TOURIST_SCREEN = "on_save_tourist_screen"
        const val ON_ERROR_DETECTED_TOURIST_SCREEN = "on_error_detected_tourist_screen"
        const val ON_CLICK_SAVED_TOURIST_SCREEN = "on_click_saved_tourist_screen"
        /**
         * The stored string differs from the constant's name, so listeners must use the constant.
         */
        const val ON_CLOSE_TOURIST_SCREEN = "on_delete_tourist"
        const val ARG_FIELD_TYPE = "arg_field_type"
        const val ARG_SUCCESS_SAVE_TOURIST = "arg_success_save_tourist"
        /**
         * Shared by the incoming argument and the outgoing verify result.
         */
        const val ARG_TOURIST_DATA = "arg_tourist_data"
        const val ARG_ORDER_MODEL = "arg_order_model"
        const val ARG_TOURIST_LIST_COUNT = "arg_tourists_count"
        private const val ARG_START_DATE = "arg_start_date"
        private const val ARG_TOURIST_ID = "arg_tourist_id"
        private const val ARG_ORDER_ID = "arg_order_id"
    }
}
