package com.ub.onlinetours.ui.auth.presenters

import androidx.annotation.Keep
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.di.services.api.models.request.MergeConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.help.models.PrivatePolicyData
import helpers.BundleUtils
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

    var listener: ConfirmCodeView? = null

    private val presenterJob = Job()
    /**
     * Uses a plain Job, so a failing child cancels the whole scope. requestCode and sendCode
     * rebuild the scope when it is no longer active.
     */
    private var authPresenterScope =
        CoroutineScope(Dispatchers.Main + presenterJob + exceptionHandler.handler)
    private var authJob: Job? = null

    private var mergeId: String? = ""
      private var otpType: LoginType = LoginType.PHONE
      private var contact: String? = ""

      var privatePolicy: PrivatePolicyData? = preferenceService.getSettingsData()?.privatePolicy

    /**
     * Built while otpType is PHONE and contact is empty, so the first state has empty email and
     * phone until setInitData runs.
     */
    internal var signInState: MergeState by PropertyBinding(
        2,
        MergeState(
            email = if (otpType == LoginType.EMAIL) contact else "",
            loginType = otpType,
            phone = if (otpType == LoginType.PHONE) contact else ""
        ),
        this
    )

    init {
        // launch dispatches to the main thread, so the action runs after construction, not inline.
        requestCode(false)
    }

    fun requestCode(isResend: Boolean) {
        // authJob is shared with sendCode, so starting one request cancels the other.
        authJob?.cancel()
        if (!authPresenterScope.isActive) {
            authPresenterScope =
                CoroutineScope(Dispatchers.Main + Job() + exceptionHandler.handler)
        }
        authJob = authPresenterScope.launch {
            this@MergePresenter.ResendCodeAction(isResend)
        }
    }

    /**
     * Throws NullPointerException if mergeId is null.
     */
    private suspend fun requestCode(): RequestOTPResponse {
        val deviceId = BundleUtils.deviceId()
        val bearer = BundleUtils.authHeader("user_account", deviceId)

        return apiService.tourApi.startMerge(
            id = mergeId!!,
            deviceId = deviceId,
            auth = bearer
        )
    }

    internal suspend fun confirmCode(contact: String, code: String): Response<RequestOTPResponse> {
        val deviceId = BundleUtils.deviceId()
        val bearer = BundleUtils.authHeader("user_account", deviceId)

        return apiService.tourApi.confirmMerge(
            id = mergeId!!,
            deviceId = deviceId,
            auth = bearer,
            body = MergeConfirmOTPBody(otpType = contact, otpCode = code)
        )
    }

    fun actualize() {
        listener?.updateData(signInState)
    }

    /**
     * Not stored in authJob, so clearState does not cancel this pending clear.
     */
    fun clearCode() {
        authPresenterScope.launch {
            clearCodeCoroutine(this@MergePresenter)
        }
    }

    fun clearState() {
        authJob?.cancel()
        // Keeps only the contact for the current type. Every other field returns to MergeState
        // defaults.
        signInState = MergeState(
            email = if (otpType == LoginType.EMAIL) contact else "",
            loginType = otpType,
            phone = if (otpType == LoginType.PHONE) contact else ""

        )
    }

    override fun onDestroy() {
        // Stops the in-flight job before the presenter is torn down.
        clearState()
        c_2.c = null
        super.onDestroy()
    }

    /**
     * The current authJob is cancelled before the isLoading check. A call while loading therefore
     * stops that job without starting a new one.
     */
    fun sendCode() {
        authJob?.cancel()
        if (signInState.isLoading) return
        if (!authPresenterScope.isActive) {
            authPresenterScope =
                CoroutineScope(Dispatchers.Main + Job() + exceptionHandler.handler)
        }
        authJob = authPresenterScope.launch {
            this@MergePresenter.ConfirmCodeRequestAction()
        }
    }

    fun setInitData(mergeId: String?, type: LoginType, contact: String?) {
        this.mergeId = mergeId
        otpType = type
        this.contact = contact

        // Only the field matching type gets the contact. The other is set to "".
        signInState = signInState.copy(
            loginType = type,
            email = if (type == LoginType.EMAIL) contact else "",
            phone = if (type == LoginType.PHONE) contact else ""
        )

    }

    fun updateCode(code: String){
        signInState = signInState.copy(code = code)
    }
}
