package app.errors

import analytics.AnalyticsBridge
import app.analytics.AnalyticsManager
import app.prefs.PreferenceService
import app.security.SslPinningManager
import network.ApiServiceProvider
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import stage.AppStage

/**
 * The REST client wired as the app graph wires it (ApiServiceProvider, SslPinningManager and ErrorHandler point
 * at each other through providers), on the LOCAL stand aimed at a MockWebServer.
 */
class RestClientFixture(val server: MockWebServer) {
    val context = RuntimeEnvironment.getApplication()
    val prefs = PreferenceService(context)
    val events = mutableListOf<String>()
    lateinit var api: ApiServiceProvider
    val sslPinningManager = SslPinningManager(prefs) { api }
    val errorHandler = ErrorHandler(context, { api }, prefs, AnalyticsBridge(object : AnalyticsManager {
        override fun trackEvent(eventName: String, params: Map<String, Any?>) {
            events += eventName
        }
    }))

    init {
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.port.toString())
        prefs.preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        api = ApiServiceProvider(HttpLoggingInterceptor(), prefs, context, sslPinningManager, errorHandler)
    }
}
