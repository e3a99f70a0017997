/*
 * Shows a bottom sheet dialog that the user cannot cancel, hosting a ViewPager2 whose adapter is
 * built from the type and prefill strings that newInstance puts in the arguments. The sheet
 * listens on its parent fragment manager. An "ON_SUCCESS_ADD_CHANGE" result there makes it post
 * "ON_SUCCESS_ADD_CHANGE_COMPLETE" and dismiss itself, and "ON_RESEND" shows a message. The Moxy
 * presenter is built lazily from a Provider that is injected only at that moment, creating the
 * shared screen component if it is still null.
 */
package com.ub.onlinetours.ui.auth

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthRootBinding
import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import ui.auth.pager.AddChangePagerAdapter as AddChangeVPAdapter
import com.ub.onlinetours.ui.auth.enums.OTPType
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.utils.SimpleLifecycle
import extensions.showMessage
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpView
import moxy.ktx.moxyPresenter

class AddChangeBottomSheetFragment : BaseBottomSheetDialogFragment(), MvpView {
    /**
     * Static entry points that forward to private instance members. The requestKey and bundle
     * parameters are ignored.
     */
    companion object {
        @JvmStatic
        fun createPresenter(fragment: AddChangeBottomSheetFragment): Any = fragment.presenter

        @JvmStatic
        fun createVpAdapter(fragment: AddChangeBottomSheetFragment): Any = fragment.vpAdapter

        @JvmStatic
        fun onSuccessResult(fragment: AddChangeBottomSheetFragment, requestKey: String, bundle: Bundle): Any =
            fragment.onSuccessResult()

        @JvmStatic
        fun onErrorResult(fragment: AddChangeBottomSheetFragment, requestKey: String, bundle: Bundle): Any =
            fragment.showMessage(R.color.SurfaceSuccess, R.string.new_code_resend)

        /**
         * The type string goes through OTPType.fromString and the message becomes the adapter's
         * prefill. Both are stored in arguments, so a recreated fragment still finds them.
         */
        fun newInstance(fragment: Fragment,type: String, message: String) {
            val bottomSheetDialogFragment = AddChangeBottomSheetFragment().apply {
                arguments = bundleOf(
                    "ADD_CHANGE_TYPE" to type,
                    "ADD_CHANGE_PREFILL" to message,
                )
            }
            bottomSheetDialogFragment.show(fragment.parentFragmentManager, "ABOUTUS")
        }
    }
    private val binding by viewBinding(DialogAuthRootBinding::bind)

    @Inject
    lateinit var provider: Provider<AddChangePresenter>

    /**
     * The provider is injected just before get() inside this block. Reading provider before the
     * presenter is first accessed throws, because the lateinit property is still unset.
     */
    private val presenter by moxyPresenter {
        // The screen component is created once and shared
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // The !! cannot fail here, since the branch above fills screenComponent when it is null.
        AddChangeBottomSheetFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.addChangePresenterProvider)
        provider.get()
    }
    /**
     * A missing argument reaches the adapter as a null string.
     */
    private val vpAdapter: AddChangeVPAdapter by lazy {
        AddChangeVPAdapter(
            OTPType.fromString(arguments?.getString("ADD_CHANGE_TYPE")),
            arguments?.getString("ADD_CHANGE_PREFILL"),
            childFragmentManager,
            SimpleLifecycle()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false, back presses and outside taps do nothing. The sheet closes only
        // via the close button or a success result.
        isCancelable = false
        // The design_bottom_sheet view exists only once the dialog is shown, so expansion is
        // forced here rather than in onCreateDialog, skipping the collapsed peek state.
        bottomSheetDialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val parentLayout =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from<View>(parentLayout!!)
            behaviour.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }
        return bottomSheetDialog
    }

    lateinit var viewPager: ViewPager2
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_auth_root, container, false)
    }

    /**
     * The result and the listener set in onViewCreated share the same fragment manager. A distinct
     * key is needed, because reusing "ON_SUCCESS_ADD_CHANGE" would re-trigger this method.
     */
    private fun onSuccessResult() {
        setFragmentResult("ON_SUCCESS_ADD_CHANGE_COMPLETE",bundleOf())
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("ON_SUCCESS_ADD_CHANGE"){_,_-> onSuccessResult() }
        setFragmentResultListener("ON_RESEND"){_,_->
            showMessage(R.color.SurfaceSuccess, R.string.new_code_resend)
        }
        viewPager = view.findViewById<ViewPager2>(R.id.authViewPager)!!
        viewPager.clearAnimation()
        viewPager.adapter = vpAdapter
        // Swiping is turned off, so pages change only from code.
        viewPager.isUserInputEnabled = false
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        setupHandler(binding.constraintLayout3)
    }
}
