/*
 * Runs contact caching on the IO dispatcher and turns any Exception other than cancellation into a
 * log entry and an error report.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporting.ErrorReporter
import logging.AppLogger

class CacheCustomerCoroutine(private val presenter: BookingPresenter, private val firstName: String, private val lastName: String) {

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {CacheContactCoroutine(presenter, firstName, lastName)()}

        } catch(e: CancellationException) {
            // Cancellation is rethrown so the enclosing coroutine still stops; the general
            // Exception branch below would otherwise swallow it.
            throw e

        } catch(e: Exception) {
            AppLogger.logger.error("cacheCustomer")
            // сообщение ошибки читается, но не используется
            e.message
            ErrorReporter.report()
        }
    }
}
