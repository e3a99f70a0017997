/*
 * Bottom sheet where the user edits one traveller's document number and its date for an order,
 * with the label, placeholder, mask and input type taken from the document type. The presenter is
 * built from an order-details component that is created on first use and stored in
 * AppComponentRegistry, so other sheets on this screen reuse it. Prefilled values come from the
 * fragment arguments and are sent to the presenter before the text watchers are attached. The
 * presenter reports back through the view callbacks: field errors, a common error dialog, or
 * dismissDialog, which publishes a fragment result before closing.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import com.ub.onlinetours.utils.FragmentArgument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogPassportDetailsBinding
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersPresenter
import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersPresenter_Factory
import com.ub.onlinetours.views.inputs.InputText
import com.ub.utils.LogUtils
import app.di.component.OrderDetailsComponent
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import javax.inject.Provider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import androidx.fragment.app.setFragmentResult
import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersView

class PassportDetailsBottomSheet : BaseBottomSheetFragment(), OrderDetailsTravellersView {

    private val binding: DialogPassportDetailsBinding by viewBinding(DialogPassportDetailsBinding::bind)
    val presenter: OrderDetailsTravellersPresenter by moxyPresenter { createPresenter() }

    private val orderId: String? by FragmentArgument { bundle: Bundle -> bundle.getString(ORDER_ID) }
    private val travellerId: String? by FragmentArgument { bundle: Bundle -> bundle.getString(TRAVELLER_ID) }
    private val documentType: OrderDetailsTravellerDocumentsType by FragmentArgument { bundle: Bundle ->
        bundle.getSerializable(TYPE) as? OrderDetailsTravellerDocumentsType
            ?: OrderDetailsTravellerDocumentsType.NONE
    }

    @Inject
    lateinit var provider: Provider<*>

    private fun getPassportNumber(): String? = arguments?.getString(PASSPORT_NUMBER)

    /**
     * Picks which argument fills the date field: the expiry date for an international passport,
     * the issue date for the other two document types, and an empty string for NONE.
     */
    private fun getPassportDate(passportExpiryDate: String?, passportIssueDate: String?): String? {
        return when (documentType) {
            OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT -> passportExpiryDate
            OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT,
            OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE -> passportIssueDate

            OrderDetailsTravellerDocumentsType.NONE -> ""
        }
    }

    private fun getPassportExpiryDate(): String? = arguments?.getString(PASSPORT_EXPIRY_DATE)
    private fun getPassportIssueDate(): String? = arguments?.getString(PASSPORT_ISSUE_DATE)
    /**
     * Runs once, when moxyPresenter first needs a presenter. It fills the injected provider from
     * the shared component's presenter factory and then asks that provider for the presenter
     * instance.
     */
    private fun createPresenter(): OrderDetailsTravellersPresenter {
        // The screen component is created on first use from the app component
        if (AppComponentRegistry.orderDetailsComponent == null) {
            AppComponentRegistry.orderDetailsComponent = OrderDetailsComponent(AppComponentRegistry.appComponent)
        }
        val screenComponent = AppComponentRegistry.orderDetailsComponent!!
        PassportDetailsBottomSheet_MembersInjector.injectProvider(
            this,
            screenComponent.orderDetailsTravellersPresenterFactory as OrderDetailsTravellersPresenter_Factory
        )
        return provider.get() as OrderDetailsTravellersPresenter
    }

    /**
     * Only registers the click listener. The `!!` on orderId and travellerId is evaluated at click
     * time, so a missing argument throws then, not when the sheet opens.
     */
    private fun savePassportDate() {
        binding.saveButton.setOnClickListener {
            presenter.setTravellers(orderId!!, travellerId!!)
        }
    }

    private fun setupFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * Prefilled values are set before each text watcher is added, so they do not pass through the
     * watchers; the presenter is told about them directly instead.
     */
    @SuppressLint("SimpleDateFormat")
    private fun setupInput() {
        binding.run {
            documentType.label?.let {
                passportInput.label = getString(it)
            }
            passportInput.apply {
                placeholder = documentType.placeholder?.let { getString(it) }
                val inputMask = documentType.mask
                setInputType(documentType.inputType)
                inputMask?.let {
                    InputText.applyInputMask(this, inputMask)
                }
            }

            val passportNumber = getPassportNumber()

            passportNumber?.let {
                // Spaces are removed from the shown text, but the presenter receives the number
                // with its spaces.
                binding.passportInput.setText(passportNumber.replace(" ", ""))
                presenter.onPassportDataChanged(passportNumber)
            }

            passportInput.input?.addTextChangedListener(PassportTextWatcher(this@PassportDetailsBottomSheet, 0))

            documentType.dateText?.let { dateOfIssueInput.label = getString(it) }
            dateOfIssueInput.setInputType(InputType.TYPE_CLASS_PHONE)
            InputText.applyInputMask(dateOfIssueInput, "[00].[00].[0000]")

            // For NONE this is "", which makes parse throw; the catch turns that into "", so the
            // field is cleared and the presenter is sent "".
            val passportDate = getPassportDate(getPassportExpiryDate(), getPassportIssueDate())

            passportDate?.let {
                // Turns the yyyy-MM-dd argument into the dd.MM.yyyy form that the field's mask
                // expects. Any value that fails to parse becomes "".
                val passportFormatted = try {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date: Date? = inputFormat.parse(it)
                    date?.let {
                        val outputFormat =
                            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                        outputFormat.format(date)
                    }
                } catch (e: Exception) {
                    ""
                }
                dateOfIssueInput.setText(passportFormatted!!)
                presenter.onDateChanged(passportFormatted)
            }

            dateOfIssueInput.input?.addTextChangedListener(PassportTextWatcher(this@PassportDetailsBottomSheet, 1))
        }
    }

    /**
     * The sheet cannot be cancelled with back or an outside tap, so it closes only through the
     * close button or dismissDialog. ADJUST_RESIZE shrinks the window when the keyboard opens, so
     * the inputs stay visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        isCancelable = false

        dialog.setOnShowListener(DialogShowListener(dialog, this, 8))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_passport_details, container, false)
    }

    /**
     * setupInput runs before setDocumentType, so the presenter gets the prefilled number and date
     * before it is told the document type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInput()
        savePassportDate()
        setupHandler(binding.toolbarDialog.root)
        presenter.setDocumentType(documentType)
        binding.toolbarDialog.title.text = arguments?.getString(PASSPORT_NAME)
        val birthDate = arguments?.getString(BIRTH_DATE)
        // The toolbar description is made visible only when a birth date argument is present.
        birthDate?.let {
            binding.toolbarDialog.description.visibility = View.VISIBLE
            binding.toolbarDialog.description.text = birthDate
        }
        binding.toolbarDialog.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The result bundle is empty; listeners on UPDATE_PASSPORT_DATA get only the signal that the
     * data changed.
     */
    override fun dismissDialog() {
        val bundle = Bundle()
        setFragmentResult(UPDATE_PASSPORT_DATA, bundle)
        dismiss()
    }

    override fun dateInputError(errorMessage: String) {
        binding.dateOfIssueInput.setError(errorMessage)
    }

    override fun passportInputError(errorMessage: String) {
        binding.passportInput.setError(errorMessage)
    }

    override fun showCommonError() {
        AppAlertDialog(requireContext())
            .showTwoButtonDialog(
                getString(R.string.something),
                getString(R.string.serviceIsNotAvailable),
                DialogButtonParams(
                    getString(R.string.title_intro_skipBtn),
                    onClick = {
                        try {
                            // With flags 0, the back stack is popped down to the named entry, and
                            // that entry stays on top. Any exception is logged rather than thrown.
                            activity?.supportFragmentManager?.popBackStack("HotelOverviewFragment", 0)
                        } catch (e: Exception) {
                            LogUtils.logError("error", e.message, e)
                        }
                    }
                ))

    }

    /**
     * Argument keys for the sheet's bundle. TAG, UPDATE_PASSPORT_DATA and TRAVELLER_ID are public
     * for callers.
     */
    companion object {
        const val TAG = "PassportDetailsBottomSheet"
        const val UPDATE_PASSPORT_DATA = "UPDATE_PASSPORT_DATA"
        private const val PASSPORT_ISSUE_DATE = "passportIssueDate"
        private const val PASSPORT_EXPIRY_DATE = "passportExpiryDate"
        private const val PASSPORT_NUMBER = "passportNumber"
        private const val PASSPORT_NAME = "passportName"
        private const val BIRTH_DATE = "birthDate"
        private const val ORDER_ID = "order_id"
        const val TRAVELLER_ID = "travellerId"
        private const val TYPE = "TYPE"

        /** What the shared show listener runs for this sheet (type 8). */
        @JvmStatic
        fun expandOnShow(dialog: Dialog, sheet: PassportDetailsBottomSheet, di: DialogInterface) {
            // design_bottom_sheet is the Material dialog's sheet container; if it is absent,
            // nothing is changed.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                sheet.setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // skipCollapsed with isHideable makes a downward drag go straight from expanded to
                // hidden, with no collapsed stop in between.
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }
    }
}
