/*
 * Static logging wrappers over android.util.Log that Java calls as LogUtils.x through @JvmStatic.
 * Each method that takes a message swaps a null message for "Undefined error" before logging.
 * logError and logDebug only forward to e, d or Log.e. @Keep stops shrinking from removing or
 * renaming the short-named methods.
 */
package com.ub.utils

import android.util.Log

import androidx.annotation.Keep

public class LogUtils {
    public companion object {
        private var debugLogger: ((text: String) -> Unit)? = null
        private var errorLogger: ((text: String) -> Unit)? = null

        /**
         * Kotlin picks this overload by its third argument, and Log.e then prints the throwable's
         * stack trace after the message.
         */
        @Keep
        @JvmStatic
        public fun e(
            tag: String,
            message: String?,
            throwable: Throwable,
        ) {
            Log.e(
                /* tag = */
                tag,
                /* msg = */
                message ?: "Undefined error",
                /* tr = */
                throwable,
            )
        }

        /** An error with its throwable, as e(tag, message, throwable) logs it. */
        @JvmStatic
        public fun logError(tag: String, message: String?, throwable: Throwable) {
            e(tag, message, throwable)
        }

        /** An error with no throwable to print. */
        @JvmStatic
        public fun logError(tag: String, message: String?) {
            Log.e(tag, message ?: "Undefined error")
        }

        /** A debug line, as d(tag, message) logs it. */
        @JvmStatic
        public fun logDebug(tag: String, message: String?) {
            d(tag, message)
        }

        @Keep
        @JvmStatic
        public fun w(
            tag: String,
            message: String?,
        ) {
            Log.w(tag, message ?: "Undefined error")
        }

        @Keep
        @JvmStatic
        public fun e(
            tag: String,
            message: String?,
        ) {
            Log.e(tag, message ?: "Undefined error")
        }

        /**
         * This overload takes no message, so Log.w prints only the throwable's stack trace under
         * the tag.
         */
        @Keep
        @JvmStatic
        public fun w(
            tag: String,
            throwable: Throwable,
        ) {
            Log.w(tag, throwable)
        }

        @Keep
        @JvmStatic
        public fun d(
            tag: String,
            message: String?,
        ) {
            Log.d(tag, message ?: "Undefined error")
        }

        @Keep
        @JvmStatic
        public fun i(
            tag: String,
            message: String?,
        ) {
            Log.i(tag, message ?: "Undefined error")
        }

        @Keep
        @JvmStatic
        public fun v(
            tag: String,
            message: String?,
        ) {
            Log.v(tag, message ?: "Undefined error")
        }
    }
}
