/*
 * Drives the bonus miles screen through the Moxy view state and sends a screen-visit analytics
 * event. loadMilesWithFeedback runs in presenterScope and asks the reviews repository for
 * miles-with-feedback. On success it reloads the bonus miles from getTalnoTroRepository and pushes
 * the loaded model to the view with refreshData. Failures go to the shared exception handler and
 * to the log.
 */
package com.ub.onlinetours.ui.main.talnotro

import analytics.AnalyticsBridge
import app.account.sync.ReviewsRepository
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.DocumentsResponse
import com.ub.onlinetours.di.services.api.models.response.MilesWithFeedbackResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.utils.LogUtils
import kotlinx.coroutines.launch
import moxy.presenterScope

class TalnoTroPresenter(
    private val metricaEventCommon: AnalyticsBridge,
    private val reviewsRepository: ReviewsRepository,
) : BasePresenter<TalnoTroView>() {
    /**
     * Set only by setData, so it holds the last model passed in, which may be null.
     */
    private var model: TalnoTroModel? = null

    /**
     * Hands the exception to the shared handler first and then logs it with its message.
     */
    private suspend fun setError(ex: Exception) {
        getExceptionHandler().handleException(ex)
        LogUtils.e("error", ex.message, ex)
    }

    // The response itself is not used; the bonus miles are reloaded from the repository.
    private suspend fun setupMilesWithFeedback(response: MilesWithFeedbackResponse) {
        // Any exception thrown while getting the repository or loading is caught here and routed
        // to setError.
        try {
            val talnoTroRepository = getTalnoTroRepository()
            talnoTroRepository.loadTalnoTro().onSuccess { model ->
                setUserInfo(model)
            }
        } catch (ex: Exception) {
            setError(ex)
        }
    }

    /**
     * Unlike setUserInfo, this also stores the model before refreshing the view.
     */
    fun setData(model: TalnoTroModel?) {
        this.model = model
        viewState.refreshData(model)
    }

    private fun setUserInfo(model: TalnoTroModel) {
        viewState.refreshData(model)
    }

    fun sendEventShowTalnoTroScreen() {
        metricaEventCommon.reporter.trackEvent("VISIT_BONUS_MILES_SCREEN")
    }

    fun loadMilesWithFeedback() {
        presenterScope.launch {
            val result = reviewsRepository.getMilesWithFeedback()
            if (result.isSuccess) {
                val response = result.getOrThrow()
                setupMilesWithFeedback(response)
            } else {
                val exception = result.exceptionOrNull()
                // Only Exception subclasses are reported, so a failure that carries another
                // Throwable, such as an Error, is dropped without any handling.
                if (exception is Exception) {
                    setError(exception)
                }
            }
        }
    }

    /**
     * Null type, title or url become empty strings, so every field is non-null, and an empty input
     * list gives an empty result.
     */
    private fun mapToDocumentsModel(responseList: List<DocumentsResponse>): List<DocumentsModel> {
        return responseList.map { response ->
            DocumentsModel(
                type = response.type.orEmpty(),
                title = response.title.orEmpty(),
                url = response.url.orEmpty()
            )
        }
    }
}
