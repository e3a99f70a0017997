package app.errors

import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

class SslErrorInterceptor constructor(
	private val exceptionHandler: ErrorHandler
) : Interceptor {

	/**
	 * Proceeds with the request. On an SSL peer verification failure,
	 * starts handling it in the exception handler and rethrows the exception.
	 */
	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		return try {
			chain.proceed(chain.request())
		} catch (e: SSLPeerUnverifiedException) {
			// Handling runs in the handler's own scope and is not awaited. The exception is still
			// rethrown, so the call fails as before.
			exceptionHandler.launch {
				exceptionHandler.reportSslPinningFailure()
			}
			throw e
		}
	}
}
