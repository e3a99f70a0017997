/*
 * Runs the presenter's verification request as an async child of the given scope and suspends
 * until it returns, yielding that request's result.
 */
package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun sendVerificationAsync(
    scope: CoroutineScope,
    presenter: TouristsPassportFieldsPresenter,
    tourist: String,
    resend: Boolean,
    touristIndex: Int
) = with(scope) {

    val response = async {
        presenter.sendValueToVerificationRequest(tourist, resend, touristIndex)
    }

    return@with response.await()
}
