package app.errors

import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.security.SslPinningManager
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import network.ApiServiceProvider
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import stage.AppStage

/**
 * The REST client as the app graph builds it (AppComponent(context), the one call the Application makes), on the
 * LOCAL stand aimed at a MockWebServer.
 */
class RestClientFixture(val server: MockWebServer) {
    val context = RuntimeEnvironment.getApplication()
    val component: AppComponent
    val prefs: PreferenceService
    val api: ApiServiceProvider
    val sslPinningManager: SslPinningManager
    val errorHandler: ErrorHandler

    init {
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.port.toString())
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        // As the Application does before anything reports an event (a test key: AppMetrica checks only its form).
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        component = AppComponent(context)
        prefs = component.preferenceServiceProvider.get() as PreferenceService
        api = component.apiServiceProvider.get() as ApiServiceProvider
        sslPinningManager = component.sslPinningManagerProvider.get() as SslPinningManager
        errorHandler = component.exceptionHandlerProvider.get() as ErrorHandler
    }
}
