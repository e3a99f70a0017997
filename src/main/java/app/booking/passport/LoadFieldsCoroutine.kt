package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException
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
               launchTouristFieldsCoroutine(presenter, tourist, isSaved, touristIndex)
        }

        val newValues =
            presenter.applyPreselected(passportFields.payload.fields , presenter.initial)

        // The values with preselections applied become the baseline for the next load.
        presenter.initial = newValues.toMap()

        presenter._state.update {
            it.copy(
                alerts = passportFields.payload.alerts,
                fields = passportFields.payload.fields,
                values = newValues,
                errors = emptyMap()
            )
        }

    } catch (e: CancellationException) {

        // Rethrowing keeps cancellation propagating; otherwise the Exception branch below would
        // catch it and empty the form.
        throw e

    } catch (e: Exception) {

        // On failure the fields and values are both cleared.
        presenter._state.update { it.copy(fields = emptyList(), values = emptyMap(), errors = emptyMap()) }

        LogUtils.e("Error", e.message, e)

    } finally {

        // The progress dialog is hidden after success and failure alike.
        presenter.viewState.onHideProgressDialog()
    }
}
