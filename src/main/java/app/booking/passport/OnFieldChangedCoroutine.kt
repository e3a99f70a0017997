/*
 * Refetches a tourist's passport fields after a field changes, sending the current document type
 * and citizenship. It then removes the values that the change invalidates and publishes the
 * rebuilt state. The removals edit the state's current map before the new state is built from it,
 * so rebuildValues sees them.
 */
package app.booking.passport

import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.TouristsPassportFieldsPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun onFieldChangedCoroutine(
    presenter: TouristsPassportFieldsPresenter,
    isInitial: Boolean,
    fieldTag: String,
    tourist: String,
    touristIndex: Int,
    isSaved: Boolean,
) {
    try {

        presenter.viewState.onShowProgressDialog()

        // The async block is awaited at once, so the request runs as a single sequential call on
        // the IO dispatcher inside withMinDuration.
        val passportFields = presenter.withMinDuration(1_000) {
            withContext(Dispatchers.IO) {
                async {
                    // Both values are read from the state when the request starts; citizenship is
                    // passed as tag and the changed field's tag as value.
                    val selectedDocType = presenter._state.value.values["document_type"]
                    val selectedCitizenship = presenter._state.value.values["citizenship"]
                    presenter.getTouristFields(
                        tour = tourist,
                        bookingId = touristIndex,
                        isKid = isSaved,
                        documentType = selectedDocType,
                        tag = selectedCitizenship,
                        value = fieldTag
                    )
                }.await()
            }
        }

        // The current values map of the state is edited in place
        val values = presenter._state.value.values as MutableMap<String, String>

        // When isInitial is set, which is documentIsChanged from RebuildFieldsCoroutine, no value
        // is cleared.
        if (!isInitial) {
            // A changed document type invalidates the document-specific values
            if (fieldTag == "document_type" && values["document_type"] != presenter.savedValues?.get("document_type")) {
                // middle_name is kept only if the new field set still has a middle_name field,
                // while the passport values are dropped either way.
                val hasMiddleName = passportFields.payload.fields.any { it.tag == "middle_name" }

                if (!hasMiddleName) {
                    values.remove("middle_name")
                }

                values.remove("passport_number")
                values.remove("passport_expiry_date")
                values.remove("passport_issue_date")
            }

            // A changed citizenship clears names and document values unless the preselected document type stays the saved one
            if (fieldTag == "citizenship" && values["citizenship"] != presenter.savedValues?.get("citizenship")) {
                val documentTypeField =
                    passportFields.payload.fields.find { it.tag == "document_type" }
                // newDocType is null when there is no document_type field or no preselected
                // variant, and null differs from any saved type. For example, a saved passport
                // with a preselected passport keeps the values, while any other preselection
                // clears them.
                val newDocType =
                    documentTypeField?.variants?.find { it.preselected }?.id

                if (newDocType != presenter.savedValues?.get("document_type")) {
                    values.remove("first_name")
                    values.remove("last_name")
                    values.remove("middle_name")

                    values.remove("passport_number")
                    values.remove("passport_expiry_date")
                    values.remove("passport_issue_date")
                }
            }
        }

        // rebuildValues is a presenter extension, brought into scope by with(presenter), that
        // reshapes the edited map to the new fields.
        presenter._state.value = presenter._state.value.copy(
            alerts = passportFields.payload.alerts,
            fields = passportFields.payload.fields,
            values = with(presenter) { values.rebuildValues(passportFields.payload.fields, isInitial) },
            errors = emptyMap()

        )

    } catch (e: CancellationException) {

        throw e

    } catch (e: Exception) {

        // Unlike the initial load, a failure here resets only fields and errors and keeps the
        // values.
        presenter._state.value = presenter._state.value.copy(fields = emptyList(), errors = emptyMap())

        LogUtils.e("Error", e.message, e)

    } finally {

        delay(200)

        presenter.viewState.onHideProgressDialog()
    }
}

/**
 * The rebuild that rebuildFields launches: the fields again for the values as they are now, with
 * newId as the field that changed; documentIsChanged keeps every value (a picked tourist).
 */
class RebuildFieldsCoroutine(
    private val presenter: TouristsPassportFieldsPresenter,
    private val isKid: Boolean,
    private val newId: String?,
    private val tour: String,
    private val touristId: Int,
    private val documentIsChanged: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * documentIsChanged is passed as isInitial, touristId as touristIndex, isKid as isSaved, and a
     * null newId becomes an empty tag.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        onFieldChangedCoroutine(presenter, documentIsChanged, newId.orEmpty(), tour, touristId, isKid)
}
