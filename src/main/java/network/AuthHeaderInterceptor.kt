package network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    val provider: ApiServiceProvider,
    val accept: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder =
            request.newBuilder().method(
                request.method,
                request.body,
            )

        // header() replaces any value of the same name. The token is sent only when one exists, and
        // only to the stand's own host (not to an upload URL of another host).
        provider.preferenceService.getToken()?.takeIf {
            request.url.host == provider.preferenceService.getCurrentStage().baseUrl.toHttpUrlOrNull()?.host
        }?.let {
            builder.header("X-Authentication-Token", it)
        }
        // The device id header is left out when the id is empty.
        if (provider.deviceId.value.isNotEmpty()) {
            builder.header("X-Device-Id", provider.deviceId.value)
        }

        return chain.proceed(
            builder
                .header("User-Agent", provider.userAgent.value)
                .header("Accept", accept)
                .build(),
        )
    }
}
