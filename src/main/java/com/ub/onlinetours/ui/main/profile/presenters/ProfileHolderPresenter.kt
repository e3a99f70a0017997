/*
 * Drives the profile screen from one StateFlow of ProfileInfoState. On first attach it starts a
 * collector that turns each state into view calls: info plus the mapped model, a retry prompt, or
 * a shimmer. Only after that does it check authentication and begin a load. A load first publishes
 * any profile cached as JSON in preferences, then replaces it with the repository's fresh result.
 * Logout clears stored data and drops back to Loading, and merge-removal requests are signed and
 * sent to the tour API separately.
 */
package com.ub.onlinetours.ui.main.profile.presenters

import app.account.sync.UserInfoRepository
import analytics.AnalyticsBridge
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoState
import com.ub.onlinetours.di.manager.stores.FavoritesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import app.mvp.commands.ProfileView
import com.ub.onlinetours.ui.main.profile.presenters.ProfileInfoTransformer as ProfileViewModelMapper
import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager
import profile.ProfileSummaryService
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

@InjectViewState
class ProfileHolderPresenter(
    private val metricaEventCommon: AnalyticsBridge,
    val userRepository: UserInfoRepository,
    val summaryCacheService: ProfileSummaryService,
    private val redirectStoreManager: RedirectStoreManager,
    private val favoritesStore: FavoritesStore,
) : BasePresenter<ProfileView>() {

    companion object {
        private const val PREF_PROFILE = "PREF_PROFILE"
    }

    /**
     * Every screen state passes through here. The collector in updateFlowHelp is its only reader,
     * while loadProfile, updateUserInfo and logout write to it.
     */
    val uiState: MutableStateFlow<ProfileInfoState> = MutableStateFlow(ProfileInfoState.Loading)

    /**
     * Holds the in-flight repository fetch so that a newer load or a logout can cancel it before
     * it overwrites the state.
     */
    private var loadJob: Job? = null
    private var flowJob: Job? = null
    private var talnoTroRequested = false

    val transformer = ProfileViewModelMapper()

    /**
     * Cancels any earlier collector first, so the view never receives each state twice.
     */
    private fun updateFlowHelp() {
        flowJob?.cancel()
        // With Main.immediate, a call made on the main thread starts collecting without waiting
        // for a later main-thread dispatch.
        flowJob = presenterScope.launch(Dispatchers.Main.immediate) {
            // collectLatest cancels handling of a state once a newer one arrives, and StateFlow
            // may skip intermediate values. The first Data value with incomplete required fields
            // in a load starts a bonus-miles request; later ones in the same load do not.
            uiState.collectLatest { state ->
                when (state) {
                    is ProfileInfoState.Data -> {
                        viewState.showInfo()
                        viewState.update(transformer(state, getPreferenceService()))
                        // A null userInfoResponse does not equal false, so a profile that is
                        // missing or failed to parse never starts the request.
                        if (state.userInfoResponse?.requiredFieldsAreCompleted == false && !talnoTroRequested) {
                            talnoTroRequested = true
                            navigateTalnoTroScreen {
                                viewState.navigateTalnoTroScreen(it)
                            }
                        }
                    }

                    ProfileInfoState.Error -> {
                        viewState.showRepeatLoading()
                    }

                    ProfileInfoState.Loading -> {
                        viewState.showShimmer()
                    }
                }
            }
        }
    }

    fun sendEventShowProfileScreen() {
        metricaEventCommon.reporter.trackEvent("VISIT_PROFILE_SCREEN")
    }

    fun updateCurrentState() {
        if (checkAuthUser()) {
            loadProfile()
        } else {
            viewState.showAuth()
        }
    }

    private fun hasCachedUserInfo(): Boolean {
        // Checks only that the key exists. If the stored JSON is unreadable, loadProfile still
        // publishes Data(null) before the network result arrives.
        return getPreferenceService().getPreferences().contains(PREF_PROFILE)
    }

    fun loadProfile() {
        // Cleared on each load so that every reload can trigger the request once more.
        talnoTroRequested = false
        if (hasCachedUserInfo()) {
            val userInfo = cacheUserInfo()
            uiState.value = ProfileInfoState.Data(userInfo)
            viewState.showInfo()
        } else {
            viewState.showShimmer()
        }

        updateUserInfo()
    }

    fun updateUserInfo() {
        if (!checkAuthUser()) {
            return
        }

        // Without this cancel, a slower earlier fetch could finish last and replace newer data.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            val userInfo = userRepository.getUserInfo()
            uiState.value = ProfileInfoState.Data(userInfo)
        }
    }

    // Reads the profile stored as JSON in preferences.
    fun cacheUserInfo(): UserInfoResponse? {
        val jsonAdapterUserInfoResponse =
            getMoshi().adapter(UserInfoResponse::class.java)

        // A missing key or JSON that fails to parse gives null, and fromJson may also return null.
        val cacheProfile = getPreferenceService().getPreferences().getString(PREF_PROFILE, null)
        return if (cacheProfile != null) {
            runCatching { jsonAdapterUserInfoResponse.fromJson(cacheProfile) }.getOrNull()
        } else {
            null
        }
    }

    fun logout() {
        // Cancelled first so that a pending fetch cannot publish Data after the reset to Loading
        // below.
        loadJob?.cancel()
        getPreferenceService().clear()
        favoritesStore.clearAllCache()
        uiState.value = ProfileInfoState.Loading
        viewState.showAuth()
    }

    fun navigateTalnoTroScreen(onSuccess: (TalnoTroModel) -> Unit) {
        presenterScope.launch {
            val talnoTro = userRepository.getTalnoTro()
            onSuccess(talnoTro)
        }
    }

    fun clearFavoritesCache() {
        summaryCacheService.cacheVersion = 0
    }

    /**
     * Runs under the shared exception handler's context. onSuccess is called only when cancelMerge
     * returns without throwing, and the response is discarded.
     */
    fun removeMerge(
        id: String,
        onSuccess: () -> Unit,
    ) {
        presenterScope.launch(getExceptionHandler().helper) {
            cancelMerge(id)
            onSuccess()
        }
    }

    suspend fun cancelMerge(mergeId: String): RequestOTPResponse {
        val tag = "user_account"
        // The request id is a timestamp, and the key is an MD5 signature over the fixed tag and
        // that id; both are sent with the merge id.
        val requestId = getTimeStamp()
        val key = getMD5Signature(tag, requestId)

        return getApiService().tourApi.removeMerge(
            mergeId,
            requestId,
            key
        )
    }

    override fun onDestroy() {
        loadJob?.cancel()
        flowJob?.cancel()
        super.onDestroy()
    }

    /**
     * The collector starts before the auth check so that the states written by the first load
     * already have a reader.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateFlowHelp()
        updateCurrentState()
    }

    fun redirectToStore() {
        redirectStoreManager.openPlayStore()
    }
}
