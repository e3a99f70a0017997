/*
 * Shows a bottom sheet of contact channels and wires each button to the matching contact stored in
 * preferences. The preference service is fetched in onAttach, so it is ready before onViewCreated
 * reads the contact list. The sheet opens fully expanded and cannot be dismissed by back press or
 * outside touch, so the toolbar close button is the explicit exit.
 */
package com.ub.onlinetours.views.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSocialBinding
import android.content.Intent
import android.net.Uri
import app.di.component.AppComponentRegistry
import app.prefs.PreferenceService
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.utils.Utils

class SocialBottomSheet : BaseBottomSheetDialogFragment() {
  /**
   * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
   */
  val binding by viewBinding(DialogSocialBinding::bind)
  lateinit var preferenceService: PreferenceService

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The app graph's preferences
    preferenceService = AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog: Dialog = super.onCreateDialog(savedInstanceState).apply {
      window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      // Back press and outside touch no longer dismiss the sheet; the toolbar close button cancels
      // it instead.
      this@SocialBottomSheet.isCancelable = false
      setOnShowListener {
        // The sheet container can be found once the dialog is shown, which is why the lookup runs
        // inside the show listener.
        val bottomSheet: FrameLayout? = this.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.let { view: FrameLayout ->
          BottomSheetBehavior.from(view).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a downward drag hides the sheet instead of stopping at the
            // collapsed height.
            this.skipCollapsed = true
            isHideable = true
          }
        }
      }
    }
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.dialog_social, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupHandler(binding.toolbar.root)
    binding.toolbar.close.setOnClickListener { dialog?.cancel() }
    binding.toolbar.title.setText(R.string.choose_method)

    // map is used only for its side effects. Each known key attaches a listener and other keys are
    // ignored. A repeated key replaces the earlier listener, and a button with no stored contact
    // gets no listener. A telegram or max entry with a null value gets a listener that does
    // nothing.
    preferenceService.getContacts2().map { contact: SettingsElementData ->
      when (contact.key) {
        "telegram" -> binding.telegram.setOnClickListener { contact.value?.let { openUrlInBrowser(it) } }
        "max" -> binding.max.setOnClickListener { contact.value?.let { openUrlInBrowser(it) } }
        "phone" -> binding.call.setOnClickListener { Utils.makeCall(requireContext(), contact.value ?: "") }
        else -> null
      }
    }
  }

  private fun openUrlInBrowser(url: String) {
    // An implicit view intent leaves the choice of handling app to the system.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  }
}
