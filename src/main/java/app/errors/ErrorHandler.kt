/*
 * Central handler for exceptions from network calls. It logs an analytics event, then shows a
 * toast or dialog chosen by exception type and HTTP status, and may re-run the caller's request or
 * retry callback. The class is its own coroutine scope on the main thread under one supervisor
 * job, so the coroutine exception handler and the SSL path launch their work here, and one failing
 * child does not cancel the others. A 401 refreshes the session through the API and saves it to
 * preferences before repeating the request. Two helpers parse the server's error bodies with a
 * shared Moshi instance.
 */
package app.errors

import analytics.AnalyticsBridge
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.OnlineToursApp
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PreferenceService
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import network.ApiServiceProvider
import retrofit2.HttpException
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

class ErrorHandler(
    val context: Context,
    private val apiServiceProvider: Provider<ApiServiceProvider>,
    private val preferenceService: PreferenceService,
    private val metricaEventCommon: AnalyticsBridge,
) : CoroutineScope {

    /**
     * Lazy, so every read of coroutineContext returns the same job, and all coroutines launched on
     * this scope share it.
     */
    private val contextHolder by lazy { SupervisorJob() }

    @JvmField val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + (contextHolder as Job)

    /**
     * Sends an uncaught coroutine failure to handle on this scope's main-thread context. A
     * throwable that is not an Exception, such as an Error, is dropped with no UI and no
     * analytics.
     */
    val helper = CoroutineExceptionHandler { _, throwable ->
        launch {
            (throwable as? Exception)?.let { handle(it) }
        }
    }

    /**
     * Only ever set to true here, so each handler shows this dialog at most once until its button clears it.
     */
    var isDialogShown = false

    fun showErrorDialog(handler: ErrorHandler) {
        // The flag checked and set here belongs to the handler that was passed in, which need not
        // be this one. If no activity is current, the flag stays false, so a later call can still
        // show the dialog.
        if (!handler.isDialogShown) {
            val activity: Activity? = OnlineToursApp.currentActivity?.get()
            activity?.let {
                handler.isDialogShown = true
                AppAlertDialog(it, 0).showSimpleDialog(
                    it.getString(R.string.common_attention),
                    "",
                    DialogButtonParams(it.getString(R.string.common_ok)),
                    DialogButtonParams(it.getString(R.string.settings_open)) { handler.isDialogShown = false },
                )
            }
        }
    }

    /**
     * A pinned certificate did not match (SslErrorInterceptor, the pinned web view): tells the user once.
     */
    fun reportSslPinningFailure() = showErrorDialog(this)

    suspend fun handleException(
        exception: Exception,
        onError: suspend () -> Unit = {},
        progressVisibilityListener: (() -> Unit)? = null
    ) {
        // handle shows toasts and dialogs, so it runs on the main thread whatever the caller's
        // dispatcher. The progress callback runs first. onError becomes the request that some
        // statuses re-run, and no retry callback is passed on.
        withContext(Dispatchers.Main) {
            progressVisibilityListener?.invoke()
            handle(exception, onError)
        }
    }

    suspend fun handle(e: Exception, request: suspend () -> Unit = {}, retry: (() -> Unit)? = null) {
        // Sent for every exception, including types the when below does not match; those get no
        // toast and no callback.
        metricaEventCommon.analyticsManager.trackEvent("ERROR_RECEIVED")

        when (e) {
            is HttpException -> {
                // An HttpException with no response gives a null code, which falls to the else
                // branch.
                when (e.response()?.code()) {
                    400 -> {
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                        request()
                    }
                    401 -> {
                        val refreshToken = preferenceService.preferences.getString("PREF_REFRESH_TOKEN", null)
                        val timeStamp = getTimeStamp()
                        // The refresh call is signed with this one timestamp and its MD5
                        // signature.
                        val md5 = getMD5Signature(timeStamp)

                        // Refresh the session and repeat the request; on failure ask the user to log in again
                        if (refreshToken != null)
                            // coroutineScope suspends until the launched refresh finishes. So
                            // handle returns only after the session is saved and the request
                            // re-run, or after the dialog is shown.
                            coroutineScope {
                                launch {
                                    try {
                                        val response = apiServiceProvider.get().tourApi
                                            .refreshToken(timeStamp, md5, refreshToken)

                                        // A missing user id is stored as 0. A missing token throws
                                        // here and lands in the catch below, which also receives
                                        // any failure thrown by request().
                                        preferenceService.saveUserSession(
                                            response.userId ?: 0,
                                            response.authenticationToken!!,
                                            response.refreshToken!!,
                                            response.userAuth
                                        )
                                        request()
                                    } catch (e: Exception) {
                                        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
                                        dialog.setTitle("Ошибка")
                                        dialog.setMessage("Сессия устарела, попробуйте авторизоваться еще раз")
                                        dialog.setPositiveButton(R.string.yes) { _, _ ->

                                        }
                                        dialog.setNegativeButton(R.string.cancel) { _, _ ->

                                        }
                                        dialog.show()
                                    }
                                }
                            }
                    }
                    // These statuses show the expired-data message and still re-run request. Any
                    // other status only shows a generic failure toast.
                    404, 503, 502, 422 -> {
                        Toast.makeText(context, R.string.tours_hotel_error_expired_data, Toast.LENGTH_LONG).show()
                        request()
                    }
                    else -> {
                        Toast.makeText(context, R.string.info_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
            is SocketTimeoutException -> {
                Toast.makeText(context, "Отсутствует интернет соединение", Toast.LENGTH_LONG).show()
                // Timeouts, unreachable hosts and JSON encoding failures all show the same
                // connection message and call retry only when the caller supplied one.
                retry?.invoke()
            }
            is ConnectException, is NoRouteToHostException, is UnknownHostException -> {
                Toast.makeText(context, "Отсутствует интернет соединение", Toast.LENGTH_LONG).show()
                retry?.invoke()
            }
            is JsonEncodingException -> {
                Toast.makeText(context, "Отсутствует интернет соединение", Toast.LENGTH_LONG).show()
                retry?.invoke()
            }
        }
    }

    /**
     * The API's error body of a failed request ({"status", "message", "error": {"code", ...}}), or null when
     * there is none or it is not that JSON.
     */
    fun parseNotificationResponse(e: HttpException): NotificationResponse? =
        runCatching {
            // runCatching turns read and parse errors into null, and a body holding JSON null also
            // yields null.
            e.response()?.errorBody()?.string()?.let { moshi.adapter(NotificationResponse::class.java).fromJson(it) }
        }.getOrNull()

    /**
     * The failure body of a promo code removal ({"status", "failure": {"message", "payload"}}), or
     * null when there is none or it is not that JSON.
     */
    fun getDeletePromoCodeMessageError(e: HttpException): DeletePromoCodeResponse? =
        runCatching {
            e.response()?.errorBody()?.string()?.let { moshi.adapter(DeletePromoCodeResponse::class.java).fromJson(it) }
        }.getOrNull()
}
