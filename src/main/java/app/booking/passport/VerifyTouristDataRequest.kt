/*
 * Runs the tourist passport verification as a coroutine step for the presenter. It shows a
 * progress dialog, passes 1000L and a VerifyTouristDelayAction to presenter.withMinDuration, then
 * branches on the response. On success it reports the saved screen and hands the order and elderly
 * insurance info to the view. A 422 turns the error details into a field-keyed map in the
 * presenter's state, and any other status is only logged.
 */
package app.booking.passport

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import com.ub.onlinetours.ui.booking.models.SaveTouristDataWithVerificationResponse
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class VerifyTouristDataRequest(
    private val presenter: TouristsPassportFieldsPresenter,
    private val tour: String,
    private val isKid: Boolean,
    private val bookingId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.viewState.onShowProgressDialog()
            val response = presenter.withMinDuration(
                1000L,
                VerifyTouristDelayAction(presenter, tour, isKid, bookingId)
            )
            if (response.isSuccessful) {
                val successBody = response.body() as SaveTouristDataWithVerificationResponse?
                presenter.sendEventSaveTouristScreen(true)
                presenter.viewState.onVerifySuccess(
                    successBody?.payload?.order,
                    successBody?.payload?.elderlyInsuranceInfo
                )
            } else if (response.code() == 422) {
                presenter.sendEventSaveTouristScreen(false)
                val errorsMap = mutableMapOf<String, String>()
                // A null or blank error body leaves the map empty, so the state update below still
                // clears earlier field errors. For example, pointer "/birthday" becomes key
                // "birthday", with the detail's title or "" as its message.
                response.errorBody()?.string()?.let { errorString ->
                    if (errorString.isNotBlank()) {
                        presenter.getMoshi().adapter(RequestOTPResponse::class.java)
                            .fromJson(errorString)
                            ?.error
                            ?.details
                            ?.forEach {
                                it.source?.pointer?.let { pointer ->
                                    val key = pointer.removePrefix("/")
                                    val value = it.title.orEmpty()
                                    // Two details with the same pointer keep only the later title,
                                    // but each one still sends its own error event.
                                    errorsMap.put(key, value)
                                    presenter.sendEventErrorDetected(key)
                                }
                            }
                    }
                }
                // copy keeps every other state field and replaces only the errors.
                presenter._state.value = presenter._state.value.copy(errors = errorsMap)
            } else {
                LogUtils.logError(
                    "TouristPassportFieldsDialog",
                    "${response.toString()}.code() ${response.toString()}.body()",
                )
            }
        } catch (c: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops instead of being logged as
            // an ordinary error.
            throw c
        } catch (e: Exception) {
            LogUtils.logError("Error", e.message, e)
        } finally {
            // Runs on success, on failure and on cancellation, so the dialog never stays open.
            presenter.viewState.onHideProgressDialog()
        }
    }
}
