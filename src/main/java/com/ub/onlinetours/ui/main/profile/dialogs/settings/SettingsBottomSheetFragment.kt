/*
 * Shows settings as a full-height, non-cancelable bottom sheet whose actions are closing it and
 * deleting the account. Moxy creates the presenter lazily, after the screen DI component exists
 * and the presenter provider has been injected. Deleting goes through a confirmation dialog, and
 * its ACTION_DELETE fragment result asks the presenter to delete. The successRemove callback then
 * shows a notification, switches MainActivity to a TourDataFragment and dismisses the sheet.
 * Sizing and expansion happen when the dialog is shown, through the companion onDialogShow.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings

import app.di.PresentersModule
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSettingsBinding
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import app.ui.dialog.CommonDialogFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import notifications.showNotification

class SettingsBottomSheetFragment : BaseBottomSheetFragment(), SettingsDialogView {

    private val binding by viewBinding(DialogSettingsBinding::bind)

    @Inject
    lateinit var provider: Provider<SettingsDialogPresenter>

    private val presenter by moxyPresenter {
        // the screen component is created from the app component on first use
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        AppComponentRegistry.screenComponent!!
        // The provider must be injected before provider.get(); otherwise reading the lateinit
        // field throws UninitializedPropertyAccessException.
        SettingsBottomSheetFragment_MembersInjector.injectProvider(this, SettingsDialogPresenter_Factory.create())
        provider.get()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps cannot dismiss it, so the toolbar close button is the way
        // out.
        isCancelable = false
        dialog.setOnShowListener(DialogShowListener(dialog, this, 6))
        return dialog
    }

    /**
     * Reached through the companion onDialogShow; does nothing if the dialog has no
     * design_bottom_sheet view.
     */
    private fun onDialogShow(dialog: Dialog) {
        val bottomSheet = dialog.findViewById<ViewGroup?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            setupFullHeight(it)
            val behaviorBottomSheet = BottomSheetBehavior.from(it)
            // Opened fully expanded right after the height is set to fill the parent, while
            // dragging stays enabled.
            behaviorBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            behaviorBottomSheet.isDraggable = true
            behaviorBottomSheet.skipCollapsed = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds to this inflated root view when it is first read.
        return inflater.inflate(R.layout.dialog_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHandler(binding.toolbarDialog.root)
        binding.toolbarDialog.title.setText(R.string.settings_title)
        binding.toolbarDialog.close.setOnClickListener {
            dismiss()
        }
        binding.removeAccount.setOnClickListener {
            showRemoveDialog()
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Assigning the params back, not only editing them, makes the view request a new layout
        // with MATCH_PARENT height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun showRemoveDialog() {
        val title = getString(R.string.delete_account_title)
        val positiveButton = getString(R.string.delete_account)
        val message = getString(R.string.delete_account_message)
        CommonDialogFragment.newInstance(
            title = title, message = message, textAction = positiveButton
        ).show(parentFragmentManager, "CommonDialog")

        // The listener sits on the parent fragment manager, the same one the dialog is shown on,
        // so an ACTION_DELETE result set there triggers deletion. Each call replaces the previous
        // listener for that key.
        setFragmentResultListener("ACTION_DELETE") { _, _ ->
            presenter.deleteAccount()
        }
    }

    override fun successRemove() {
        showNotification(
            requireActivity(),
            requireActivity().findViewById<View>(R.id.bnv_menu),
            getString(R.string.delete_now),
            getString(R.string.delete_success),
            null,
            R.color.custom_snackbar_action,
            null,
        )
        // The cast throws ClassCastException if the sheet is hosted by any activity other than
        // MainActivity.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.replaceFragment(
            R.id.menu_tour,
            TourDataFragment(),
            "TourStartFragment"
        )
        // Dismissed last, because the requireActivity calls above need the fragment still
        // attached.
        dismiss()
    }

    /**
     * This screen ignores the progress and favorites callbacks of the view interface.
     */
    override fun onShowProgressDialog() {
    }

    override fun onHideProgressDialog() {
    }

    override fun updateFavoritesCounter(value: Int) {
    }

    companion object {
        const val TAG = "SettingsBottomSheetFragment"

        /**
         * JVM-static bridge to the private onDialogShow; the DialogInterface argument is unused.
         */
        @JvmStatic
        fun onDialogShow(dialog: Dialog, fragment: SettingsBottomSheetFragment, di: DialogInterface) =
            fragment.onDialogShow(dialog)
    }
}
