/*
 * Loads one page of price subscriptions from the repository and hands it to the presenter, or
 * reports the failure. The generation passed in is compared with the presenter's loadGeneration so
 * that results of a superseded load are dropped. A successful first page also records
 * versionAtRequestStart as the presenter's loadedVersion.
 */
package r8

import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceResponse
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlin.math.ceil

internal suspend fun loadPage(current: Data?, reset: Boolean, presenter: SubscribeToPricePresenter, generation: Long, versionAtRequestStart: Long) {
    val currentCount = current?.subscribe?.size ?: 0
    // Pages hold 10 items; a completely filled last page means the next one is requested
    val page = if (reset) {
        1
    } else if (currentCount % 10 == 0) {
        ceil(currentCount.toDouble() / 10).toInt() + 1
    } else {
        ceil(currentCount.toDouble() / 10).toInt()
    }

    val subscribeResult = presenter.subscribeRepository.fetchSubscriptionStatus(page, 10)

    subscribeResult.onSuccess { response ->
        if (generation == presenter.loadGeneration) {
            presenter.setLoadPage(response, page)
            if (page == 1) {
                presenter.loadedVersion = versionAtRequestStart
            }
        }
    }

    subscribeResult.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        // Cancellation is rethrown before this check so the coroutine still stops; other failures
        // of a superseded load are ignored.
        if (generation != presenter.loadGeneration) return
        // The error state replaces the screen only when nothing was loaded yet; otherwise the
        // existing list stays.
        if (current == null) {
            presenter.uiState.value = DepartureLoadingState
        }

        // Only HTTP errors have their body parsed, on the IO dispatcher; other failures pass a
        // null error to setError.
        val errorResponse = (throwable as? HttpException)?.let { httpException ->
            withContext(Dispatchers.IO) {
                presenter.exceptionHandler.handleHttpException<SubscribeToPriceResponse>(
                    httpException
                )
            }
        }

        presenter.setError(throwable, errorResponse?.error)
    }
}
