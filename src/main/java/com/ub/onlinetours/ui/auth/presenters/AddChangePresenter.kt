/*
 * Keeps the form state for adding or changing a login identity and runs the network calls behind
 * it. Each update method assigns a new copy to signInState, and the observable delegate pushes
 * every assignment to the listener. sendCode, requestCode and merge share one authJob: each does
 * nothing while isLoading is set, otherwise cancels the previous job, rebuilds the scope if it is
 * no longer active, and launches on the main dispatcher. The suspend helpers pair a time stamp
 * with its MD5 signature on each call to the tourApi identity-change endpoints.
 */
package com.ub.onlinetours.ui.auth.presenters

import androidx.annotation.Keep
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.request.ConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.MergeOTPBody
import com.ub.onlinetours.di.services.api.models.request.RequestOTPBody
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.ui.base.BasePresenter
import app.digest.LoginType
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import app.auth.view.VerificationCodeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.properties.Delegates

@Keep
class AddChangePresenter : BasePresenter<VerificationCodeView>() {

    /**
     * The listener hears about a change only when a new value is assigned, so changing a field
     * inside the current state object does not notify it. Changes made while listener is null are
     * not replayed, but actualize can push the current state later.
     */
    internal var signInState by Delegates.observable(AddChangeState()) { _, _, newValue ->
        listener?.updateData(newValue)
    }

    /**
     * A SupervisorJob lets one child coroutine fail without cancelling the scope or the other
     * children.
     */
    private val presenterJob = SupervisorJob()

    /**
     * This is a var because the launch methods replace the scope once it stops being active.
     */
    private var authPresenterScope =
        CoroutineScope(Dispatchers.Main + this.presenterJob + getExceptionHandler().helper)

    internal var listener: VerificationCodeView? = null

    fun setListener(listener: VerificationCodeView?) {
        this.listener = listener
    }

    fun getListener(): VerificationCodeView? = listener

    /**
     * Only the most recent launch from sendCode, requestCode or merge is kept here. The coroutine
     * started by clearCode is not stored, so cancelling authJob does not stop it.
     */
    private var authJob: Job? = null

    /**
     * Очистка состояния
     */
    fun clearState() {
        // The running request is cancelled before the state is reset.
        authJob?.cancel()
        signInState = AddChangeState()

    }

    /**
     * Передать текущее состояние слушателю
     */
    fun actualize() {
        listener?.updateData(signInState)
    }

    /**
     * Обновление емейла
     */
    fun updateEmail(email: String) {
        signInState = signInState.copy(email = email, emailError = "")
    }

    /**
     * Обновление кода
     */
    fun updateCode(code: String) {
        signInState = signInState.copy(code = code)
    }

    /**
     * Обновление телефона
     */
    fun updatePhone(phone: String) {
        // The country prefix is added on every call, so "912 345" is stored as "+7 912 345". The
        // argument is expected to be the number without that prefix.
        signInState = signInState.copy(phone = "+7 $phone", phoneError = "")
    }

    /**
     * Обновление типа подтверждения
     */
    fun updateOtpType(mergeType: LoginType) {
        // mergeType is set on a copy rather than on the current state. Assigning the copy
        // afterwards is what makes the delegate notify the listener.
        val newState = signInState.copy()
        newState.mergeType = mergeType
        signInState = newState
    }

    /**
     * Отправка кода
     */
    fun sendCode() {

        // While a load is in progress, no new confirmation starts and the running request is kept.
        if (signInState.isLoading) {
            return
        }
        authJob?.cancel()


        // launch on a cancelled scope does not run its block. A new scope is built with its own
        // SupervisorJob, and from then on presenterJob no longer backs the scope.
        if (!authPresenterScope.isActive) {
            authPresenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            sendCodeRequest()
        }
    }

    /**
     * Очистка кода
     */
    fun clearCode() {

        // This coroutine runs alongside authJob rather than replacing it, and the isLoading guard
        // is not checked.
        authPresenterScope.launch {
            ClearStateAfterDelayAction(this@AddChangePresenter).invoke(this)
        }
    }


    /**
     * Запрос кода
     */
    fun requestCode(isPhone: Boolean) {

        if (signInState.isLoading) {
            return
        }
        authJob?.cancel()


        // The same scope rebuild as in sendCode, so a resend still works after the old scope has
        // been cancelled.
        if (!authPresenterScope.isActive) {
            authPresenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            resendCodeRequest(isPhone)
        }
    }

    /**
     * Объединение учётных записей
     */
    fun merge(action: String) {

        if (signInState.isLoading) {
            return
        }
        authJob?.cancel()


        if (!authPresenterScope.isActive) {
            authPresenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            MergeRequestContinuation(this@AddChangePresenter, action).invoke(this)
        }
    }

    /**
     * Запросить код
     */
    internal suspend fun requestCode(
        loginType: LoginType,
        phone: String?,
        email: String?
    ): RequestOTPResponse {
        // The signature is made over the same time stamp that goes with the request.
        val sessionId = getTimeStamp()
        val path = getMD5Signature(sessionId)
        // The return type is the parsed body, so a non-2xx reply makes Retrofit throw from this
        // suspend call instead of returning.
        return getApiService().tourApi.changeIdentitiesStart(
            sessionId,
            path,
            RequestOTPBody(
                loginType.value,
                phone = phone,
                email = email
            )
        )
    }


    /**
     * Подтвердить код
     */
    internal suspend fun confirmCode(
        loginType: LoginType,
        phone: String?,
        email: String?,
        otp: String,
        token: String
    ): RequestOTPResponse {
        // Each confirmation gets its own time stamp and signature. The token and code come from
        // the caller.
        val sessionId = getTimeStamp()
        val path = getMD5Signature(sessionId)
        return getApiService().tourApi.changeIdentitiesConfirm(
            sessionId,
            path,
            ConfirmOTPBody(
                loginType.value,
                phone = phone,
                email = email,
                code = otp,
                token = token
            )
        )
    }

    /**
     * Объединить учётные записи
     */
    internal suspend fun merge(
        otp: String,
        token: String
    ): Response<RequestOTPResponse> {
        val sessionId = getTimeStamp()
        val path = getMD5Signature(sessionId)
        // The result is wrapped in Response, so the caller reads the HTTP status itself and a
        // non-2xx reply does not throw here.
        return getApiService().tourApi.changeIdentitiesMerge(
            sessionId,
            path,
            MergeOTPBody(
                otp,
                token
            )
        )
    }

    override fun onDestroy() {
        // clearState runs first so that authJob is cancelled before the screen's DI component is
        // released.
        clearState()
        AppComponentRegistry.screenComponent = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AddChangePresenter"
    }
}
