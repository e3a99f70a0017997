/*
 * Drives the profile tab, which shows one of three blocks: a sign-in prompt, a shimmer placeholder
 * or a list of profile rows. The Moxy presenter picks the block through the ProfileView callbacks
 * and sends row data through update. Row taps from ProfileAdapter come back here and open bottom
 * sheets to add, change or merge a phone or email contact, navigate to orders, settings, price
 * subscription or the TalnoTro screen, or ask to log out. Results from the add/change and merge
 * sheets reload the profile, and some prompts are guarded by flags in the presenter's preference
 * service.
 */
package com.ub.onlinetours.ui.main.profile.fragments

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentProfileHolderBinding
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.MergeBottomSheetFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment
import com.ub.utils.LogUtils
import javax.inject.Provider
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.json.JSONException
import org.json.JSONObject
import app.account.BaseFragment
import app.mvp.commands.ProfileView
import com.ub.onlinetours.ui.main.profile.adapter.ProfileAdapter
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import app.ui.dialog.CommonDialogFragment
import app.compat.DrawableResources
import extensions.fitContent
import app.digest.LoginType
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.utils.common.showAuthDialog as showAuthBottomSheet
import viewutils.applyInsets

class ProfileHolderFragment : BaseFragment(), ProfileView {
    /**
     * Set only by the screen component's inject call inside the presenter factory below; reading
     * it before that throws because it is lateinit.
     */
    @Inject
    lateinit var provider: Provider<ProfileHolderPresenter>

    /**
     * Moxy runs this factory when it needs a presenter instance; the fragment injects itself first
     * so that provider is initialised before get() is called.
     */
    val presenter by moxyPresenter {
        // The screen component is created once and reused for later injections
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent()
        }
        // The non-null assertion relies on the check just above having assigned a component when
        // none existed.
        AppComponentRegistry.screenComponent!!.inject(this)
        provider.get() as ProfileHolderPresenter
    }
    private val binding by viewBinding(FragmentProfileHolderBinding::bind)

    /**
     * Built on first access, which is setupRecycler; the bound reference
     * presenter::redirectToStore reads presenter at that moment, so the presenter exists before
     * the adapter does.
     */
    private val profileAdapter by lazy {
        ProfileAdapter(
            onActionContact = ::onActionPhone,
            onActionEmail = ::onActionEmail,
            onActionTalnoTro = ::onActionTalnoTro,
            onActionInfo = { onActionInfo(it.typeProfileInfo) },
            onActionLogout = ::onActionLogout,
            onActionUpdate = presenter::redirectToStore
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here, and binding is bound later from this root view, so binding
        // is usable only from onViewCreated onward.
        return inflater.inflate(R.layout.fragment_profile_holder, container, false)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).highlightBottomNav(R.id.menu_profile)
        // Each time the tab becomes visible, collection and search modes are reset before the
        // presenter recomputes which block to show.
        presenter.resetCollectionMode()
        presenter.resetSearchMode()
        updateState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(binding.root)
        // The recycler gets its adapter before any presenter update can reach profileAdapter.
        setupRecycler()
        setupAuthUI()
        observeAuthSuccess()
        openOrderByDeeplink()

        presenter.sendEventShowProfileScreen()

        // Both result keys lead to presenter.loadProfile, so finishing either sheet refreshes
        // contact statuses.
        setFragmentResultListener("ON_SUCCESS_ADD_CHANGE_COMPLETE", ::onAddChangeResult)
        setFragmentResultListener("ON_SUCCESS_MERGE_COMPLETE", ::onMergeResult)
    }

    /**
     * Together with showInfo and showShimmer, this keeps exactly one of the three blocks on
     * screen.
     */
    override fun showAuth() {
        binding.layoutProfileAuth.isVisible = true
        binding.layoutProfileInfo.isVisible = false
        binding.profileShimmer.isGone = true
    }

    override fun showInfo() {
        binding.layoutProfileInfo.isVisible = true
        binding.layoutProfileAuth.isVisible = false
        binding.profileShimmer.isGone = true
    }

    override fun showShimmer() {
        binding.profileShimmer.isVisible = true
        binding.layoutProfileAuth.isGone = true
        binding.layoutProfileInfo.isGone = true
    }

    override fun update(model: ProfileViewModel) {
        profileAdapter.update(model.items)
        // Rows are replaced first; contact statuses may then open the announce or merge dialogs.
        setupConfirmStatus(model = model)
    }

    fun onActionPhone(
        status: UserContactStatus,
        phone: String?,
        merger: MergeAccountData?,
    ) {
        // CONFIRMED does nothing. TO_MERGE opens the merge prompt only when merger data is
        // present. UNCONFIRMED opens the sheet prefilled with the current phone. ABSENT opens it
        // empty.
        when (status) {
            UserContactStatus.CONFIRMED -> {}
            UserContactStatus.TO_MERGE -> merger?.let { showAskMergeDialog(LoginType.PHONE, phone, it) }
            UserContactStatus.UNCONFIRMED -> showAddChangeBottomSheet(LoginType.PHONE, phone)
            UserContactStatus.ABSENT -> showAddChangeBottomSheet(LoginType.PHONE, null)
        }
    }

    fun onActionEmail(
        status: UserContactStatus,
        email: String?,
        merger: MergeAccountData?,
    ) {
        // Same status mapping as onActionPhone, applied to the email contact with LoginType.EMAIL.
        when (status) {
            UserContactStatus.CONFIRMED -> {}
            UserContactStatus.TO_MERGE -> merger?.let { showAskMergeDialog(LoginType.EMAIL, email, it) }
            UserContactStatus.UNCONFIRMED -> showAddChangeBottomSheet(LoginType.EMAIL, email)
            UserContactStatus.ABSENT -> showAddChangeBottomSheet(LoginType.EMAIL, null)
        }
    }

    fun onActionTalnoTro() {
        // The presenter supplies the TalnoTroModel, and the callback opens the screen with it.
        presenter.navigateTalnoTroScreen { model ->
            openTalnoTroFragment(model)
        }
    }

    fun onActionInfo(type: ProfileTypeInfo) {
        when(type) {
            ProfileTypeInfo.PROFILE_FEEDBACK -> {
                presenter.redirectToStore()
            }
            ProfileTypeInfo.PROFILE_ORDERS -> {
                navigateOrdersFragment()
            }
            ProfileTypeInfo.PROFILE_SETTINGS -> {
                navigateSettingsDialog()
            }
            ProfileTypeInfo.PROFILE_SUBSCRIBE -> {
                navigateSubscribeToPrice()
            }
            ProfileTypeInfo.PROFILE_REPORT_AN_ERROR -> {
                val context = requireContext()
                val emailAddress = getString(R.string.profile_report_an_error_email)
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the recipient
                // comes from a string resource.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    this.data = Uri.parse("mailto:$emailAddress")
                }
                try {
                    val chooserIntent =
                        Intent.createChooser(intent, "").apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    // If no app can take the intent, the resulting exception is logged and the
                    // screen stays as it was.
                    context.startActivity(chooserIntent)
                } catch (e: Exception) {
                    LogUtils.logError("error", e.message, e)
                }
            }
        }
    }

    fun onActionLogout() {
        val confirmDialog =
            CommonDialogFragment.newInstance(
                title = getString(R.string.logout_dialog_title),
                message = getString(R.string.logout_dialog_message),
                successText = getString(R.string.logout_dialog_positive_button_text),
            )
        confirmDialog.show(parentFragmentManager, "CommonDialog")
        // The listener is registered each time the dialog opens; onLogoutResult never reads the
        // bundle, so any result under this key logs the user out.
        setFragmentResultListener("ACTION_COMMON_DIALOG", ::onLogoutResult)
    }

    private fun onLogoutResult(
        requestKey: String,
        result: Bundle,
    ) {
        // Favorites are cleared and the bottom-bar counter is set to 0 before the presenter logout
        // runs.
        presenter.clearFavoritesCache()
        val mainActivity = requireActivity() as MainActivity
        mainActivity.updateFavoriteCounter(0)
        logout()
    }

    private fun onAddChangeResult(
        requestKey: String,
        result: Bundle,
    ) {
        presenter.loadProfile()
        return
    }

    private fun onMergeResult(
        requestKey: String,
        result: Bundle,
    ) {
        presenter.loadProfile()
    }

    private fun onRemoveMerge(
        mergeAccount: MergeAccountData,
    ) {
        // A null merge id is sent as an empty string; onMergeCompleted runs from the presenter's
        // callback.
        presenter.removeMerge(mergeAccount.id.orEmpty()) {
            onMergeCompleted(mergeAccount)
        }
    }

    private fun onMergeCompleted(mergeAccount: MergeAccountData) {
        presenter.loadProfile()

        // Requires a non-null identity; its type name picks the LoginType, and the add/change
        // sheet opens for that contact with an empty prefill.
        val type = mergeAccount.identity!!.type
        val loginType = LoginType.lookup.findByName(type)
        showAddChangeBottomSheet(loginType, "")
    }

    private fun logout() {
        presenter.logout()
    }

    /**
     * Fills the shared empty-state view as the sign-in block; its button opens the auth bottom
     * sheet through the activity extension imported as showAuthBottomSheet.
     */
    private fun setupAuthUI() {
        val icon =
            DrawableResources.getDrawable(
                context = requireContext(),
                id = R.drawable.form_validation_error,
            )
        val mainText = getString(R.string.profile_auth_container_info_text)
        val secondaryText = getString(R.string.profile_auth_container_description_text)
        val buttonText = getString(R.string.profile_auth_container_button_text)

        binding.emptyState.apply {
            emptyStateTopTitle.apply {
                isVisible = true
                text = mainText
            }
            emptyStateTopDescription.apply {
                isVisible = true
                text = secondaryText
            }
            emptyStateButton.apply {
                text = buttonText
                setOnClickListener {
                    onAuthButtonClick(it)
                }
            }
            emptyStateImage.apply {
                setImageDrawable(icon)
                fitContent()
            }
        }

        // The version string is formatted into the profile_version_text resource.
        binding.versionText.text = getString(R.string.profile_version_text, "2.48.2")
    }

    private fun onAuthButtonClick(view: View) {
        requireActivity().showAuthBottomSheet()
    }

    private fun openOrderByDeeplink() {
        val mainActivity = requireActivity() as? MainActivity
        // The deeplink is a JSON object where orderId is required and isInArchive is optional. For
        // example, {"orderId":"A1"} opens OrderDetailsFragment for A1 with isArchive false, while
        // a missing orderId throws JSONException.
        val json = mainActivity?.orderDeeplinkJson

        // The order deeplink is used at most once. It is cleared after the transaction is queued,
        // or at once if its data cannot be read, so a recreated view does not open it again.
        if (json != null) {
            val orderId: String
            val isInArchive: Boolean
            try {
                val obj = JSONObject(json)
                orderId = obj.getString(ORDER_ID)
                isInArchive = obj.optBoolean(IS_IN_ARCHIVE, false)
            } catch (e: JSONException) {
                LogUtils.logError("error", e.message, e)
                mainActivity?.orderDeeplinkJson = null
                return
            }

            // The profile fragment in R.id.container is replaced and the change is added to the
            // back stack, so Back returns to the profile.
            parentFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    OrderDetailsFragment.newInstance(
                        scrollToPosition = 0,
                        orderId = orderId,
                        hotelEntryPoint = "from_orders",
                        isArchive = isInArchive,
                    ),
                    "OrderDetailsFragment",
                ).addToBackStack(null)
                .setReorderingAllowed(true)
                .commit()

            (requireActivity() as? MainActivity)?.orderDeeplinkJson = null
        }
    }

    private fun setupConfirmStatus(model: ProfileViewModel) {
        // An absent phone may trigger the one-time announce prompt, whose own checks decide
        // whether it shows.
        if (model.phoneStatus == UserContactStatus.ABSENT) {
            showAnnounceDialog()
        }
        // Merge prompts are offered separately for phone and email, each only while the preference
        // service reports that type's prompt as not yet shown. If both statuses are TO_MERGE, two
        // dialogs can open in the same update.
        if (model.phoneStatus == UserContactStatus.TO_MERGE &&
            !presenter.getPreferenceService().isMergeAccountShown("sms")
        ) {
            model.merger?.let {
                showAskMergeDialog(LoginType.PHONE, model.phone, it)
            }
        }
        if (model.emailStatus == UserContactStatus.TO_MERGE &&
            !presenter.getPreferenceService().isMergeAccountShown("email")
        ) {
            model.merger?.let { showAskMergeDialog(LoginType.EMAIL, model.email, it) }
        }
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            adapter = profileAdapter
            // Turning off the item animator stops rows from animating when update replaces them.
            itemAnimator = null
        }
    }

    private fun showAddChangeBottomSheet(
        type: LoginType,
        prefill: String?,
    ) {
        // If the context is not a FragmentActivity, no sheet is shown.
        val activity = requireContext() as? FragmentActivity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            // Only one auth bottom sheet may be shown at a time
            fragmentManager.findFragmentByTag("AuthBottomSheetFragment")?.let {
                // The removal is queued before show's own transaction, so the new sheet does not
                // sit on top of an old one with the same tag.
                fragmentManager.beginTransaction().remove(it).commit()
            }
            AuthBottomSheetFragment().apply {
                arguments =
                    bundleOf(
                        "ADD_CHANGE_TYPE" to type.value,
                        "ADD_CHANGE_PREFILL" to (prefill.orEmpty()),
                    )
            }.show(fragmentManager, "AuthBottomSheetFragment")
        }
    }

    private fun showAnnounceDialog() {
        val preferences = presenter.getPreferenceService().preferences
        // The prompt is skipped when this flag is already true, or when the preference service
        // reports the sms merge prompt as shown.
        val announceKey = "PREF_ADD_PHONE_ANNOUNCE_SHOW" + "sms"
        if (!preferences.contains(announceKey) ||
            !preferences.getBoolean(announceKey, false)
        ) {
            if (!presenter.getPreferenceService().isMergeAccountShown("sms")) {
                // The flag is written before the dialog appears, so the prompt counts as shown
                // even if it is dismissed without a choice.
                presenter.getPreferenceService().preferences
                    .edit()
                    .putBoolean(announceKey, true)
                    .apply()

                AppAlertDialog(requireContext(), 0).showDialogWithDefaults(
                    title = requireContext().getString(R.string.profile_cancellation_in_dialog_title),
                    message = null,
                    subMessage = requireContext().getString(R.string.profile_cancellation_in_dialog_message),
                    positiveButton =
                        DialogButtonParams(requireContext().getString(R.string.profile_cancellation_in_dialog_positive_button)) {
                            // The positive button opens an empty phone add sheet, and the negative
                            // button only closes the dialog.
                            showAddChangeBottomSheet(LoginType.PHONE, null)
                        },
                    negativeButton =
                        DialogButtonParams(requireContext().getString(R.string.profile_cancellation_in_dialog_negative_button)) { },
                    cancelable = true,
                )
            }
        }
    }

    private fun showAskMergeDialog(
        type: LoginType,
        sorce: String?,
        merger: MergeAccountData,
    ) {
        // Marks the merge prompt for this contact type as shown before displaying it, whatever
        // button is pressed afterwards.
        presenter.getPreferenceService().preferences
            .edit()
            .putBoolean("PREF_MERGE_ACCOUNT_SHOW" + type.value, true)
            .apply()

        // The title and sub-message depend on merger.identity.type, not on the type argument:
        // "phone" selects the phone texts, and any other value selects the email texts.
        val title =
            if (merger.identity?.type == "phone") {
                requireContext().getString(R.string.profile_merge_phone_dialog_title)
            } else {
                requireContext().getString(R.string.profile_merge_email_dialog_title)
            }
        // Requires both identity and value to be non-null; the value is shown as the dialog
        // message.
        val message = merger.identity?.value!!
        val mergeMessage =
            if (merger.identity.type == "phone") {
                requireContext().getString(R.string.profile_merge_phone_dialog_message)
            } else {
                requireContext().getString(R.string.profile_merge_email_dialog_message)
            }

        AppAlertDialog(requireContext(), 0).showDialogWithDefaults(
            title = title,
            message = message,
            subMessage = mergeMessage,
            positiveButton =
                DialogButtonParams(requireContext().getString(R.string.profile_merge_register_issue_dialog_button)) {
                    val activity = requireContext() as? FragmentActivity
                    if (activity != null) {
                        val fragmentManager = activity.supportFragmentManager
                        fragmentManager.findFragmentByTag("AuthBottomSheetFragment")?.let {
                            fragmentManager.beginTransaction().remove(it).commit()
                        }
                        // The merge sheet uses the same tag as the auth sheet, so at most one of
                        // them is open. It receives the merge id (empty if null), the OTP type and
                        // the contact, which may be null.
                        MergeBottomSheetFragment().apply {
                            arguments =
                                bundleOf(
                                    "MERGE_ID" to (merger.id.orEmpty()),
                                    "MERGE_OTP_TYPE" to type.value,
                                    "MERGE_CONTACT" to sorce,
                                )
                        }.show(fragmentManager, "AuthBottomSheetFragment")
                    }
                },
            negativeButton =
                DialogButtonParams(requireContext().getString(R.string.profile_merge_dismiss_issue_dialog_button)) {
                    // Declining removes the pending merge and then goes on to onMergeCompleted.
                    onRemoveMerge(merger)
                },
            cancelable = true,
        )
    }

    private fun observeAuthSuccess() {
        // The coroutine runs in the view's lifecycle scope, so observation stops when the view is
        // destroyed and restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            AuthSuccessObserver(this@ProfileHolderFragment).observe()
        }
    }

    private fun navigateOrdersFragment() {
        val fragment =
            OrdersFragment().apply {
                arguments =
                    bundleOf(
                        "HOTEL_ENTRY_POINT" to "from_orders",
                    )
            }
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            ).replace(R.id.container, fragment, "OrdersFragment")
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
    }

    private fun navigateSubscribeToPrice() {
        val fragment = SubscribeToPriceFragment()
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.main_fragment_container, fragment, "SubscribeToPriceFragment")
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
    }

    private fun navigateSettingsDialog() {
        val settingsDialog =
            SettingsBottomSheetFragment().apply {
                arguments = bundleOf()
            }

        settingsDialog.show(parentFragmentManager, "SettingsBottomSheetFragment")
    }

    private fun openTalnoTroFragment(model: TalnoTroModel) {
        (requireActivity() as MainActivity).openFragmentWithBackStack(
            R.id.menu_profile,
            TalnoTroFragment.newInstance(
                talnoTroData = model,
            ),
            "TalnoTroFragment",
        )
    }

    fun updateState() {
        // The presenter decides which of showAuth, showInfo or showShimmer to call.
        presenter.updateCurrentState()
    }

    /** After a sign-in elsewhere the tab switches from the sign-in block to the profile. */
    fun fetchProfile() {
        presenter.updateCurrentState()
    }

    override fun showRepeatLoading() {
        // A reload brings back the shimmer block and hides both others.
        showShimmer()
    }

    override fun navigateTalnoTroScreen(model: TalnoTroModel) {
        openTalnoTroFragment(model)
    }

    companion object {
        const val TAG = "ProfileHolderFragment"

        /**
         * Keys read from the order deeplink JSON in openOrderByDeeplink.
         */
        private const val ORDER_ID = "orderId"
        private const val IS_IN_ARCHIVE = "isInArchive"
    }
}
