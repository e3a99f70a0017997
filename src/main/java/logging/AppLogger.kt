package logging

import com.ub.utils.LogUtils

/**
 * The app's error log: messages go to logcat under one tag.
 */
object AppLogger {
    private const val TAG = "OnlineTours"

    val logger: AppLogger get() = this

    fun e(message: String?) = LogUtils.e(TAG, message)

    fun error(message: String?) = e(message)

    fun logError(message: String?) = e(message)
}
