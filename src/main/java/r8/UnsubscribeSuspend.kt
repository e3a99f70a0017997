/*
 * Cancels the price subscription for one hotel item through the repository. On success the item is
 * removed from the presenter's local list, and the returned notification title, possibly null, is
 * shown in a snackbar. On failure the screen switches to the error state and the error goes to the
 * presenter.
 */
package r8

import app.subscribe.adapter.SubscribeHotelItem
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun unsubscribe(presenter: SubscribeToPricePresenter, item: SubscribeHotelItem) {
    val result = presenter.subscribeRepository.fetchNotification(item.id)

    result.onSuccess { response ->
        presenter.removeSubscribeLocal(item.id)
        presenter.getViewState().showSnackBarNotification(response.payload?.notification?.title)
    }

    result.onFailure { throwable ->
        presenter.uiState.value = DepartureLoadingState

        // Only HTTP failures have their body parsed, on the IO dispatcher, for an error message to
        // pass along with the throwable.
        val errorResponse = (throwable as? HttpException)?.let { httpException ->
            withContext(Dispatchers.IO) {
                presenter.exceptionHandler.handleHttpException<NotificationResponse>(
                    httpException
                )
            }
        }

        presenter.setError(throwable, errorResponse?.error)
    }
}
