/*
 * Drives the screen that confirms an account merge with a one-time code. Every change to
 * signInState goes to the listener: it shows or hides progress, updates the data and starts
 * clearing a rejected code. Requests and confirmations run as authJob on a main-thread scope.
 * Starting a new one cancels the previous one and rebuilds the scope if it is no longer active.
 * API calls are signed with a timestamp and need mergeId from setInitData. Construction already
 * starts a first code request.
 */
package com.ub.onlinetours.ui.auth.presenters

import androidx.annotation.Keep
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.request.MergeConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.help.models.PrivatePolicyData
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.digest.LoginType
import retrofit2.Response
import app.auth.view.ConfirmCodeView

@Keep
class MergePresenter : BasePresenter<ConfirmCodeView>() {
    companion object {
        private const val TAG: String = "AuthPresenter"
    }

    /**
     * Gets every state change; while it is null, the changes reach no view.
     */
    internal var listener: ConfirmCodeView? = null

    fun setListener(listener: ConfirmCodeView?) {
        this.listener = listener
    }

    fun getListener(): ConfirmCodeView? = listener

    private val presenterJob = Job()
    private var authPresenterScope =
        CoroutineScope(Dispatchers.Main + presenterJob + getExceptionHandler().helper)
    /**
     * Holds the single running request or confirmation, so that a new call or clearState can
     * cancel it.
     */
    private var authJob: Job? = null

    private var mergeId: String? = ""
      private var otpType: LoginType = LoginType.PHONE
      private var contact: String? = ""

      /**
       * Read once, when the presenter is built, from the stored settings; it is null when no
       * settings are stored.
       */
      var privatePolicy: PrivatePolicyData? = getPreferenceService().getSettingsData()?.privatePolicy

    /**
     * Built from the default otpType and contact, so it starts as PHONE with an empty email and
     * phone until setInitData runs.
     */
    internal var signInState: MergeState by Delegates.observable(
        MergeState(
            email = if (otpType == LoginType.EMAIL) contact else "",
            loginType = otpType,
            phone = if (otpType == LoginType.PHONE) contact else ""
        )
    ) { _, _, newValue ->
        // PropertyBinding's kind 2: the view follows the loading flag and the state, and a wrong
        // code is cleared.
        if (newValue.isLoading) listener?.onShowProgressDialog() else listener?.onHideProgressDialog()
        listener?.updateData(newValue)
        // Needs both an error and a typed code. The clear sets code to "", so the state change it
        // causes does not start another clear.
        if (newValue.error?.isNotEmpty() == true && newValue.code.isNotEmpty()) {
            clearCode()
        }
    }

    init {
        requestCode(false)
    }

    fun requestCode(isResend: Boolean) {
        authJob?.cancel()
        // A coroutine launched on a cancelled scope never runs its body, so a fresh scope is made
        // first.
        if (!authPresenterScope.isActive) {
            authPresenterScope =
                CoroutineScope(Dispatchers.Main + Job() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            ResendCodeAction(isResend, this@MergePresenter).invoke()
        }
    }

    internal suspend fun requestCode(): RequestOTPResponse {
        // The same timestamp is sent as ts and is also the input to the signature.
        val deviceId = getTimeStamp()
        val bearer = getMD5Signature(deviceId)

        return getApiService().tourApi.startMerge(
            id = mergeId!!,
            ts = deviceId,
            signature = bearer
        )
    }

    internal suspend fun confirmCode(code: String, mergeToken: String): Response<RequestOTPResponse> {
        val deviceId = getTimeStamp()
        val bearer = getMD5Signature(deviceId)

        return getApiService().tourApi.confirmMerge(
            id = mergeId!!,
            ts = deviceId,
            signature = bearer,
            body = MergeConfirmOTPBody(code = code, mergeToken = mergeToken)
        )
    }

    fun actualize() {
        listener?.updateData(signInState)
    }

    fun clearCode() {
        // Launched outside authJob, so cancelling authJob does not stop a clear that is already
        // waiting.
        authPresenterScope.launch {
            clearCodeCoroutine(this@MergePresenter)
        }
    }

    /**
     * Restores the initial state from the current otpType and contact, so the values from
     * setInitData survive the reset.
     */
    fun clearState() {
        authJob?.cancel()
        signInState = MergeState(
            email = if (otpType == LoginType.EMAIL) contact else "",
            loginType = otpType,
            phone = if (otpType == LoginType.PHONE) contact else ""

        )
    }

    override fun onDestroy() {
        clearState()
        AppComponentRegistry.screenComponent = null
        super.onDestroy()
    }

    /**
     * While isLoading is set, no new confirmation starts and the running request is kept.
     */
    fun sendCode() {
        if (signInState.isLoading) return
        authJob?.cancel()
        if (!authPresenterScope.isActive) {
            authPresenterScope =
                CoroutineScope(Dispatchers.Main + Job() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            ConfirmCodeRequestAction(this@MergePresenter).invoke()
        }
    }

    /**
     * Copies the current state, so the code, the errors and the loading flag are kept and only the
     * contact fields change.
     */
    fun setInitData(mergeId: String?, type: LoginType, contact: String?) {
        this.mergeId = mergeId
        otpType = type
        this.contact = contact

        signInState = signInState.copy(
            loginType = type,
            email = if (type == LoginType.EMAIL) contact else "",
            phone = if (type == LoginType.PHONE) contact else ""
        )

    }

    fun updateCode(code: String){
        // Each assignment runs the observer, so every keystroke refreshes the view.
        signInState = signInState.copy(code = code)
    }

    /** A typed code: it is kept and, since the field takes no more digits, confirmed. */
    fun chCode(code: String) {
        updateCode(code)
        sendCode()
    }
}
