/*
 * Loads a tourist's passport fields on the IO dispatcher and merges preselected values into the
 * presenter's initial values. It then publishes the fields, alerts and values to the presenter
 * state, or clears the fields and values if the load fails.
 */
package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun loadFieldsCoroutine(
    presenter: TouristsPassportFieldsPresenter,
    tourist: String,
    isSaved: Boolean,
    touristIndex: Int,
) {
    try {

        presenter.viewState.onShowProgressDialog()

        val passportFields = withContext(Dispatchers.IO) {
               launchTouristFields(this, presenter, tourist, touristIndex, isSaved)
        }

        val newValues =
            presenter.applyPreselected(passportFields.payload.fields , presenter.initial)

        // The merged values become the initial map passed to applyPreselected on the next load,
        // stored as a mutable copy.
        presenter.initial = newValues.toMutableMap()

        presenter._state.update {
            it.copy(
                alerts = passportFields.payload.alerts,
                fields = passportFields.payload.fields,
                values = newValues,
                errors = emptyMap()
            )
        }

    } catch (e: CancellationException) {

        // Cancellation is rethrown so the launching coroutine stops, instead of being handled as a
        // failed load that clears the form.
        throw e

    } catch (e: Exception) {

        presenter._state.update { it.copy(fields = emptyList(), values = emptyMap(), errors = emptyMap()) }

        LogUtils.e("Error", e.message, e)

    } finally {

        // The progress dialog opened above is hidden whether the load succeeded or failed.
        presenter.viewState.onHideProgressDialog()
    }
}

/**
 * The load that fetchFields launches: the tourist's fields for the order, prefill and preselections
 * applied.
 */
class LoadFieldsCoroutine(
    private val presenter: TouristsPassportFieldsPresenter,
    private val tour: String,
    private val isKid: Boolean,
    private val bookingId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the helper receives isKid as isSaved and bookingId as
     * touristIndex.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadFieldsCoroutine(presenter, tour, isKid, bookingId)
}
