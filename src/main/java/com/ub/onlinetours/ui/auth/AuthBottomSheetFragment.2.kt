package com.ub.onlinetours.ui.auth

import app.di.PresentersModule
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthRootBinding
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.main.MainActivity
import javax.inject.Provider as PresenterProvider
import extensions.showMessage
import javax.inject.Inject
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ui.auth.pager.AuthPagerAdapter

/**
 * Full-height authentication sheet with a pager the user cannot swipe. On success it passes the
 * result to its parent under a key the caller chooses.
 */
class AuthBottomSheetFragment : BaseBottomSheetFragment(), MvpView {

    @Inject
    lateinit var provider: PresenterProvider<AuthPresenter>

    private val binding by viewBinding(DialogAuthRootBinding::bind)

    val presenter by moxyPresenter {
        createPresenter()
    }

    /**
     * Lazy and bound to viewLifecycleOwner, so it must first be read after onCreateView.
     * onViewCreated meets that.
     */
    private val vpAdapter by lazy {
        AuthPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    }


    val viewPager: ViewPager2
        get() = binding.authViewPager


    private fun createPresenter(): AuthPresenter {
        // The screen component is built from the app component on first use
        if (c_2.c == null) {
            c_2.c = c_2.b.createScreenComponent(PresentersModule())
        }
        val screenComponent = c_2.c!!
        // Must run before provider.get(), because provider is lateinit and reading it before
        // injection throws.
        AuthBottomSheetFragment_MembersInjector.injectProvider(this, screenComponent.authPresenterProvider)
        return provider.get()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Back press and outside taps cannot close the sheet. Only the drag callback below or a
        // finished flow closes it.
        dialog.setCancelable(false)
        // The design_bottom_sheet container exists only once the dialog is shown, so the sizing
        // waits for this listener.
        dialog.setOnShowListener {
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
                            // As soon as a drag starts, the sheet is dismissed instead of sliding
                            // with the finger.
                            if (BottomSheetBehavior.STATE_DRAGGING == state) {
                                this@AuthBottomSheetFragment.dismiss()
                            }
                        }
                    })
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_auth_root, container, false)
    }


    override fun onDestroyView() {
        // Detached while the binding still holds the view, before super tears it down.
        binding.authViewPager.adapter = null
        super.onDestroyView()
    }


    @SuppressLint("ClickableViewAccessibility", "DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener(ON_SUCCESS_AUTH) { _, _ ->
            ((activity as? MainActivity)?.presenter?.notifyAuthSuccess())
            // If arguments are missing, the result goes out as ON_SUCCESS_AUTH_COMPLETE with an
            // empty bundle.
            val resultKey=arguments?.getString(AUTH_RESULT_KEY)?:ON_SUCCESS_AUTH_COMPLETE
            val resultData=(arguments?.getBundle(AUTH_RESULT_DATA)?:bundleOf())
            parentFragmentManager.setFragmentResult(resultKey, resultData)
            dismiss()
        }
        setFragmentResultListener(ON_RESEND_AUTH) { _, _ ->
            showMessage(R.drawable.found_result,R.string.code_sent_successfully)
        }
        with(viewPager) {
            clearAnimation()
            adapter = vpAdapter
            // Pages change only from code.
            isUserInputEnabled = false
        }
        setupHandler(binding.constraintLayout3)
    }


    companion object {
        const val TAG = "AuthBottomSheetFragment"
        /**
         * Same string as MergeBottomSheetFragment.ON_RESEND_MERGE.
         */
        const val ON_RESEND_AUTH = "ON_RESEND"
        const val ON_SUCCESS_AUTH = "ON_SUCCESS_AUTH"
        const val ON_SUCCESS_AUTH_COMPLETE = "ON_SUCCESS_AUTH_COMPLETE"
        const val AUTH_RESULT_KEY = "AUTH_RESULT_KEY"
        const val AUTH_RESULT_DATA = "AUTH_RESULT_DATA"
    }


}
