/*
 * Validates the agreement and every tourist entry, setting invalid flags on the view model, then
 * asks the server to create a customer on the IO dispatcher. A 400 response is parsed from its
 * error body so server field errors still reach the form. Other failures go to the presenter's
 * exception handler, and cancellation is rethrown. Only a success status with valid local data and
 * a usable payment type opens the next screen. Every other outcome hides the progress dialog and
 * refreshes the adapter.
 */
package com.ub.onlinetours.ui.touristsdata

import android.text.TextUtils
import com.ub.onlinetours.di.services.api.models.response.CreateCustomerResponseModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataDocumentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import retrofit2.HttpException

// A name must not be empty; for a Russian passport only Cyrillic letters and hyphens are allowed
private fun isNameCorrect(value: String, isRussianPassport: Boolean): Boolean =
    if (value.isEmpty()) {
        false
    } else if (isRussianPassport) {
        // The hyphen at the end of the class is literal, so hyphenated names pass, while spaces or
        // Latin letters fail.
        Regex("^[\u0410-\u042f\u0430-\u044f\u0401\u0451-]+$").matches(value)
    } else {
        true
    }

suspend fun runCreateCustomer(presenter: TouristsDataPresenter) {
    // Starts true so that missing pay settings never block moving on.
    var newPayType = true

    // Without agreement data the agreement counts as not accepted
    val agreementData = presenter.viewModel.agreementData
    var dataIsValid = agreementData?.isSelected ?: false
    agreementData?.isSelectedInvalid = !dataIsValid

    presenter.viewModel.touristsData.forEach {
        // Flags are recomputed on each call, so a corrected field loses its error mark.
        it.isFirstNameInvalid = !isNameCorrect(it.firstName, presenter.isRussianPassport)
        // When middleNameNeed is false this flag is always false, even for an empty middle name.
        it.isMiddleNameInvalid =
            presenter.middleNameNeed && !isNameCorrect(it.middleName, presenter.isRussianPassport)
        it.isLastNameInvalid = !isNameCorrect(it.lastName, presenter.isRussianPassport)
        it.isBirthdayInvalid = !presenter.validator.isBirthdayCorrect(it.birthDate)
        it.isCitizenInvalid = TextUtils.isEmpty(it.citizenship)
        // For an international passport the expiry date is checked instead of the issue date, and
        // the last argument tells the validator which kind of date it gets.
        it.isDateOfIssueInvalid = !presenter.validator.isDateOfIssueCorrect(
            if (it.documentType == TouristsDataDocumentType.INTERNATIONAL_PASSPORT) {
                it.dateOfExpire
            } else {
                it.dateOfIssue
            },
            presenter.minExpirationPeriod,
            presenter.arriveDate,
            presenter.canBeFilledLater,
            it.documentType != TouristsDataDocumentType.INTERNATIONAL_PASSPORT
        )
        // The number may be empty only when canBeFilledLater is true.
        it.isNumberPassportInvalid = !(presenter.canBeFilledLater || it.passportNumber.isNotEmpty())
    }
    // all returns true for an empty tourist list, so then only the agreement decides.
    dataIsValid = dataIsValid && presenter.viewModel.touristsData.all { data -> data.isComplete }

    if (presenter.viewModel.paySettingsData != null) {
        // For example, paymentType "none" makes this false, so even a successful creation does not
        // open the next screen.
        newPayType = presenter.viewModel.paySettingsData!!.paymentType != "none"
    }

    var customerCreateData: CreateCustomerResponseModel? = null
    try {
        try {
            presenter.viewState.onShowProgressDialog()
            customerCreateData = withContext(Dispatchers.IO) {
                TouristsDataPresenterCreateCustomer121(presenter)() as CreateCustomerResponseModel?
            }
        } catch (e: Exception) {
            // A 400 response still carries the validation errors in its body
            if (e is HttpException && e.code() == 400) {
                // runCatching turns a malformed body into null instead of a second exception.
                customerCreateData = runCatching {
                    e.response()?.errorBody()?.string()?.let {
                        presenter.getMoshi().adapter(CreateCustomerResponseModel::class.java).fromJson(it)
                    }
                }.getOrNull()
            } else if (e is CancellationException) {
                // Rethrown so cancellation propagates; the outer catch still hides the dialog
                // first.
                throw e
            } else {
                presenter.getExceptionHandler().handle(e)
            }
        }
    } catch (e: Throwable) {
        // Anything escaping the inner handler, such as cancellation or an error thrown by the
        // exception handler, still resets the UI before being rethrown.
        presenter.viewState.onHideProgressDialog()
        presenter.viewState.onUpdateAdapter()
        throw e
    }

    // Null means a non-400 failure, already reported, or an empty or unparsable 400 body.
    if (customerCreateData == null) {
        presenter.viewState.onHideProgressDialog()
        presenter.viewState.onUpdateAdapter()
        return
    }

    if (customerCreateData.status == "failure") {
        presenter.viewModel.registrationData.apply {
            // Only the first server message per field is shown; a missing list becomes an empty
            // string.
            phoneInvalidError = customerCreateData.failure.payload.customer.phone?.get(0) ?: ""
            emailInvalidError = customerCreateData.failure.payload.customer.email?.get(0) ?: ""
            firstNameInvalidError = customerCreateData.failure.payload.customer.firstName?.get(0)
                ?: ""
            lastNameInvalidError = customerCreateData.failure.payload.customer.lastName?.get(0)
                ?: ""
        }
    } else {
        // Any status other than "failure" clears all four messages.
        presenter.viewModel.registrationData.apply {
            emailInvalidError = ""
            phoneInvalidError = ""
            firstNameInvalidError = ""
            lastNameInvalidError = ""
        }
    }

    if (customerCreateData.status == "success" && dataIsValid && newPayType) {
        // This path does not hide the progress dialog here.
        presenter.presenterScope.launch { presenter.sendDataAndOpenNextScreen() }
    } else {
        presenter.viewState.onHideProgressDialog()
        presenter.viewState.onUpdateAdapter()
    }
}
