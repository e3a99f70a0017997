/*
 * Turns failures from network calls into user feedback: each call logs an analytics event and
 * shows a toast chosen by exception type. For some HTTP codes it then re-runs the caller's
 * request. A 401 refreshes the session with the stored refresh token and saves the new tokens
 * before repeating the request. Connection failures, timeouts and JSON encoding errors invoke the
 * optional retry callback instead. The class is its own CoroutineScope, on the main dispatcher
 * with a supervisor job, so the private handler can launch the suspending handle.
 */
package com.ub.onlinetours.di.services.api.network

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.R
import com.ub.onlinetours.di.manager.metrica.MetricaEventCommon
import com.ub.onlinetours.di.services.PreferenceService
import com.ub.onlinetours.di.services.api.ApiService
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ExceptionHandler(
    private val context: Context,
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val metricaEventCommon: MetricaEventCommon
) : CoroutineScope {

    /**
     * Created lazily on first access to coroutineContext; as a SupervisorJob, one failed child
     * does not cancel the scope's other children.
     */
    private val supervisorJob by lazy { SupervisorJob() }

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Relaunches in this scope so the suspending handle can run with its default request and
     * retry. Throwables that are not Exceptions fail the safe cast, and nothing is handled.
     */
    private val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
        launch {
            (throwable as? Exception)?.let { handle(it) }
        }
    }

    /**
     * request runs after recoverable HTTP codes, and for 401 only once the refresh succeeds; retry
     * runs only after connection-type failures. Exceptions of any other type get only the
     * analytics event.
     */
    suspend fun handle(e: Exception, request: suspend () -> Unit = {}, retry: (() -> Unit)? = null) {
        metricaEventCommon.analyticsManager.sendEvent("ERROR_RECEIVED")

        when (e) {
            is HttpException -> {
                // A null response gives a null code, which falls through to the else branch.
                when (e.response()?.code()) {
                    400 -> {
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                        request()
                    }
                    401 -> {
                        // With no stored refresh token nothing more happens: no toast, no request,
                        // no dialog.
                        val refreshToken = preferenceService.prefs.getString("PREF_REFRESH_TOKEN", null)
                        val timeStamp = getTimeStamp()
                        val md5 = getMD5Signature(timeStamp)

                        // Refresh the session and repeat the request; on failure ask the user to log in again
                        if (refreshToken != null)
                            // coroutineScope suspends handle until the launched refresh finishes,
                            // so the caller resumes only after the request or the dialog.
                            coroutineScope {
                                launch {
                                    try {
                                        val response = apiService.v1Api
                                            .refreshToken(timeStamp, md5, refreshToken)

                                        // A missing token makes the non-null assertion throw into
                                        // the catch below, so the dialog is shown; a missing
                                        // userId is stored as 0.
                                        preferenceService.setToken(
                                            response.authenticationToken!!,
                                            response.refreshToken!!,
                                            userId = response.userId ?: 0,
                                            userAuth = response.userAuth
                                        )
                                        request()
                                    } catch (e: Exception) {
                                        // Both buttons only close the dialog.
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
                    // These codes share the expired-data toast and then re-run the request.
                    404, 503, 502, 422 -> {
                        Toast.makeText(context, R.string.tours_hotel_error_expired_data, Toast.LENGTH_LONG).show()
                        request()
                    }
                    else -> {
                        // Other codes get a toast but neither request nor retry.
                        Toast.makeText(context, R.string.info_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
            is SocketTimeoutException -> {
                Toast.makeText(context, "Отсутствует интернет соединение", Toast.LENGTH_LONG).show()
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
     * Coroutines launched in this scope, the handler's included, run on the main thread, where
     * toasts and dialogs are shown.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

}
