/*
 * A non-cancelable, full-height bottom sheet that hosts the account merge flow inside a ViewPager2
 * the user cannot swipe. Its Moxy presenter is built by createPresenter, which fills the injected
 * provider from the shared screen component and then asks that provider for an instance. On view
 * creation, the merge id, login type and contact are read from the arguments and handed to the
 * presenter. Two fragment result listeners are then registered: a success result is re-published
 * as ON_SUCCESS_MERGE_COMPLETE and closes the sheet, and a resend result shows a confirmation
 * message.
 */
package com.ub.onlinetours.ui.auth

import app.di.PresentersModule
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthRootBinding
import com.ub.onlinetours.ui.auth.presenters.MergePresenter
import javax.inject.Provider
import extensions.showMessage
import javax.inject.Inject
import app.digest.LoginType
import moxy.MvpView
import moxy.ktx.moxyPresenter
import com.ub.onlinetours.ui.auth.adapters.MergeVPAdapter as MergePagerAdapter

class MergeBottomSheetFragment : BaseBottomSheetFragment(), MvpView {

    /**
     * Set only inside createPresenter, so reading it before the presenter is first created throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var provider: Provider<MergePresenter>

    private val binding by viewBinding(DialogAuthRootBinding::bind)

    val presenter by moxyPresenter {
        createPresenter()
    }

    /**
     * Lazy because it reads viewLifecycleOwner, which exists only once a view has been created;
     * its first access is in onViewCreated.
     */
    private val vpAdapter by lazy {
        MergePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    }

    lateinit var viewPager: ViewPager2

    private fun createPresenter(): MergePresenter {
        // The screen component is built from the app component on first use
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // The non-null assertion holds because the block above assigns the component whenever it
        // is missing.
        val screenComponent = AppComponentRegistry.screenComponent!!
        MergeBottomSheetFragment_MembersInjector.injectProvider(this, screenComponent.mergePresenterProvider)
        return provider.get()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and taps outside do not close the sheet, so it closes only through a drag
        // or a successful merge.
        isCancelable = false
        dialog.setOnShowListener(DialogShowListener(dialog, this, 3))
        return dialog
    }

    /**
     * Stretches the sheet to full height and opens it expanded, skipping the collapsed state; if
     * the sheet view is not found, the dialog keeps its default layout.
     */
    private fun onDialogShown(dialog: Dialog) {
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            val layoutParams = sheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layoutParams
            behavior.apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isFitToContents = true
                this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, state: Int) {
                        if (BottomSheetBehavior.STATE_DRAGGING == state) {
                            // Any drag closes the whole dialog at once instead of letting the
                            // sheet slide between states.
                            this@MergeBottomSheetFragment.dismiss()
                        }
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_auth_root, container, false)
    }


    /**
     * Passes success on to the listener of ON_SUCCESS_MERGE_COMPLETE with an empty bundle before
     * closing, so the result is set while the fragment is still attached.
     */
    private fun onMergeSuccess() {
        setFragmentResult(
            ON_SUCCESS_MERGE_COMPLETE, bundleOf()
        )
        dismiss()
    }

    @SuppressLint("ClickableViewAccessibility", "DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val otp_id = arguments?.getString(MERGE_ID)
        val otpType = LoginType.findByName(arguments?.getString(MERGE_OTP_TYPE))
        val contact = arguments?.getString(MERGE_CONTACT)
        presenter.setInitData(otp_id, otpType, contact)
        // Results are matched by key, so each listener reacts only to its own key.
        setFragmentResultListener(ON_SUCCESS_MERGE) { _, _ -> onMergeSuccess() }
        setFragmentResultListener(ON_RESEND_MERGE) { _, _ ->
            showMessage(R.drawable.found_result, R.string.code_sent_successfully)
        }
        viewPager = view.findViewById<ViewPager2>(R.id.authViewPager)!!
        with(viewPager) {
            clearAnimation()
            adapter = vpAdapter
            // Pages change only through code, never by swiping.
            isUserInputEnabled = false
        }
        setupHandler(binding.constraintLayout3)
    }


    companion object {
        /**
         * Static entry points that let callers outside the class reach private members; each one
         * only delegates to the fragment it is given.
         */
        @JvmStatic
        fun createPresenter(fragment: MergeBottomSheetFragment): Any = fragment.createPresenter()

        @JvmStatic
        fun createViewPagerAdapter(fragment: MergeBottomSheetFragment): Any = fragment.vpAdapter

        @JvmStatic
        fun onMergeSuccessResult(fragment: MergeBottomSheetFragment, requestKey: String, bundle: Bundle): Any =
            fragment.onMergeSuccess()

        @JvmStatic
        fun onDialogShown(dialog: Dialog, fragment: MergeBottomSheetFragment, di: DialogInterface) =
            fragment.onDialogShown(dialog)

        @JvmStatic
        fun onResendResult(fragment: MergeBottomSheetFragment, requestKey: String, bundle: Bundle): Any =
            fragment.showMessage(R.drawable.found_result, R.string.code_sent_successfully)

        const val ON_RESEND_MERGE = "ON_RESEND"
        const val MERGE_ID = "MERGE_ID"
        const val MERGE_OTP_TYPE = "MERGE_OTP_TYPE"
        const val MERGE_CONTACT = "MERGE_CONTACT"
        const val ON_SUCCESS_MERGE = "ON_SUCCESS_MERGE"
        const val ON_SUCCESS_MERGE_COMPLETE = "ON_SUCCESS_MERGE_COMPLETE"
        const val TAG = "AuthBottomSheetFragment"
    }


}
