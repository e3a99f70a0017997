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

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthRootBinding
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter

import app.account.BaseBottomSheetFragment
import callback.BottomSheetStateCallback
import javax.inject.Provider as PresenterProvider
import app.digest.LoginType
import message.MessageHelper
import ui.auth.pager.AddChangePagerAdapter
import result.ResultPayload

import moxy.MvpView
import moxy.ktx.moxyPresenter

/**
 * Full-height bottom sheet that hosts the add/change steps in a pager. It closes only through the
 * cancel button or a reported success.
 */
class AuthBottomSheetFragment() : BaseBottomSheetFragment(), MvpView {
    companion object {
        const val TAG = "AuthBottomSheetFragment"
        const val ADD_CHANGE_TYPE = "ADD_CHANGE_TYPE"
        const val ADD_CHANGE_PREFILL = "ADD_CHANGE_PREFILL"

        const val ON_SUCCESS_ADD_CHANGE = "ON_SUCCESS_ADD_CHANGE"
        const val ON_SUCCESS_ADD_CHANGE_COMPLETE = "ON_SUCCESS_ADD_CHANGE_COMPLETE"
        /**
         * The value is "ON_RESEND", not the constant's name, so senders must use this constant
         * rather than a literal.
         */
        const val ON_RESEND_ADD_CHANGE = "ON_RESEND"
    }

    private val binding by viewBinding(DialogAuthRootBinding::bind)
    lateinit var viewPager: ViewPager2
    lateinit var provider: PresenterProvider<AddChangePresenter>

    val presenter: AddChangePresenter by moxyPresenter {
        // The component is created from the app component on first use and then reused
        if (com.google.android.play.core.appupdate.c_2.c == null) {
            com.google.android.play.core.appupdate.c_2.c =
                com.google.android.play.core.appupdate.c_2.b.createScreenComponent(PresentersModule())
        }
        val component = com.google.android.play.core.appupdate.c_2.c!!
        AddChangeBottomSheetFragment_MembersInjector.injectProvider(this, component.addChangePresenterProvider)
        // The injection call above assigns provider; reading it before that line would throw
        // because it is lateinit.
        provider.get()
    }

    /**
     * Lazy because it reads viewLifecycleOwner, which exists only once the view is created.
     * Missing arguments pass null for both the type and the prefill.
     */
    private val vpAdapter by lazy {
        AddChangePagerAdapter(
            LoginType.with(arguments?.getString(ADD_CHANGE_TYPE)),
            arguments?.getString(ADD_CHANGE_PREFILL),
            childFragmentManager, viewLifecycleOwner.lifecycle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back press and outside taps cannot close the sheet.
            setCancelable(false)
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

    @SuppressLint("ClickableViewAccessibility", "DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are registered before the pager gets its adapter, so pages it creates already have
        // a listener to report to. On success the result is passed on under a new key, and then
        // the sheet closes.
        com.bumptech.glide.c_2.c0(this@AuthBottomSheetFragment, ON_SUCCESS_ADD_CHANGE) { _, _ ->
            com.bumptech.glide.c_2.b0(
                ResultPayload.create(),
                this@AuthBottomSheetFragment,
                ON_SUCCESS_ADD_CHANGE_COMPLETE
            )
            dismiss()
        }
        com.bumptech.glide.c_2.c0(this@AuthBottomSheetFragment, ON_RESEND_ADD_CHANGE) { _, _ ->
            MessageHelper.show(this@AuthBottomSheetFragment, 2131099739, 2131952175)
        }

        viewPager = view.findViewById(R.id.pager)

        viewPager.clearAnimation()
        viewPager.adapter = vpAdapter
        // Swiping is off, so pages change only from code.
        viewPager.isUserInputEnabled = false

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        setupHandler(binding.constraintLayout3)
    }

    private fun onCancelClick(view: View) {
        // Cancelling discards the presenter state. A successful finish closes the sheet without
        // clearing it.
        presenter.clearState()
        dismiss()
    }

    private fun onDialogShow(it: DialogInterface, dialog: Dialog) {
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet)
        // If no sheet view is found, the sheet keeps its default height and state.
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behaviour.H(true)
            behaviour.K(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.J = true
            behaviour.I(true)
            behaviour.w(BottomSheetStateCallback(1, this))
        }
    }
}
