/*
 * Builds the Retrofit TourApi client and keeps it in tourApi, which is created once from the
 * current stage's base URL when the provider is constructed. createApi sets up OkHttp with fixed
 * timeouts, an interceptor chain and a TLS setup that wraps the platform's default X509 trust
 * manager in PinnedTrustManager. The userAgent and deviceId lazies use HeaderValueSupplier and are
 * read by AuthHeaderInterceptor on each request, so each value is computed once per provider, on
 * first use.
 */
package network

import android.content.Context
import com.pluto.plugins.network.interceptors.okhttp.PlutoOkhttpInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ub.onlinetours.di.services.api.ApiService.TourApi
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModelAdapterFactory
import com.ub.utils.LogUtils
import app.errors.ErrorHandler
import app.errors.SslErrorInterceptor
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.prefs.PreferenceService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.security.PinnedTrustManager
import app.security.SslPinningManager

class ApiServiceProvider(
    val logging: Interceptor,
    val preferenceService: PreferenceService,
    val appContext: Context,
    val sslPinningManager: SslPinningManager,
    val exceptionHandler: ErrorHandler,
) {
    /**
     * Kind 0 makes HeaderValueSupplier build the User-Agent string; the default synchronized lazy
     * computes it once, even under concurrent first requests.
     */
    val userAgent: Lazy<String> =
        lazy(HeaderValueSupplier(this, 0))
    /**
     * Kind 1 reads the secure device ID as an empty string when none exists, and
     * AuthHeaderInterceptor then leaves X-Device-Id out.
     */
    val deviceId: Lazy<String> =
        lazy(HeaderValueSupplier(this, 1))

    @Volatile
    var tourApi: TourApi =
        createApi(preferenceService.getCurrentStage().baseUrl)

    fun createApi(baseUrl: String): TourApi {
        // The search-filter factory is consulted first, and addLast puts the reflective Kotlin
        // adapter behind Moshi's built-in adapters.
        val moshi = Moshi.Builder()
            .add(SearchFilterRequestModelAdapterFactory())
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val retrofitBuilder =
            Retrofit
                .Builder()
                .client(
                    OkHttpClient.Builder().run {
                        // Application interceptors run in the order added, so the header
                        // interceptor goes first and every later interceptor sees the finished
                        // headers.
                        readTimeout(60L, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(AuthHeaderInterceptor(this@ApiServiceProvider, "application/json"))
                            .addInterceptor(logging)
                            .addInterceptor(PlutoOkhttpInterceptor)
                            .addInterceptor(SslErrorInterceptor(exceptionHandler))
                            .apply {
                                try {
                                    val trustManagerFactory =
                                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                                    // A null KeyStore makes the factory load the platform's
                                    // default trusted CA certificates.
                                    trustManagerFactory.init(null as KeyStore?)
                                    // first throws if no X509TrustManager is present, and the
                                    // catch below receives that exception.
                                    val systemTrustManager =
                                        trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                                    val pinnedTrustManager = PinnedTrustManager(systemTrustManager, sslPinningManager)
                                    val sslContext = SSLContext.getInstance("TLS")
                                    // Null key managers mean no client certificate is offered, and
                                    // a null SecureRandom selects the default source.
                                    sslContext.init(null, arrayOf(pinnedTrustManager), null)
                                    val socketFactory = sslContext.socketFactory

                                    // The trust manager given here is the same one the SSLContext
                                    // was initialized with.
                                    sslSocketFactory(socketFactory, pinnedTrustManager)
                                    // OkHttp checks this pinner against each connection's
                                    // certificate chain after the handshake.
                                    certificatePinner(sslPinningManager.buildCertificatePinner())
                                } catch (e: Exception) {
                                    LogUtils.e("ApiService", "Failed to setup SSL Pinning", e)
                                }
                            }
                            .build()
                    },
                ).baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
        // Retrofit tries converters in order, so String and primitive bodies go to the scalars
        // converter before Moshi sees them.
        return retrofitBuilder.build().create(TourApi::class.java)
    }
}
