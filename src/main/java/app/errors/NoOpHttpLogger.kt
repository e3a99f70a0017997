/*
 * Discards every HTTP log line, so the logging interceptor prints nothing.
 */
package app.errors

import okhttp3.logging.HttpLoggingInterceptor

class NoOpHttpLogger : HttpLoggingInterceptor.Logger {
	override fun log(message: String) {
	}
}
