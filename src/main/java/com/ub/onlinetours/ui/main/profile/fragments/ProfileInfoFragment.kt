/*
 * Shows the signed-in user's profile as a list and turns the presenter's view model into on-screen
 * actions: loading shimmer, announcement and merge dialogs, and bottom sheets for adding or
 * merging a phone or email. The presenter comes from an injected Provider once onAttach has
 * injected the fragment, and it pushes state back through update. onViewCreated also consumes a
 * pending order deeplink stored on MainActivity. It listens for add/change and merge completion
 * results on the activity's fragment manager and reloads the profile when one arrives. The two
 * bottom sheets share one tag on that manager.
 */
package com.ub.onlinetours.ui.main.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.`L$1`
import com.google.android.gms.signin.zaa
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentProfileInfoBinding
import com.ub.onlinetours.di.modules.MainModule
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.ub.onlinetours.ui.auth.AddChangeBottomSheetFragment
import com.ub.onlinetours.ui.auth.MergeBottomSheetFragment
import com.ub.onlinetours.ui.auth.enums.OTPType
import com.ub.onlinetours.ui.base.BaseFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.profile.adapter.ProfileAdapter
import com.ub.onlinetours.ui.main.profile.interfaces.ProfileInfoView
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus
import com.ub.onlinetours.ui.main.profile.presenters.ProfileInfoPresenter
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.utils.common.DialogButtonParams
import com.ub.onlinetours.utils.setEdgeToEdgeActivity
import com.ub.onlinetours.utils.showSnackBar
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import org.json.JSONObject

/**
 * Implements ProfileInfoView, so the presenter drives the screen by calling update with a fresh
 * ProfileViewModel.
 */
class ProfileInfoFragment :
    BaseFragment(),
    ProfileInfoView {

    companion object

    /**
     * Filled in onAttach; each get() builds a presenter, but moxyPresenter calls it only when it
     * needs a new instance.
     */
    @Inject
    lateinit var provider: Provider<ProfileInfoPresenter>

    val binding: FragmentProfileInfoBinding by viewBinding()

    /**
     * Built lazily on first use in onViewCreated. The click lambdas forward user actions to the
     * presenter or to fragment transactions; presenter::logout binds the presenter instance at
     * that moment.
     */
    private val profileAdapter by lazy {
        ProfileAdapter(
            onProfileItemClickListener = {
                requireActivity().showSnackBar("$it сейчас позвоним")
            },
            onOrderHistoryClickListener = {
                parentFragmentManager.commit {
                    // Swaps the whole container content for the orders list rather than adding on
                    // top of the profile.
                    replace(
                        R.id.fl_fragment_container,
                        OrdersFragment(),
                        "OrdersFragment"
                    )
                    // Keeping the transaction on the back stack lets Back return to the profile.
                    addToBackStack(null)
                }
            },
            onMergeClickListener = {
                presenter.onMergeTap()
            },
            onAddPhoneClickListener = {
                presenter.onAddPhoneTap()
            },
            onAddEmailClickListener = {
                presenter.onAddEmailTap()
            },
            onLogoutClickListener = presenter::logout,
        )
    }

    val presenter by moxyPresenter { provider.get() }

    /**
     * Injection has to run before the presenter delegate is first read, because that delegate
     * calls provider.get().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent is created once and then reused by later attaches.
        if (zaa.mainSubcomponent == null) {
            zaa.mainSubcomponent = zaa.appComponent.plus(MainModule())
        }
        zaa.mainSubcomponent!!.inject(this)
    }

    /**
     * Inflates the layout by hand; the viewBinding delegate then binds against the returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_profile_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setEdgeToEdgeActivity(isMainPage = false)

        // With no item animator, lists swapped in by update() are not animated.
        binding.recyclerProfile.apply {
            adapter = profileAdapter
            itemAnimator = null
        }

        // открываем детали заказа из отложенного диплинка
        val deeplink = (requireActivity() as? MainActivity)?.orderDeeplinkJson
        // The order deeplink is handled once. It is cleared whether or not it could be read, so
        // that reopening the profile does not open the order again.
        val obj = deeplink?.let { runCatching { JSONObject(it) }.getOrNull() }
        // Nothing opens when the JSON failed to parse or has no "orderId", but the deeplink is
        // still cleared below.
        if (obj != null && obj.has("orderId")) {
            // A missing "isInArchive" falls back to false.
            val orderId = obj.getString("orderId")
            val isInArchive = obj.optBoolean("isInArchive", false)

            parentFragmentManager.commit {
                replace(
                    R.id.fl_fragment_container,
                    OrderDetailsFragment.newInstance(
                        0,
                        orderId!!,
                        "from_orders",
                        isInArchive,
                    ),
                    "OrderDetailsFragment",
                )
                // Back from the order details returns to the profile.
                addToBackStack(null)
            }
        }
        (requireActivity() as? MainActivity)?.orderDeeplinkJson = null
        // Sent on every view creation, so it fires again after returning from the back stack.
        presenter.metricaEventCommon.analyticsManager.sendEvent("VISIT_PROFILE_SCREEN")

        (requireActivity() as MainActivity).supportFragmentManager.setFragmentResultListener(
            "ON_SUCCESS_ADD_CHANGE_COMPLETE",
            this,
        ) { _, _ -> presenter.loadProfile() }
        (requireActivity() as MainActivity).supportFragmentManager.setFragmentResultListener(
            "ON_SUCCESS_MERGE_COMPLETE",
            this,
        ) { _, _ -> presenter.loadProfile() }
    }

    /**
     * Does nothing when the context is not a FragmentActivity. A sheet already shown under the
     * shared tag is removed first, so the new one is the only one under that tag. A null prefill
     * is sent as "".
     */
    fun showAddChangeBottomSheet(type: OTPType, prefill: String?) {
        (requireContext() as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.findFragmentByTag("AuthBottomSheetFragment")?.let { fragment ->
                fragmentManager.commit { remove(fragment) }
            }

            val fragment = AddChangeBottomSheetFragment().also {
                it.arguments = bundleOf(
                    "ADD_CHANGE_TYPE" to type.otpType,
                    "ADD_CHANGE_PREFILL" to (prefill ?: ""),
                )
            }
            fragment.show(
                fragmentManager,
                "AuthBottomSheetFragment",
            )
        }
    }

    /**
     * Does nothing when mergeAccountData is null. Otherwise it records a per-type shown flag, for
     * example "PREF_MERGE_ACCOUNT_SHOW" plus otpType, before opening the dialog, so the flag is
     * set even if the dialog is dismissed.
     */
    fun showAskMergeDialog(type: OTPType, typed: String?, mergeAccountData: MergeAccountData?) {
        if (mergeAccountData != null) {
            presenter.preferenceService.prefs.edit()
                .putBoolean("PREF_MERGE_ACCOUNT_SHOW" + type.otpType, true).apply()
            (
                if (mergeAccountData.identity?.type == "phone") {
                    requireContext().getString(R.string.merge_ask_phone)
                } else {
                    requireContext().getString(R.string.merge_ask_email)
                }
                ).let {
                val subtitle = mergeAccountData.identity?.value!!
                (
                    if (mergeAccountData.identity.type == "phone") {
                        requireContext().getString(R.string.merge_ask_phone_text)
                    } else {
                        requireContext().getString(R.string.merge_ask_email_text)
                    }
                    ).let { it1 ->
                    `L$1`(requireContext()).openDialogWithSubtitleAndTwoButtons(
                        title = it,
                        subtitle = subtitle,
                        message = it1,
                        positiveButton = DialogButtonParams(
                            requireContext().getString(R.string.merge_ask_yes),
                        ) {
                            // A null merge id is passed to the sheet as "".
                            val mergeAccountId = mergeAccountData.id ?: ""
                            (requireContext() as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                                fragmentManager.findFragmentByTag("AuthBottomSheetFragment")
                                    ?.let { fragment -> fragmentManager.commit { remove(fragment) } }
                                // The merge sheet gets the account id, the OTP type and the
                                // contact the user typed. It replaces whatever sheet was under the
                                // shared tag.
                                val fragment = MergeBottomSheetFragment().also {
                                    it.arguments = bundleOf(
                                        "MERGE_ID" to mergeAccountId,
                                        "MERGE_OTP_TYPE" to type.otpType,
                                        "MERGE_CONTACT" to typed,
                                    )
                                }
                                fragment.show(
                                    fragmentManager,
                                    "AuthBottomSheetFragment",
                                )
                            }
                        },
                        negativeButton = DialogButtonParams(
                            requireContext().getString(R.string.merge_ask_no),
                        ) {
                            // Declining asks the presenter to drop the merge. Only in its callback
                            // does the screen reload and offer adding the contact again with an
                            // empty prefill, using the type taken from the identity.
                            presenter.removeMerge(
                                mergeAccountData.id ?: "",
                            ) {
                                presenter.loadProfile()
                                showAddChangeBottomSheet(
                                    OTPType.fromString(mergeAccountData.identity.type),
                                    "",
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Can run many times, so each dialog below is gated by a stored flag to keep it from reopening
     * on every refresh.
     */
    override fun update(model: ProfileViewModel) {
        profileAdapter.update(model.items)
        if (model.isLoading) {
            binding.recyclerProfile.showShimmer()
        } else {
            binding.recyclerProfile.hideShimmer()
        }
        // The add-phone announcement is skipped when its own flag is true or when the sms merge
        // message is already marked shown. For example, with the flag missing and the merge check
        // false, the condition is true, the flag is written and the dialog opens.
        if (model.phoneStatus == UserContactStatus.ABSENT) {
            if (!(
                (
                    presenter.preferenceService.prefs.contains("PREF_ADD_PHONE_ANNOUNCE_SHOWsms") &&
                        presenter.preferenceService.prefs.getBoolean("PREF_ADD_PHONE_ANNOUNCE_SHOWsms", false)
                    ) ||
                    presenter.preferenceService.isMergeAccountMessageShow(
                        "sms",
                    )
                )
            ) {
                // The flag is written before the dialog opens, so the announcement appears at most
                // once whatever the user chooses.
                presenter.preferenceService.prefs.edit()
                    .putBoolean("PREF_ADD_PHONE_ANNOUNCE_SHOWsms", true).apply()
                `L$1`(requireContext()).openDialogWithSubtitleAndTwoButtons(
                    title = requireContext().getString(
                        R.string.merge_announce_ask_title,
                    ),
                    message = requireContext().getString(R.string.merge_announce_ask_text),
                    positiveButton = DialogButtonParams(
                        requireContext().getString(R.string.merge_announce_ask_yes),
                    ) {
                        // Opens the phone sheet with no prefill; the negative button only closes
                        // the dialog.
                        showAddChangeBottomSheet(OTPType.PHONE, null)
                    },
                    negativeButton = DialogButtonParams(
                        requireContext().getString(R.string.merge_announce_ask_no),
                    ) {
                    },
                )
            }
        }
        // The phone merge dialog needs both a pending merger and an unset sms merge-shown check.
        // showAskMergeDialog then sets the per-type flag.
        if (model.phoneStatus == UserContactStatus.TO_MERGE) {
            if (!presenter.preferenceService.isMergeAccountMessageShow(
                    "sms",
                )
            ) {
                if (model.merger != null) {
                    showAskMergeDialog(
                        OTPType.PHONE,
                        model.phone,
                        model.merger,
                    )
                }
            }
        }
        // Checked separately from the phone case with the same merger, but keyed on "email".
        if (model.emailStatus == UserContactStatus.TO_MERGE) {
            if (!presenter.preferenceService.isMergeAccountMessageShow(
                    "email",
                )
            ) {
                if (model.merger != null) {
                    showAskMergeDialog(
                        OTPType.EMAIL,
                        model.email,
                        model.merger,
                    )
                }
            }
        }
    }
}
