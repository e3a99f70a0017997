/*
 * Coroutine exception handler that logs uncaught failures with Log.e under the tag Presenter and
 * drops cancellations.
 */
package com.ub.onlinetours.ui.hoteloverview;

import android.util.Log;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Cancellation is how a coroutine normally stops, so it is not logged as an error.
        if (th instanceof CancellationException) {
            return;
        }
        Log.e("Presenter", "Coroutine error", th);
    }
}
