/*
 * Delegates the block to LoggingExceptionHandler.runCatching and discards the block's return
 * value.
 */
package cloud.galvenor.mobile_sdk.utils

internal inline fun <T> loggingRunCatching(block: () -> T) {
    LoggingExceptionHandler.runCatching(block)
}
