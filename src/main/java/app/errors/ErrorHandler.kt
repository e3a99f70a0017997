package app.errors

import json.DateAdapterFactory
import json.MoshiBuilder
import analytics.AnalyticsBridge
import app.listeners.AppDialogBuilder
import app.listeners.DialogButtonParams
import com.squareup.moshi.Moshi
import com.ub.onlinetours.OnlineToursApp
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.talnotro.history.DependencyFactory
import com.ub.onlinetours.ui.reviews.dialogs.ValueProvider
import javax.inject.Provider as PresenterProvider
import handling.ErrorHandlerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.prefs.PreferenceService
import android.app.Activity
import android.content.Context
import kotlin.coroutines.CoroutineContext

class ErrorHandler(
    private val context: Context,
    private val apiServiceProvider: PresenterProvider,
    private val preferenceService: PreferenceService,
    private val metricaEventCommon: AnalyticsBridge,
) : CoroutineScope {

    private val contextHolder by lazy(DependencyFactory(22))

    private val moshi = Moshi(MoshiBuilder(0).apply {
        add(DateAdapterFactory(6))
    })

    /**
     * Launched coroutines run on Main and take contextHolder as their Job; contextHolder must be a
     * Job, or the cast throws on every launch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + (contextHolder as Job)

    private val helper = ErrorHandlerHelper(this)

    /**
     * Only ever set to true, so each handler shows this dialog at most once.
     */
    private var dialogShown = false

    fun showErrorDialog(handler: ErrorHandler) {
        if (!handler.dialogShown) {
            // With no current activity nothing is shown and the flag stays false, so a later call
            // can still show the dialog.
            val activity: Activity? = OnlineToursApp.currentActivity?.get()
            activity?.let {
                handler.dialogShown = true
                AppDialogBuilder(it, 0).show(
                    it.getString(R.string.common_attention),
                    "",
                    it.getString(R.string.common_ok),
                    DialogButtonParams(it.getString(R.string.settings_open), ValueProvider(14, handler)),
                    cancelable = false,
                )
            }
        }
    }

    suspend fun handleException(
        exception: Exception,
        onError: suspend () -> Unit = {},
        progressVisibilityListener: (() -> Unit)? = null
    ) {
        // Switches to Main first, so callers on background dispatchers may call this.
        withContext(Dispatchers.Main) {
            ErrorHandlerBlock(this@ErrorHandler, exception, onError, progressVisibilityListener)
        }
    }
}
