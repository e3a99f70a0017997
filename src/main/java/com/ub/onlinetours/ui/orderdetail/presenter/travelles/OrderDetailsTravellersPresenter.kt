/*
 * Collects a traveller's passport number, one date and a document type from the view, then saves
 * them through the repository and reports field errors back to the view. The on*Changed and
 * setDocumentType calls must come before setTravellers, which reads that state. The single entered
 * date is sent as either the issue date or the expiry date, depending on the document type.
 * Failures whose error body parses into traveller field errors appear on the inputs; all others
 * are rethrown from the coroutine.
 */
package com.ub.onlinetours.ui.orderdetail.presenter.travelles

import com.ub.onlinetours.di.services.api.models.response.TravellersError
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import app.errors.ErrorHandler
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.HttpException
import app.cancellation2.OrderDetailsRepository

class OrderDetailsTravellersPresenter(
    private val orderDetailsRepository: OrderDetailsRepository,
    private val exceptionHandler: ErrorHandler
) : MvpPresenter<OrderDetailsTravellersView>() {

    /**
     * Empty means not entered; setTravellers will not send while this or endDate is empty.
     */
    var passportNumber: String = ""
    private var endDate: String = ""
    /**
     * Null until setDocumentType is called; while it is null both date accessors return null, so
     * the save sends empty strings for both dates.
     */
    private var documentType: OrderDetailsTravellerDocumentsType? = null

    /**
     * Only the international passport sends endDate as expiry; the other types send it as the
     * issue date through passportIssueDate.
     */
    fun passportExpiryDate(): String? {
        return when (documentType) {
            null -> null
            OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT,
            OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE,
            OrderDetailsTravellerDocumentsType.NONE -> null
            OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT -> endDate
        }
    }

    /**
     * Mirrors passportExpiryDate: a birth certificate with endDate "01.01.2020" sends it here and
     * sends an empty expiry date.
     */
    fun passportIssueDate(): String? {
        return when (documentType) {
            null -> null
            OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT,
            OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE,
            OrderDetailsTravellerDocumentsType.NONE -> endDate
            OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT -> null
        }
    }

    /**
     * Every message in each field's list is pushed to the view in turn; issue and expiry errors
     * both go to dateInputError.
     */
    fun setValidation(errors: TravellersError?) {
        errors?.failure?.payload?.traveller?.passportNumber?.forEach {
            viewState.passportInputError(it)
        }
        errors?.failure?.payload?.traveller?.passportIssueDate?.forEach {
            viewState.dateInputError(it)
        }
        errors?.failure?.payload?.traveller?.passportExpiryDate?.forEach {
            viewState.dateInputError(it)
        }
    }

    fun onDateChanged(date: String) {
        endDate = date
    }

    fun onPassportDataChanged(passport: String) {
        this.passportNumber = passport
    }

    fun setDocumentType(documents: OrderDetailsTravellerDocumentsType) {
        this.documentType = documents
    }

    /**
     * Checks the inputs locally first; the network save starts only when both the passport number
     * and the date are filled.
     */
    fun setTravellers(orderId: String, travellerId: String) {
        if (this.passportNumber.isEmpty() || endDate.isEmpty()) {
            inputFieldEmpty()

        } else {
            // presenterScope ties the request to the presenter's lifecycle; the rethrow in
            // onFailure leaves the coroutine under the context from exceptionHandler.helper.
            presenterScope.launch(exceptionHandler.helper) {
                orderDetailsRepository.setTravellers(
                    travellerId,
                    orderId,
                    passport = passportNumber,
                    passportExpiryDate = passportExpiryDate() ?: "",
                    passportIssueDate = passportIssueDate() ?: ""
                )
                    .onSuccess { viewState.dismissDialog() }
                    .onFailure {
                        // Field errors go to their inputs; any other failure goes to the error handler.
                        it.parseTravellersFailure { errors ->
                            if (errors?.failure?.payload?.traveller != null) setValidation(errors) else throw it
                        }
                    }
            }
        }
    }

    /**
     * Flags both inputs when both are empty, otherwise only the empty one; it is called only when
     * at least one is empty, so some branch always fires.
     */
    private fun inputFieldEmpty() {
        if (passportNumber.isEmpty() && endDate.isEmpty()) {
            viewState.passportInputError("Заполните поле")
            viewState.dateInputError("Заполните поле")
        } else
            if (passportNumber.isEmpty()) {
                viewState.passportInputError("Заполните поле")
            } else if (endDate.isEmpty()) {
                viewState.dateInputError("Заполните поле")
            }
    }
}

/** The field errors of a failed passport save, read from the error body; null for any other failure. */
private fun Throwable.parseTravellersFailure(onErrors: (TravellersError?) -> Unit) {
    // Only an HttpException yields a body; any other throwable, or a missing body, gives null,
    // which the caller treats as a general failure.
    val body = (this as? HttpException)?.response()?.errorBody()?.string()
    onErrors(body?.let {
        runCatching {
            // A malformed or mismatched body becomes null through runCatching instead of throwing,
            // so it is also handled as a general failure; a fresh Moshi instance is built on each
            // call.
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(TravellersError::class.java).fromJson(it)
        }.getOrNull()
    })
}
