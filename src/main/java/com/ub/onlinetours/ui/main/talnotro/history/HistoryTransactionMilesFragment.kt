/*
 * Shows a history of miles transactions in a RecyclerView, or an empty state when there is nothing
 * to list. It can also show a reward dialog, depending on the arguments. onViewCreated sets things
 * up in a fixed order: bottom insets, injection, the visit event, the back and search buttons, the
 * list, the dialog, and a fragment result listener that restarts MainActivity as a new task. The
 * lazily created adapter is shared by setupRecycler and setupList, and the injected analytics
 * bridge is used only for the visit event.
 */
package com.ub.onlinetours.ui.main.talnotro.history

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.setFragmentResultListener
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentHistoryTransactionMilesBinding
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel
import app.account.BaseFragment
import analytics.AnalyticsBridge
import hotels.ItemSpacingDecoration
import app.ui.dialog.CommonDialogFragment
import extensions.applyBottomInsets
import javax.inject.Inject

/**
 * Shows the bonus miles history from the TalnoTro parcelable in the arguments. It also shows a
 * reward dialog when FEEDBACK_REWARD and BONUS_BALANCE are both passed.
 */
class HistoryTransactionMilesFragment : BaseFragment() {

    /**
     * Uses the generated bind function, so it wraps the layout inflated in onCreateView rather
     * than inflating one of its own.
     */
    private val binding by viewBinding(FragmentHistoryTransactionMilesBinding::bind)

    /**
     * Created on first access and kept for the life of the fragment instance.
     */
    private val historyMilesAdapter by lazy { ProfileMilesAdapter() }

    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history_transaction_miles, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so dark-background status bar icons are set again
        // each time the fragment returns to the foreground.
        val windowInsetsController =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            clMilesTransactionRoot.applyBottomInsets()

            // Fills metricaEventCommon
            appComponent.inject(this@HistoryTransactionMilesFragment)

            // Must stay after the inject call: metricaEventCommon is lateinit, and reading it
            // earlier throws UninitializedPropertyAccessException.
            sendEventShowTalnoTroHistoryScreen()
            with(backButton) {
                setOnClickListener {
                    val parentFragmentManager = parentFragmentManager
                    // popBackStack is asynchronous, so this fragment is removed after the click
                    // handler returns.
                    parentFragmentManager.popBackStack()
                }
            }

            with(tvMilesTransactionSearch) {
                setOnClickListener {
                    // Starts MainActivity with no flags, so this screen stays in the task;
                    // routeToMainScreen clears the task instead.
                    startActivity(MainActivity.newIntent(requireContext()))
                }
            }

            setupRecycler()
            setupList()
            showReviewDialog()
            routeToMainScreen()
        }
    }

    private fun setupList() {
        val data = arguments?.let { args ->
            // The parcelable is read with the class loader of its own type
            val classLoader = ProfileInfoViewModel.TalnoTro::class.java.classLoader
            if (args.classLoader != classLoader) {
                args.setClassLoader(classLoader)
            }
            // The class-typed getParcelable exists from API 33; older versions fall back to the
            // deprecated untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_BONUS_MILES_DATA, ProfileInfoViewModel.TalnoTro::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<ProfileInfoViewModel.TalnoTro>(KEY_BONUS_MILES_DATA)
            }
        }
        with(binding) {
            data?.let {
                // The branch order matters: an empty list shows the empty state, a null list shows
                // neither rows nor the empty state, and a non-empty list goes to the adapter.
                when {
                    it.transactions?.isEmpty() == true -> {
                        tvMilesTransactionEmptyTitle.visibility = View.VISIBLE
                        tvMilesTransactionEmptySubtitle.visibility = View.VISIBLE
                        tvMilesTransactionSearch.visibility = View.VISIBLE
                    }
                    // Only a null list reaches this branch, because the empty case was taken
                    // above; the isNullOrEmpty contract also lets the else branch pass
                    // transactions as non-null.
                    it.transactions.isNullOrEmpty() -> Unit
                    else -> historyMilesAdapter.replaceItems(it.transactions)
                }
            } ?: run {
                // Runs when data is null, for example when there are no arguments or nothing is
                // stored under KEY_BONUS_MILES_DATA.
                tvMilesTransactionEmptyTitle.visibility = View.VISIBLE
                tvMilesTransactionEmptySubtitle.visibility = View.VISIBLE
                tvMilesTransactionSearch.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            adapter = historyMilesAdapter
            addItemDecoration(ItemSpacingDecoration(3))
            // A null animator turns off the add, remove and change animations when replaceItems
            // updates the list.
            itemAnimator = null
        }
    }


    private fun showReviewDialog() {
        // A missing key reads as -1, and missing arguments give null, so both cases fail the check
        // below.
        val feedbackReward = arguments?.getInt(FEEDBACK_REWARD, -1)
        val bonusBalance = arguments?.getInt(BONUS_BALANCE, -1)

        // Example: FEEDBACK_REWARD 500 with BONUS_BALANCE absent gives bonusBalance -1, so no
        // dialog is shown. A value of -1 that was really passed cannot be told apart from an
        // absent one.
        if (feedbackReward != null && bonusBalance != null && feedbackReward != -1 && bonusBalance != -1) {
            CommonDialogFragment.newInstance(
                title = getString(R.string.feeback_review_common_dialog_title),
                subtitle = getString(
                    R.string.profile_feedback_letter_rewards,
                    feedbackReward,
                    bonusBalance
                ),
                rightButtonTitle = getString(R.string.profile_feedback_letter_rewards_button_text),
            ).show(parentFragmentManager, "CommonDialog")
        }
    }

    private fun routeToMainScreen() {
        // The bundle and key are ignored, so any result posted to the parent fragment manager
        // under ACTION_COMMON_DIALOG restarts MainActivity.
        setFragmentResultListener("ACTION_COMMON_DIALOG") { _, _ ->
            startActivity(MainActivity.newIntent(requireContext()).apply {
                // CLEAR_TASK together with NEW_TASK finishes every activity in the current task,
                // so Back cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    private fun sendEventShowTalnoTroHistoryScreen() {
        metricaEventCommon.sendMetricaEventHelpers("VISIT_BONUS_MILES_HISTORY_SCREEN")
    }


    companion object {
        const val TAG = "ProfileInfoViewModel"
        /**
         * Argument keys. Both reward values are read as Ints, and -1 stands for absent.
         */
        private const val FEEDBACK_REWARD = "FEEDBACK_REWARD"
        private const val BONUS_BALANCE = "BONUS_BALANCE"
        private const val KEY_BONUS_MILES_DATA = "KEY_BONUS_MILES_DATA"
    }

}
