/*
 * Shows the auth dialog page that asks whether to merge accounts after a phone or email is added,
 * using the same AddChangePresenter setup as the code-entry page. The accept and reject buttons
 * call presenter.merge with "accept" or "reject". The presenter answers through onMerge, which
 * posts ON_SUCCESS_ADD_CHANGE on the parent dialog. updateData only chooses the prompt text from
 * the merge type. The fragment is the presenter's listener from onResume until onDestroy.
 */
package com.ub.onlinetours.ui.auth.fragments

import app.di.PresentersModule
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.digest.LoginType
import app.auth.view.VerificationCodeView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogMergeRequiredBinding
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
import com.ub.onlinetours.ui.auth.presenters.AddChangeState
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AddChangeMergeRequiredFragment : MvpAppCompatFragment(), VerificationCodeView {
    companion object {
        const val TAG = "MergeRequiredFragment"

        /**
         * These static entry points mirror the listeners set in onViewCreated and ignore the view
         * argument. Close dismisses the dialog directly without clearing presenter state.
         */
        @JvmStatic
        fun onCloseClick(fragment: AddChangeMergeRequiredFragment, view: View) = fragment.parentDialog?.dismiss()

        @JvmStatic
        fun onBackClick(fragment: AddChangeMergeRequiredFragment, view: View) = fragment.onBackClick()

        @JvmStatic
        fun onRejectClick(fragment: AddChangeMergeRequiredFragment, view: View) = fragment.presenter.merge("reject")

        @JvmStatic
        fun onAcceptClick(fragment: AddChangeMergeRequiredFragment, view: View) = fragment.presenter.merge("accept")
    }

    private val binding by viewBinding(DialogMergeRequiredBinding::bind)

    private var parentDialog: AuthBottomSheetFragment? = null

    /**
     * Reuses the shared screen component or builds it once. provider must be injected before get()
     * is called.
     */
    private val presenter by moxyPresenter {
        // The auth component is created lazily from the app component on first use
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        val component = AppComponentRegistry.screenComponent!!
        AddChangeMergeRequiredFragment_MembersInjector.injectProvider(this, component.addChangePresenterProvider)
        provider.get() as AddChangePresenter
    }

    @Inject
    lateinit var provider: Provider<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_merge_required, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host is not an AuthBottomSheetFragment, parentDialog stays null and the close,
        // back and result calls do nothing.
        parentDialog = parentFragment as? AuthBottomSheetFragment
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.close)?.setOnClickListener {
            parentDialog?.dismiss()
        }
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.back)?.visibility = View.VISIBLE
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener { onBackClick() }
        binding.btnAuth2.setOnClickListener { presenter.merge("reject") }
        binding.btnAuth.setOnClickListener { presenter.merge("accept") }
    }

    private fun onBackClick() {
        // Clears the presenter's code, then returns the pager to page 0 without animation.
        presenter.clearCode()
        parentDialog?.viewPager?.setCurrentItem(0, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.setListener(this)
        presenter.actualize()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.setListener(null)
    }

    override fun updateFavoritesCounter(count: Int) {

    }

    override fun updateData(state: AddChangeState) {
        // Any merge type other than PHONE gets the email prompt.
        binding.textView15.text =
            getString(if (state.mergeType == LoginType.PHONE) R.string.add_phone_merge_required else R.string.add_email_merge_required)
    }

    override fun onShowProgressDialog() {

    }

    override fun onHideProgressDialog() {

    }

    override fun onGetCode() {

    }

    override fun onBlockCode() {

    }

    override fun onConfirmCode(mergeType: String?) {

    }

    override fun onMerge() {
        // Reports success to the parent dialog through a fragment result with an empty bundle.
        parentDialog?.setFragmentResult("ON_SUCCESS_ADD_CHANGE", bundleOf())
    }

    override fun onResendCode() {

    }
}
