/*
 * Drives the one-time-code sign-in screen: one SignInState value is replaced on each change, and
 * every assignment is pushed to the listener view. A code request goes through an optional captcha
 * step and then a phone or email OTP call; after that an SMS consent receiver is armed so an
 * incoming message can fill the code. Confirmation stores the returned session and fetches the
 * profile summary. Request and confirm work shares one authJob, so starting either cancels the
 * other; the resend timer has its own job. onDestroy cancels both jobs, resets the state and stops
 * the SMS manager.
 */
package com.ub.onlinetours.ui.auth.presenters

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.Keep
import analytics.AnalyticsBridge
import com.ub.onlinetours.ui.auth.interfaces.IAuthView
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.request.ConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.RequestOTPBody
import com.ub.onlinetours.di.services.api.models.response.AuthResponse
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.help.models.PrivatePolicyData
import com.ub.utils.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import app.digest.LoginType
import com.ub.onlinetours.utils.galvenor.GalveNorAuth
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import profile.ProfileSummaryService
import com.ub.onlinetours.di.manager.smsauth.SmsAuthManager
import com.ub.onlinetours.di.manager.smsauth.SmsAuthManagerImpl
import com.ub.onlinetours.di.manager.smsauth.SmsConsentReceiver

/**
 * Every change to signInState reaches the view through listener, not through viewState, so
 * setListener must be called before any update is shown.
 */
@Keep
class AuthPresenter(
    internal val galveNorAuth: GalveNorAuth,
    private val smsAuthManager: SmsAuthManager,
    internal val profileSummaryService: ProfileSummaryService
) : BasePresenter<IAuthView>() {
    /**
     * Filled by hand in init from the app component, so it can be used in init's own analytics
     * call.
     */
    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge
    internal var listener: IAuthView? = null
    /**
     * Holds the single running request or confirmation; sendCode, firstRequestCode and
     * repeatRequestCode each cancel it before launching their own.
     */
    private var authJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Both policies start from the stored settings, or null when no settings are saved, and
     * setters below can replace them later.
     */
    private var privatePolicy: PrivatePolicyData? = null
    private var captchaPolicy: PrivatePolicyData? = null

    init {
        // Must run before the trackEvent call below, since reading an unset lateinit property
        // throws.
        AuthPresenter_MembersInjector.injectMetricaEventCommon(
            this,
            AppComponentRegistry.appComponent.metricaEventCommonFactory.get()
        )
        privatePolicy = getPreferenceService().getSettingsData()?.privatePolicy
        captchaPolicy = getPreferenceService().getSettingsData()?.smartCaptcha?.policy
        metricaEventCommon.analyticsManager.trackEvent("VISIT_AUTH_SCREEN")
    }

    /**
     * Each read consumes the stored referral id: it returns the id and clears the preference, so a
     * second read gets an empty one.
     */
    private val initialState: SignInState
        get() {
            val refId = getPreferenceService().preferences.getString("PREF_REF_ID", "")
            getPreferenceService().clearRefId()
            return SignInState(
                isLoading = false,
                loginType = LoginType.PHONE,
                email = "",
                phone = "",
                code = "",
                emailError = "",
                phoneError = "",
                codeError = "",
                refId = refId,
                refErrorTitle = "",
                refErrorText = "",
                smartCaptchaToken = null,
                timerSecondsLeft = 0
            )
        }

    /**
     * The observer fires on every assignment, even when the new value equals the old one, so a
     * method that sets the state three times sends three updates to the view.
     */
    var signInState: SignInState by Delegates.observable(initialState) { _, _, newValue ->
        listener?.updateData(newValue)
    }

    private val presenterJob = SupervisorJob()
    /**
     * A var, so a cancelled scope can be swapped for a fresh one. Uncaught errors go to the shared
     * exception handler, and the SupervisorJob stops one failed child from cancelling the others.
     */
    private var authPresenterScope = CoroutineScope(Dispatchers.Main + presenterJob + getExceptionHandler().helper)

    fun setCaptchaPolicy(policy: PrivatePolicyData?) {
        captchaPolicy = policy
    }

    fun getCaptchaPolicy() = captchaPolicy

    /**
     * Title first, then text.
     */
    fun getRefScreenInfo() = Pair(signInState.refErrorTitle, signInState.refErrorText)

    fun getPrivatePolicy() = privatePolicy

    fun setPrivatePolicy(policy: PrivatePolicyData?) {
        privatePolicy = policy
    }

    fun setListener(listener: IAuthView?) {
        this.listener = listener
    }

    fun getListener(): IAuthView? = listener

    fun clearCode() {
        // The reset is posted to the main dispatcher instead of applied at once, so a state read
        // right after this call still shows the old code.
        authPresenterScope.launch {
            signInState = signInState.copy(
                code = "",
                codeError = ""
            )
        }
    }

    fun clearReferral() {
        getPreferenceService().clearRefId()
        signInState = signInState.copy(refId = "", refErrorTitle = "", refErrorText = "")
    }

    fun clearReferralError() {
        signInState = signInState.copy(refErrorTitle = "", refErrorText = "")
    }

    /**
     * Clears every field except timerSecondsLeft, which a running timer keeps updating.
     */
    fun clearState() {
        getPreferenceService().clearRefId()
        signInState = signInState.copy(
            isLoading = false,
            loginType = LoginType.PHONE,
            email = "",
            phone = "",
            code = "",
            emailError = "",
            phoneError = "",
            codeError = "",
            refId = "",
            refErrorTitle = "",
            refErrorText = "",
            smartCaptchaToken = null
        )
    }

    fun clearLoginError() {
        signInState = signInState.copy(
            emailError = "",
            phoneError = ""
        )
    }

    /**
     * For seconds = 3 the view sees 3, 2 and 1, one second apart, then 0. For zero or a negative
     * value it sees only the final 0.
     */
    fun startTimer(seconds: Int) {
        // A new countdown replaces any running one, so two timers never write to the state at
        // once.
        timerJob?.cancel()
        timerJob = authPresenterScope.launch {
            // Таймер активен, пока seconds > 0
            var remainingSeconds = seconds
            while (remainingSeconds > 0) {
                // Обновляем состояние таймера
                signInState = signInState.copy(timerSecondsLeft = remainingSeconds)
                delay(1000)
                // Уменьшаем оставшиеся секунды
                remainingSeconds--
            }
            signInState = signInState.copy(timerSecondsLeft = 0)
        }
    }

    fun sendCode() {
        // While isLoading is set, no new confirmation starts and the running request is kept.
        if (signInState.isLoading) {
            return
        }
        // Any pending code request is abandoned in favour of the confirmation.
        authJob?.cancel()
        // Launching in a cancelled scope would leave the job cancelled at once, so a new scope
        // with its own SupervisorJob is built first.
        if (!authPresenterScope.isActive) {
            authPresenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            // Устанавливаем состояние загрузки
            signInState = signInState.copy(isLoading = true)
            try {
                // The request uses a referral endpoint when refId is non-empty (see confirmCode).
                val response = confirmCode(
                    signInState.loginType,
                    signInState.phone,
                    signInState.email,
                    signInState.code,
                    signInState.refId
                )
                // A response without tokens throws here, and the catch below turns that into a
                // code error.
                setTokenToSp(response)
                fetchSummary()
            } catch (e: Exception) {
                // Rethrowing lets a cancelled confirmation end quietly without writing codeError;
                // the finally block still clears isLoading.
                if (e is CancellationException) throw e
                // Обрабатываем ошибки
                val errorMessage = e.message ?: "Неизвестная ошибка"
                signInState = signInState.copy(
                    codeError = errorMessage
                )
            } finally {
                // отключаем состояние загрузки
                signInState = signInState.copy(isLoading = false)
            }
        }
    }

    /**
     * Unlike sendCode, this does not check isLoading, which startCaptchaVerify may already have
     * set for a first request.
     */
    fun firstRequestCode() {
        authJob?.cancel()
        if (!authPresenterScope.isActive) {
            authPresenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            signInRequest(this)
        }
    }

    /** The code went out: the code page opens empty and listens for the SMS. */
    internal fun onCodeRequested() {
        // Wipes any code or error left from an earlier attempt before the code page is shown and
        // the SMS listener is armed.
        signInState = signInState.copy(
            code = "",
            codeError = ""
        )
        listener?.onGetCode()
        startSmsConsent()
    }

    fun repeatRequestCode() {
        authJob?.cancel()
        if (!authPresenterScope.isActive) {
            authPresenterScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + getExceptionHandler().helper)
        }
        authJob = authPresenterScope.launch {
            // Устанавливаем состояние загрузки
            signInState = signInState.copy(isLoading = true)
            try {
                // The view is told before the network call, so it reacts even if the request then
                // fails.
                listener?.onResendCode()
                requestCode(
                    signInState.loginType,
                    signInState.phone,
                    signInState.email,
                    signInState.refId,
                    signInState.smartCaptchaToken
                )
                signInState = signInState.copy(
                    code = "",
                    codeError = ""
                )
                // Runs only after a successful request, so a failed resend leaves no new SMS
                // listener behind.
                startSmsConsent()
            } catch (e: Exception) {
                // As in sendCode, cancellation passes through. Any other failure is shown as
                // codeError, using a fixed fallback text when the exception has no message.
                if (e is CancellationException) throw e
                // Обрабатываем ошибки
                val errorMessage = e.message ?: "Неизвестная ошибка"
                // The finally block below also clears smartCaptchaToken, so each captcha token is
                // used for one request only.
                signInState = signInState.copy(codeError = errorMessage)
            } finally {
                // Отключаем состояние загрузки
                signInState = signInState.copy(isLoading = false, smartCaptchaToken = null)
            }
        }
    }

    /**
     * With no captcha key stored (null or empty) the code is requested straight away; otherwise
     * the view is asked to show the captcha. isFirstRequest selects the first-request path or the
     * resend path here and in the methods that follow.
     */
    fun startCaptchaVerify(isFirstRequest: Boolean) {
        val smartCaptchaKey = getPreferenceService().getSmartCaptchaKey()
        signInState = signInState.copy(smartCaptchaToken = null)
        if (isFirstRequest) {
            // Only the first request shows loading while the captcha is up; a resend keeps the
            // screen as it is.
            signInState = signInState.copy(isLoading = true)
        }
        if (smartCaptchaKey.isNullOrEmpty() || signInState.smartCaptchaToken != null) {
            requestCode(isFirstRequest)
        } else {
            listener?.onShowCaptcha()
        }
    }

    /**
     * A failed captcha on the first request marks the field for the current login type, phone or
     * email; on a resend it marks the code field instead.
     */
    fun showCaptchaError(isFirstRequest: Boolean) {
        if (isFirstRequest) {
            if (signInState.loginType == LoginType.PHONE) {
                signInState = signInState.copy(
                    isLoading = false,
                    phoneError = "Вы не прошли проверку SmartCaptcha"
                )
            } else {
                signInState = signInState.copy(
                    isLoading = false,
                    emailError = "Вы не прошли проверку SmartCaptcha"
                )
            }
        } else {
            signInState = signInState.copy(
                isLoading = false,
                codeError = "Вы не прошли проверку SmartCaptcha"
            )
        }
    }

    /**
     * A null token is still passed on, and requestCode sends it as no captcha token.
     */
    fun onCaptchaTokenReceived(token: String?, isFirstRequest: Boolean) {
        if (isFirstRequest) {
            // Clears the loading flag that startCaptchaVerify set, before the request path sets
            // its own.
            signInState = signInState.copy(isLoading = false)
        }
        signInState = signInState.copy(smartCaptchaToken = token)
        requestCode(isFirstRequest)
    }

    fun requestCode(isFirstRequest: Boolean) {
        if (isFirstRequest) {
            firstRequestCode()
        } else {
            repeatRequestCode()
        }
    }

    /**
     * The endpoint depends on refId: null or empty uses requestOTP, and any other value uses
     * requestOTPReferral. Both receive the same body.
     */
    internal suspend fun requestCode(
        loginType: LoginType,
        phone: String?,
        email: String?,
        refId: String?,
        captchaToken: String?
    ): RequestOTPResponse {
        // Each call gets a new timestamp nonce and a signature computed from that nonce; both go
        // with the request.
        val nonce = getTimeStamp()
        val signature = getMD5Signature(nonce)

        val request = RequestOTPBody(loginType.value, phone = phone, email = email, refId = refId, smartCaptchaToken = captchaToken)

        return if (refId.isNullOrEmpty())
            getApiService().tourApi.requestOTP(nonce, signature, request)
        else
            getApiService().tourApi.requestOTPReferral(nonce, signature, request)
    }

    /**
     * Same nonce, signature and endpoint choice as requestCode, but the confirmation body carries
     * no refId.
     */
    internal suspend fun confirmCode(
        loginType: LoginType,
        phone: String?,
        email: String?,
        code: String?,
        refId: String?
    ): AuthResponse {
        val nonce = getTimeStamp()
        val signature = getMD5Signature(nonce)

        return if (refId.isNullOrEmpty())
            getApiService().tourApi.confirmOTP(nonce, signature, ConfirmOTPBody(loginType.value, phone = phone, email = email, code = code))
        else
            getApiService().tourApi.confirmOTPReferral(nonce, signature, ConfirmOTPBody(loginType.value, phone = phone, email = email, code = code))
    }

    /**
     * A missing userId is stored as 0, while a missing authentication or refresh token throws a
     * NullPointerException.
     */
    fun setTokenToSp(response: AuthResponse) {
        getPreferenceService().saveUserSession(
            response.userId ?: 0,
            response.authenticationToken!!,
            response.refreshToken!!,
            response.userAuth
        )
    }

    /**
     * 0 selects PHONE; every other value, including negatives, selects EMAIL.
     */
    fun updateLoginType(type: Int) {
        val loginType = if (type == 0) LoginType.PHONE else LoginType.EMAIL
        signInState = signInState.copy(
            loginType = loginType,
            codeError = ""
        )
    }

    /**
     * Changing the email drops any code typed for the previous address.
     */
    fun updateEmail(email: String) {
        signInState = signInState.copy(
            email = email,
            code = "",
            emailError = "",
            codeError = ""
        )
    }

    fun updatePhone(phone: String) {
        // The country prefix is added here, so "9001234567" is stored as "+7 9001234567"; callers
        // pass the number without it.
        signInState = signInState.copy(
            phone = "+7 $phone",
            code = "",
            phoneError = "",
            codeError = ""
        )
    }

    /**
     * When the value has not changed, the method returns early so the view gets no redundant
     * update.
     */
    fun updateCode(code: String) {
        if (signInState.code == code) {
            return
        }

        signInState = signInState.copy(
            code = code,
            codeError = ""
        )
    }

    /** A typed or read code: it is kept and, since the field takes no more digits, confirmed. */
    fun enterCode(code: String) {
        // Even if updateCode ignores an unchanged code, sendCode still runs, unless a confirmation
        // is already loading.
        updateCode(code)
        sendCode()
    }

    /** The enter-code screen's "send a new code": through the captcha when one is set. */
    fun resendOtp() = startCaptchaVerify(false)

    /**
     * Each call first stops the manager, then registers a new consent receiver and starts a new
     * consent request, so repeated requests leave one active listener. The consent intent the
     * receiver produces is handed to the view to launch.
     */
    fun startSmsConsent() {
        val onConsentIntent: (Intent) -> Unit = { intent ->
            listener?.launchSmsConsentIntent(intent)
        }
        val onTimeout: () -> Unit = {
            LogUtils.d(TAG, "SmsRetriever timeout")
        }
        val onError: (Throwable) -> Unit = { error ->
            LogUtils.e(TAG, "SmsRetriever error", error)
        }

        // Works only with SmsAuthManagerImpl; any other SmsAuthManager passed to the constructor
        // throws ClassCastException here.
        val manager = smsAuthManager as SmsAuthManagerImpl
        manager.stop()
        manager.receiver = SmsConsentReceiver(onConsentIntent, onTimeout)
        // Only broadcasts from senders holding SmsRetriever.SEND_PERMISSION are delivered to this
        // receiver.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        try {
            // The form that takes a flags argument exists only from API 33, so older devices
            // register without RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager.context.registerReceiver(manager.receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                manager.context.registerReceiver(manager.receiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
            // Set only after registration succeeds. On failure the method returns before the
            // consent request starts.
            manager.isReceiverRegistered = true
        } catch (e: Exception) {
            LogUtils.e("SMS_AUTH", "Error while registerReceiver", e)
            onError(e)
            return
        }

        // A null sender accepts a message from any number.
        val task = SmsRetriever.getClient(manager.context).startSmsUserConsent(null)
        task.addOnSuccessListener { }
        task.addOnFailureListener { onError(it) }
    }

    /**
     * Takes the first standalone run of 4 to 6 digits: "Code 4821 expires" gives "4821", while
     * "1234567" gives nothing because seven digits leave no word boundary around a shorter run.
     * Messages with no match are ignored, and the code is stored but not sent.
     */
    fun onSmsMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        // Код подтверждения из 4-6 цифр
        val matchResult = Regex("\\b\\d{4,6}\\b").find(message)?.value
        matchResult?.let {
            updateCode(it)
        }
    }

    /**
     * Resends the current state to the view without changing it, for example after the listener is
     * reattached.
     */
    fun actualize() {
        listener?.updateData(signInState)
    }

    /**
     * Only clears the loading flag and leaves any running job untouched.
     */
    fun stopLoading() {
        signInState = signInState.copy(isLoading = false)
    }

    override fun onDestroy() {
        authJob?.cancel()
        timerJob?.cancel()

        // Also clears the stored referral id, so a later sign-in starts without it.
        clearState()
        smsAuthManager.stop()

        // Drops the registry's screen component before the base presenter is destroyed.
        AppComponentRegistry.screenComponent = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AuthPresenter"
    }
}
