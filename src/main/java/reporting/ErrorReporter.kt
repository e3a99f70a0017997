package reporting

import logging.AppLogger

/**
 * Records that a handled error happened, in the app's error log.
 */
object ErrorReporter {
    fun report() = AppLogger.e("handled error reported")
}
