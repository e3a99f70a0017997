/*
 * Runs the presenter's tourist-field lookup as an async child of the given scope and suspends
 * until it returns, rethrowing its failure.
 */
package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun launchTouristFields(scope: CoroutineScope, presenter: TouristsPassportFieldsPresenter, tourId: String, page: Int, isKid: Boolean) =
    scope.async {
        presenter.getTouristFields(tourId, page, isKid)
    }.await()
