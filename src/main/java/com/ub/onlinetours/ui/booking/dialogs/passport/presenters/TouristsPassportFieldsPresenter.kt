/*
 * Holds the passport form for one tourist and connects it to the tour API for loading field lists
 * and saving verified tourist data. Form state lives in one MutableStateFlow of FormState; the
 * view reads it through getState, while onFieldChanged, updateValuesOnTourist and clearFields
 * replace its values map. Loads and sends run on presenterScope as coroutine blocks that are
 * handed this presenter. Loads share loadJob, so a new fetch or rebuild cancels the one in flight;
 * sends use sendJob. Value changes reach the view as rebuild commands through the
 * updateValuesOnTourist extension at the end, which calls onNeedRebuildFields.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.presenters

import app.di.PresentersModule
import analytics.AnalyticsBridge
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.ui.booking.dialogs.passport.model.TouristPassportFieldsResponse
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.models.SaveTouristDataWithVerificationBody
import com.ub.onlinetours.ui.booking.models.SaveTouristDataWithVerificationResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moxy.presenterScope
import retrofit2.Response
import signing.RequestSigner
import app.booking.passport.FormState
import app.booking.passport.LoadFieldsCoroutine
import app.booking.passport.RebuildFieldsCoroutine
import app.booking.passport.VerifyTouristDataRequest
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.TouristPassportFieldView

class TouristsPassportFieldsPresenter : BasePresenter<TouristPassportFieldView>() {

    /**
     * Assigned by hand in init below; the lateinit access in
     * sendEventProfileNotAuthScreenFromPassengerList throws if init has not set it.
     */
    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge

    /**
     * Starts with no fields, values or errors; every change in this class swaps in new maps
     * through copy rather than mutating the current ones.
     */
    internal val _state = MutableStateFlow(
        FormState(
            fields = listOf(),
            selectorFields = listOf(),
            values = mapOf(),
            errors = mapOf()
        )
    )
    /**
     * Read-only view of _state, returned by getState.
     */
    private val state: StateFlow<FormState> = _state

    /**
     * Server prefill that clearFields feeds to applyPreselected; null is treated there as an empty
     * prefill.
     */
    var initial: MutableMap<String, String>? = mutableMapOf()

    /**
     * Copy of the values as they were before the latest onFieldChanged edit.
     */
    var savedValues: MutableMap<String, String>? = mutableMapOf()

    /**
     * Shared by fetchFields and rebuildFields, so only the most recent load keeps running;
     * onDestroy cancels it too.
     */
    private var loadJob: Job? = null

    /**
     * Holds the latest verification send; starting a new send cancels the previous one.
     */
    private var sendJob: Job? = null

    init {
        // The presenter component is created lazily from the application component
        if (AppComponentRegistry.screenComponent == null) {
            // The registry keeps this component, so the first presenter creates it and later ones
            // reuse it.
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        val presenterComponent = AppComponentRegistry.screenComponent!!
        // Injects the analytics bridge directly, using a helper built by the app component.
        TouristsPassportFieldsPresenter_MembersInjector.injectMetricaEventCommon(
            this,
            presenterComponent.appComponent.createMetricaEventHelper()
        )
    }

    /**
     * Builds a value for every field. A non-null server value wins, even "". Otherwise a selector
     * field gets its first preselected variant id, and any other field gets "". Example: prefill
     * {first_name: "Ann"} plus a sheet_selector citizenship whose variant "x" is preselected gives
     * {first_name: "Ann", citizenship: "x"}.
     */
    fun applyPreselected(
        fields: List<Field>,
        serverPrefill: Map<String, String>?
    ): Map<String, String> {
        val prefill = serverPrefill ?: emptyMap()
        val result = mutableMapOf<String, String>()
        fields.forEach { field ->
            when {
                prefill[field.tag] != null -> {
                    result[field.tag] = prefill[field.tag] ?: ""
                }

                // A selector with no variants, or with none preselected, falls back to "".
                field.fieldType.type == "search_selector"
                        || field.fieldType.type == "sheet_selector" -> {
                    result[field.tag] = field.variants?.firstOrNull { it.preselected }?.id ?: ""
                }

                else -> {
                    result[field.tag] = ""
                }
            }
        }
        return result
    }

    /**
     * Signs the request with a fresh nonce and passes the optional document type, tag and value
     * through unchanged, so null arguments go to the API as null.
     */
    suspend fun getTouristFields(
        tour: String,
        bookingId: Int,
        isKid: Boolean,
        documentType: String? = null,
        tag: String? = null,
        value: String? = null,
    ): TouristPassportFieldsResponse {
        // Every request carries a nonce and a signature built from the tour and that nonce
        val nonce = RequestSigner.nonce()
        val signature = RequestSigner.sign(tour, nonce)
        val touristType = if (isKid) "kid" else "adult"
        return getApiService().tourApi.loadTouristsField(
            tour,
            bookingId,
            nonce,
            signature,
            touristType,
            documentType,
            tag,
            value
        )
    }

    /**
     * The body is read from the current form values through getSendedValue, so the state must
     * already hold what the user entered; missing keys are sent as "".
     */
    suspend fun sendValueToVerificationRequest(
        tour: String,
        isKid: Boolean,
        bookingId: Int
    ): Response<SaveTouristDataWithVerificationResponse> {
        val nonce = RequestSigner.nonce()
        val signature = RequestSigner.sign(tour, nonce)
        val touristType = if (isKid) "kid" else "adult"
        val sendedValue = getSendedValue(isKid)
        val body = SaveTouristDataWithVerificationBody(
            touristType,
            sendedValue.firstName,
            sendedValue.lastName,
            sendedValue.middleName,
            sendedValue.birthDate.orEmpty(),
            sendedValue.citizenship,
            sendedValue.passportNumber,
            sendedValue.passportIssueDate,
            sendedValue.passportExpiryDate,
            sendedValue.documentType.orEmpty(),
            sendedValue.parentNumber
        )
        return getApiService().tourApi.saveTouristDataWithVerification(
            tour,
            bookingId,
            nonce,
            signature,
            body
        )
    }

    /**
     * Runs block, then delays for whatever remains of minDurationMs. Example: a 300 ms block with
     * a 1000 ms minimum waits another 700 ms, while a 1200 ms block returns at once. If block
     * throws, no delay happens.
     */
    suspend fun <T> withMinDuration(
        minDurationMs: Long,
        block: suspend () -> T
    ): T {
        val start = System.currentTimeMillis()
        val result = block()
        val elapsed = System.currentTimeMillis() - start

        if (elapsed < minDurationMs) {
            delay(minDurationMs - elapsed)
        }

        return result
    }

    /**
     * Replaces the whole values map with the tourist's non-empty fields, leaving errors untouched;
     * a null tourist clears every value.
     */
    fun updateValuesOnTourist(tourist: SavedTouristResponseModel?, isKid : Boolean = false) {
        val tempValues = mutableMapOf<String, String>()
        // Compared before the update below. A null tourist counts as a change whenever the form
        // holds a citizenship or document type.
        val documentTypeChanged = state.value.values["citizenship"] != tourist?.citizenship ||
                state.value.values["document_type"] != tourist?.documentType

        tourist?.firstName?.let { if (it.isNotEmpty()) tempValues["first_name"] = it }
        tourist?.passportNumber?.let { if (it.isNotEmpty()) tempValues["passport_number"] = it }
        tourist?.passportExpiryDate?.let { if (it.isNotEmpty()) tempValues["passport_expiry_date"] = it }
        tourist?.passportIssueDate?.let { if (it.isNotEmpty()) tempValues["passport_issue_date"] = it }
        tourist?.citizenship?.let { if (it.isNotEmpty()) tempValues["citizenship"] = it }
        tourist?.birthDate?.let { if (it.isNotEmpty()) tempValues["birth_date"] = it }
        tourist?.lastName?.let { if (it.isNotEmpty()) tempValues["last_name"] = it }
        tourist?.middleName?.let { if (it.isNotEmpty()) tempValues["middle_name"] = it }
        tourist?.parentNumber?.let { if (it.isNotEmpty()) tempValues["parent_number"] = it }
        tourist?.documentType?.let { if (it.isNotEmpty()) tempValues["document_type"] = it }

        _state.update { current ->
            current.copy(
                values = tempValues
            )
        }

        // A rebuild for the document_type field is requested only when citizenship or document
        // type actually differ.
        if (documentTypeChanged) {
            viewState.updateValuesOnTourist(
                isKid = isKid,
                field = "document_type"
            )
        }

    }

    /**
     * Resets values to the prefill or preselected defaults for the current fields and clears all
     * errors, then asks the view to rebuild an empty screen.
     */
    fun clearFields() {
        _state.update { current ->
            current.copy(
                values = applyPreselected(
                    fields = current.fields,
                    serverPrefill = initial
                ),
                errors = emptyMap()
            )
        }
        viewState.updateValuesOnTourist(
            isEmptyScreen = true,
        )
    }

    /**
     * These four forward analytics events to the view, which reports them.
     */
    fun sendEventClickSavedTouristScreen() {
        viewState.sendEventClickSavedTouristScreen()
    }

    fun sendEventSaveTouristScreen(isSaved: Boolean){
        viewState.sendEventSaveTouristScreen(isSaved)
    }

    fun sendEventClickFieldTouristScreen(fieldType: String){
        viewState.sendEventClickFieldTouristScreen(fieldType)
    }

    fun sendEventErrorDetected(errorText: String){
        viewState.sendEventErrorDetected(errorText)
    }

    fun sendEventProfileNotAuthScreenFromPassengerList(){
        // Reported directly through the bridge rather than through the view.
        metricaEventCommon.reporter.trackEvent("VISIT_PROFILE_NOT_AUTH_FROM_PASS_LIST")
    }

    fun getState(): StateFlow<FormState> {
        return state
    }

    /**
     * Returns the min and max allowed dates for a field, both as yyyy-MM-dd strings.
     */
    fun getAvailableDateRange(tag: String): Pair<String, String> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
        return when (tag) {
            "birth_date" -> {
                val min = "1900-01-01"
                val max = LocalDate.now().format(formatter)
                min to max
            }

            "passport_issue_date" -> {
                // When document_type is absent, toString yields "null", which falls to the else
                // branch. A birth certificate's issue date may be at most 15 years back from
                // today.
                val min = when (state.value.values["document_type"].toString()) {
                    "passport", "russian_passport" -> "1900-01-01"
                    "birth_certificate" -> LocalDate.now().minus(15, ChronoUnit.YEARS).format(formatter)

                    else -> "1900-01-01"
                }
                val max = LocalDate.now().format(formatter)
                min to max
            }

            "passport_expiry_date" -> {
                // Expiry dates run from today to ten years ahead.
                val min = LocalDate.now().format(formatter)
                val max = LocalDate.now().plusYears(10).format(formatter)
                min to max
            }

            else -> {
                // Any other date tag gets the widest window, from 1900 to ten years ahead.
                val min = "1900-01-01"
                val max = LocalDate.now().plusYears(10).format(formatter)
                min to max
            }
        }
    }

    /**
     * A null or empty value removes the key instead of storing "", and only this field's error is
     * cleared.
     */
    fun onFieldChanged(
        tag: String,
        value: String?,
        isKid: Boolean
    ) {
        val prev = _state.value.values
        val updated = prev.toMutableMap()
        // Snapshot taken before the edit is applied.
        savedValues = _state.value.values.toMutableMap()

        if (value.isNullOrEmpty()) {
            updated.remove(tag)
        } else {
            updated[tag] = value
        }

        val errors = _state.value.errors.toMutableMap()
        errors.remove(tag)

        _state.update { current ->
            current.copy(
                values = updated,
                errors = errors
            )
        }

        // Only kid forms ask the view to rebuild after every field change.
        if(isKid){
            viewState.updateValuesOnTourist(
                field = tag
            )
        }
    }

    /**
     * Maps form keys to the response model, turning each missing key into "".
     */
    fun getSendedValue(isKid : Boolean): OrderDetailTouristResponseModel {
        val values = state.value.values
        return OrderDetailTouristResponseModel(
            firstName = values["first_name"] ?: "",
            lastName = values["last_name"] ?: "",
            middleName = values["middle_name"] ?: "",
            birthDate = values["birth_date"] ?: "",
            documentType = values["document_type"] ?: "",
            passportNumber = values["passport_number"] ?: "",
            passportIssueDate = values["passport_issue_date"] ?: "",
            passportExpiryDate = values["passport_expiry_date"] ?: "",
            citizenship = values["citizenship"] ?: "",
            parentNumber = values["parent_number"] ?: "",
            isKid = isKid
        )
    }



    /**
     * Copies the receiver, then overwrites each selector field with its preselected variant id, or
     * "" if none. Non-selector values stay as they were, and a kid's parent_number keeps its
     * value. Example: {citizenship: "a", first_name: "B"} with citizenship preselecting "c" gives
     * {citizenship: "c", first_name: "B"}.
     */
    fun Map<String, String>.rebuildValues(
        fields: List<Field>,
        isKid: Boolean
    ): MutableMap<String, String> {
        val rebuilt = mutableMapOf<String, String>()

        rebuilt.putAll(this)

        fields.forEach { field ->
            val tag = field.tag

            if (field.fieldType.type != "search_selector" && field.fieldType.type != "sheet_selector") return@forEach
            if (tag == "parent_number" && isKid) return@forEach
            val defaultVariant = field.variants?.firstOrNull { it.preselected }?.id ?: ""

            rebuilt[tag] = defaultVariant
        }

        return rebuilt
    }

    /**
     * Converts a booking tourist into the saved-tourist shape and reuses updateValuesOnTourist.
     * isKid is passed as true regardless of the tourist, so any resulting document_type rebuild
     * runs in the value-keeping mode.
     */
    fun putCurrentTouristData(tourist: BookingViewModel.TouristDataItem){
        updateValuesOnTourist(SavedTouristResponseModel(
            firstName = tourist.firstName,
            lastName = tourist.lastName,
            middleName = tourist.middleName,
            birthDate = tourist.birthDate,
            citizenship = tourist.citizenship,
            passportNumber = tourist.passportNumber,
            passportIssueDate = tourist.dateOfIssue,
            passportExpiryDate = tourist.dateOfExpire,
            documentType = tourist.documentType.type,
            type = if(tourist.isKid) "kid"  else "adult",
            parentNumber = tourist.parentNumber.toString()
        ), isKid = true)
    }

    /**
     * Cancels any running load before starting a rebuild, sharing loadJob with fetchFields.
     */
    fun rebuildFields(
        orderId: String,
        touristId: Int,
        documentIsChanged: Boolean,
        isKid: Boolean,
        newId: String?
    ) {
        loadJob?.cancel()
        // Failures go to the base presenter's exception handler helper.
        loadJob = presenterScope.launch(
            getExceptionHandler().helper,
            block = RebuildFieldsCoroutine(
                presenter = this,
                isKid = isKid,
                newId = newId,
                tour = orderId,
                touristId = touristId,
                documentIsChanged = documentIsChanged
            )
        )
    }

    fun sendValueToVerification(
        orderId: String,
        isKid: Boolean,
        bookingId: Int
    ) {
        // A repeated tap cancels the unfinished send before starting a new one.
        sendJob?.cancel()
        sendJob = presenterScope.launch(
            getExceptionHandler().helper,
            block = VerifyTouristDataRequest(
                presenter = this,
                tour = orderId,
                isKid = isKid,
                bookingId = bookingId
            )
        )
    }

    fun fetchFields(
        orderId: String,
        bookingId: Int,
        isKid: Boolean
    ) {
        // Cancels any running load or rebuild before starting a fresh field load.
        loadJob?.cancel()
        loadJob = presenterScope.launch(
            getExceptionHandler().helper,
            block = LoadFieldsCoroutine(
                presenter = this,
                tour = orderId,
                isKid = isKid,
                bookingId = bookingId
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending load after the base teardown.
        loadJob?.cancel()
    }


}

/**
 * The view's side of a values change, as a rebuild command: a cleared screen loads its fields
 * again, a changed field rebuilds the form around it (isKid keeps the values, as after a picked
 * tourist).
 */
fun TouristPassportFieldView.updateValuesOnTourist(isKid: Boolean = false, field: String? = null, isEmptyScreen: Boolean = false) =
    onNeedRebuildFields(field, isEmptyScreen, isKid)
