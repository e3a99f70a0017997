/*
 * Runs either the sign-in flow or the add/change contact flow inside a full-height, non-cancelable
 * bottom sheet. Whether the arguments hold ADD_CHANGE_TYPE picks both the presenter and the pager
 * adapter. Pages report back through fragment results: a success result closes the sheet after
 * posting a completion key, and a resend result shows a message. Presenters come from a screen
 * component kept in AppComponentRegistry, which is created on first use and reused by later calls.
 * The close button clears the presenter's state before closing, and dragging the sheet closes it
 * too.
 */
package com.ub.onlinetours.ui.auth

import app.di.PresentersModule
import by.kirich1409.viewbindingdelegate.viewBinding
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

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthRootBinding
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.main.BottomNavHost

import app.account.BaseBottomSheetFragment
import javax.inject.Inject
import javax.inject.Provider
import app.digest.LoginType
import com.ub.onlinetours.ui.auth.adapters.AuthVPAdapter as AuthPagerAdapter
import extensions.showMessage
import ui.auth.pager.AddChangePagerAdapter

import moxy.MvpPresenter
import moxy.MvpView
import moxy.ktx.moxyPresenter

/**
 * Full-height bottom sheet that hosts the sign-in steps in a pager, or the add/change steps when its arguments
 * name the contact type (ADD_CHANGE_TYPE). Pages change only from code. It closes only through the close
 * button or a reported success.
 */
class AuthBottomSheetFragment() : BaseBottomSheetFragment(), MvpView {
    companion object {
        const val TAG = "AuthBottomSheetFragment"
        /**
         * Only the presence of this key switches to the add/change flow; its string value is read
         * through LoginType.with to pick the contact type.
         */
        const val ADD_CHANGE_TYPE = "ADD_CHANGE_TYPE"
        const val ADD_CHANGE_PREFILL = "ADD_CHANGE_PREFILL"

        const val ON_SUCCESS_ADD_CHANGE = "ON_SUCCESS_ADD_CHANGE"
        const val ON_SUCCESS_ADD_CHANGE_COMPLETE = "ON_SUCCESS_ADD_CHANGE_COMPLETE"
        /**
         * Both resend keys hold the same string, so the one listener in onViewCreated serves
         * either flow.
         */
        const val ON_RESEND_ADD_CHANGE = "ON_RESEND"
        const val ON_RESEND_AUTH = "ON_RESEND"
        const val ON_SUCCESS_AUTH = "ON_SUCCESS_AUTH"
        const val ON_SUCCESS_AUTH_COMPLETE = "ON_SUCCESS_AUTH_COMPLETE"
        /**
         * These are optional arguments: the result key and bundle posted on sign-in success. They
         * default to ON_SUCCESS_AUTH_COMPLETE and an empty bundle.
         */
        const val AUTH_RESULT_KEY = "AUTH_RESULT_KEY"
        const val AUTH_RESULT_DATA = "AUTH_RESULT_DATA"

        @JvmStatic
        fun createPresenter(fragment: AuthBottomSheetFragment) = fragment.createPresenter()

        @JvmStatic
        fun createViewPagerAdapter(fragment: AuthBottomSheetFragment) = fragment.vpAdapter

        @JvmStatic
        fun onAuthSuccessResult(fragment: AuthBottomSheetFragment, requestKey: String, bundle: Bundle): Any =
            fragment.onAuthSuccess()

        @JvmStatic
        fun onResendResult(fragment: AuthBottomSheetFragment, requestKey: String, bundle: Bundle): Any =
            fragment.onResend()

        @JvmStatic
        fun onDialogShow(dialog: DialogInterface, fragment: AuthBottomSheetFragment, di: DialogInterface) =
            fragment.onDialogShow(di, dialog as Dialog)
    }

    private val binding by viewBinding(DialogAuthRootBinding::bind)

    @Inject
    lateinit var provider: Provider<AuthPresenter>

    /** The add/change steps, as the profile opens them; the sign-in steps otherwise. */
    private val isAddChange: Boolean
        get() = arguments?.containsKey(ADD_CHANGE_TYPE) == true

    /** The flow's presenter; the pages get the same instance from the screen component. */
    val presenter: MvpPresenter<*> by moxyPresenter {
        // The lambda runs when Moxy first creates the presenter, so the arguments must already be
        // set by then for the right flow to be picked.
        if (isAddChange) createAddChangePresenter() else createPresenter()
    }

    private fun screenComponent(): app.di.component.ScreenComponent {
        // The component is created from the app component on first use and then reused
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        return AppComponentRegistry.screenComponent!!
    }

    private fun createAddChangePresenter(): AddChangePresenter =
        screenComponent().addChangePresenterProvider.get() as AddChangePresenter

    private fun createPresenter(): AuthPresenter {
        // The provider field is filled by hand from the screen component right before use; reading
        // it before this call throws, as it is lateinit.
        AuthBottomSheetFragment_MembersInjector.injectProvider(this, screenComponent().authPresenterProvider)
        return provider.get()
    }

    /**
     * The adapter is built once per fragment instance, on first access in onViewCreated. It needs
     * viewLifecycleOwner, so touching it before the view exists throws.
     */
    private val vpAdapter by lazy {
        if (isAddChange) {
            AddChangePagerAdapter(
                LoginType.with(arguments?.getString(ADD_CHANGE_TYPE)),
                arguments?.getString(ADD_CHANGE_PREFILL),
                childFragmentManager, viewLifecycleOwner.lifecycle
            )
        } else {
            AuthPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        }
    }

    lateinit var viewPager: ViewPager2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@AuthBottomSheetFragment.isCancelable = false
            setOnShowListener {
                onDialogShow(it, this)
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

    override fun onDestroyView() {
        // The pager drops its adapter before the view is torn down, so the adapter is no longer
        // held by a destroyed view.
        viewPager.adapter = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility", "DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAddChange) {
            // These listeners are registered on the parent fragment manager and bound to this
            // fragment's lifecycle. An add/change success posts an empty completion result and
            // closes the sheet, without the host notification or caller key used for sign-in.
            setFragmentResultListener(ON_SUCCESS_ADD_CHANGE) { _, _ ->
                setFragmentResult(ON_SUCCESS_ADD_CHANGE_COMPLETE, bundleOf())
                dismiss()
            }
        } else {
            setFragmentResultListener(ON_SUCCESS_AUTH) { _, _ -> onAuthSuccess() }
        }
        setFragmentResultListener(ON_RESEND_AUTH) { _, _ -> onResend() }

        viewPager = view.findViewById<ViewPager2>(R.id.authViewPager)!!
        with(viewPager) {
            clearAnimation()
            adapter = vpAdapter
            // Swiping is off, so pages move only from code.
            isUserInputEnabled = false
        }

        binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }

        setupHandler(binding.constraintLayout3)
    }

    private fun onAuthSuccess() {
        (activity as? BottomNavHost)?.presenter?.notifyAuthSuccess()
        // For example, with no AUTH_RESULT_KEY argument the parent fragment manager receives
        // ON_SUCCESS_AUTH_COMPLETE with an empty bundle.
        val resultKey = arguments?.getString(AUTH_RESULT_KEY) ?: ON_SUCCESS_AUTH_COMPLETE
        val resultData = (arguments?.getBundle(AUTH_RESULT_DATA) ?: bundleOf())
        parentFragmentManager.setFragmentResult(resultKey, resultData)
        dismiss()
    }

    private fun onResend() {
        if (isAddChange) {
            // Each flow shows its own icon or colour and its own text for the resent code.
            showMessage(R.color.SurfaceSuccess, R.string.new_code_resend)
        } else {
            showMessage(R.drawable.found_result, R.string.code_sent_successfully)
        }
    }

    private fun onCancelClick(view: View) {
        (presenter as? AddChangePresenter)?.clearState()
        (presenter as? AuthPresenter)?.clearState()
        dismiss()
    }

    private fun onDialogShow(it: DialogInterface, dialog: Dialog) {
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behaviour.isHideable = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isFitToContents = true
            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, state: Int) {
                    // Any drag closes the sheet at once, rather than letting it be pulled partway
                    // down.
                    if (BottomSheetBehavior.STATE_DRAGGING == state) {
                        this@AuthBottomSheetFragment.dismiss()
                    }
                }
            })
        }
    }
}
