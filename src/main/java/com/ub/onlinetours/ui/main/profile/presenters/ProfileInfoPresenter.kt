/*
 * Loads the signed-in user's profile and turns it into screen updates. loadProfile writes each
 * result into the uiState flow, and the collector started in onFirstViewAttach passes every state
 * to ProfileInfoTransformer, which updates the view, router and analytics. The flow starts at
 * Loading and becomes Data after a load; that Data holds either the fetched user or the cached
 * one, which may be null. Opening the miles screen first fetches TalnoTro data and caches its
 * total balance, and removeMerge sends a signed request that ends by calling its callback. Both
 * held jobs are cancelled in onDestroy.
 */
package com.ub.onlinetours.ui.main.profile.presenters

import com.ub.onlinetours.data.repository.UserInfoRepository
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommon
import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.service.ProfileSummaryCacheService
import com.ub.onlinetours.ui.main.profile.interfaces.ProfileInfoView
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import moxy.presenterScope
import retrofit2.HttpException
import timber.log.Timber

class ProfileInfoPresenter(
    private val metricaEventCommon: MetricaEventCommon,
    private val userRepository: UserInfoRepository,
    private val summaryCacheService: ProfileSummaryCacheService,
    private val redirectStoreManager: RedirectStoreManager,
) : BasePresenter<ProfileInfoView>() {

    /**
     * Holds the one collector of uiState, so attaching the view again replaces it instead of
     * adding a second renderer.
     */
    private var flowJob: Job? = null
    /**
     * Holds the latest profile load, so a new call can cancel one still in flight.
     */
    private var loadJob: Job? = null
    private val uiState = MutableStateFlow<ProfileInfoState>(ProfileInfoState.Loading)
    private val transformer = ProfileInfoTransformer()

    // Falls back to the profile cached in preferences when the request fails
    fun loadProfile() {
        // Cancelling first stops an older, slower request from overwriting a newer result in
        // uiState.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            userRepository.getUserInfo()
                .onSuccess {
                    val state = ProfileInfoState.Data(user = it)
                    uiState.value = state
                }
                .onFailure {
                    val adapter = moshi.adapter(UserInfoResponse::class.java)
                    // A missing preference or JSON that fails to parse leaves cached null, so Data
                    // is emitted with a null user rather than an error state.
                    val cached = preferenceService.prefs.getString("PREF_PROFILE", null)
                        ?.let { json -> runCatching { adapter.fromJson(json) }.getOrNull() }
                    val state = ProfileInfoState.Data(user = cached)
                    uiState.value = state
                }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        flowJob?.cancel()
        // StateFlow hands the newest value to a new collector, so a load that finishes before
        // collection starts is still rendered.
        flowJob = presenterScope.launch {
            uiState.collect { state ->
                transformer.transform(
                    state = state,
                    viewState = viewState,
                    router = router,
                    metricaEventCommon = metricaEventCommon,
                    redirectStoreManager = redirectStoreManager,
                    navigateTalnoTroScreen = {
                        navigateTalnoTroScreen(
                            onSuccess = { talnoTro ->
                                val itemScreen = ProfileDetailsMilesInfoScreen(
                                    talnoTro.balance?.total,
                                    talnoTro.balance?.toBurn,
                                    talnoTro.balance?.toMakeStatus,
                                    talnoTro.rank?.action,
                                    it.level,
                                    talnoTro.dueDate
                                )
                                router.navigateTo(itemScreen)
                                viewState.showProfileMiles(talnoTro)
                            }
                        )
                    }
                )
            }
        }

        // Called after the collector is launched, so the first view attach both subscribes and
        // fetches.
        loadProfile()
    }

    override fun onDestroy() {
        // Both jobs are cancelled before the base cleanup runs.
        loadJob?.cancel()
        flowJob?.cancel()
        super.onDestroy()
    }

    fun navigateTalnoTroScreen(
        onSuccess: (TalnoTroModel) -> Unit,
    ) {
        presenterScope.launch {
            // On failure nothing happens: no navigation, and onSuccess is not called.
            talnoTroRepository.getTalnoTro().onSuccess { talnoTro ->
                summaryCacheService.cacheBalance = talnoTro.balance?.total
                onSuccess(talnoTro)
            }
        }
    }

    fun removeMerge(
        id: String,
        onSuccess: () -> Unit,
    ) {
        presenterScope.launch {
            try {
                async {
                    withContext(Dispatchers.IO) {
                        // A fresh timestamp and its matching signature are made for each call, and
                        // both go into the request.
                        val timeStamp = getTimeStamp()
                        val signature = getMD5Signature("user_account", timeStamp)
                        apiService.v1Api.removeMerge(
                            id = id,
                            timeStamp = timeStamp,
                            signature = signature
                        )
                    }
                }.await()
            } catch (e: Exception) {
                // Only an HttpException with code 204 is logged, under the tag REJECT. Any other
                // error is ignored.
                if (e is HttpException) {
                    when (e.code()) {
                        204 -> Timber.tag("REJECT").i(e)
                        else -> Unit
                    }
                }
            } finally {
                // Runs after success and after any caught exception, so the caller's callback
                // fires whatever the request's outcome.
                onSuccess()
            }
        }
    }
}
