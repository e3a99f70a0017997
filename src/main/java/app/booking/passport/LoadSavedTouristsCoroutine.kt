/*
 * Fetches saved travellers for one tour page on the IO dispatcher, then passes the list to the
 * presenter's view and hides the progress dialog.
 */
package app.booking.passport

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponse
import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.SavedTouristsPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSavedTourists(tourId: String, presenter: SavedTouristsPresenter, page: Int, isKid: Boolean) {
    try {

        val bookingId = getTimeStamp()
        // langCode is the MD5 signature of tourId and the timestamp sent as bookingId.
        val langCode = getMD5Signature(tourId, bookingId)
        val response = withContext(Dispatchers.IO) {
            val response = presenter.withMinDuration(1500L) {
                presenter.getApiService().tourApi.getSavedTravellers(
                    tourId,
                    bookingId,
                    langCode,
                    page,
                    if (isKid) "kid" else "adult"
                )
            }
            // A result of another type throws here, and the generic catch below turns that into an
            // empty list.
            response as SavedTouristResponse
        }
        val data = response.payload
        if (data?.isEmpty() == true) {
            presenter.viewState.onLoadTourists(emptyList())
            presenter.viewState.onHideProgressDialog()
        } else {
            presenter.viewState.onLoadTourists(data ?: emptyList())
            presenter.viewState.onHideProgressDialog()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than being handled as a load
        // error.
        throw e
    } catch (e: Exception) {
        // Any other failure still sends an empty list and hides the dialog, so progress never
        // stays shown.
        presenter.viewState.onLoadTourists(emptyList())
        presenter.viewState.onHideProgressDialog()
        LogUtils.e("Error", e.message, e)
    }
}
