/*
 * A Single whose subscribe path is chosen by kind. It either fails with a throwable produced by a
 * callable, succeeds with a callable's value, or hands an emitter to a wrapped function. Each
 * branch calls onSubscribe before any terminal signal. Throwables are passed through throwIfFatal
 * before they are delivered.
 */
package app.rx

import app.auth.onUndeliverableError
import app.errors.throwIfFatal
import app.proxy.ProxyHandler
import app.rxchecks.ObjectChecks
import app.rxobservers.BookingHandler
import app.rxstate.DisposedToken
import io.reactivex.Single
import java.util.concurrent.Callable
import rxutil.FavoriteHotelsSource

// kind 0 signals the callable's throwable, kind 1 emits the callable's value,
// any other kind hands an emitter to the wrapped subscribe function.
class CallableSingle(val kind: Int, val source: Any) : Single<Any>() {

    override fun subscribeActual(observer: BookingHandler) {
        when (kind) {
            0 -> {
                // Anything thrown while obtaining the throwable, including from the null check,
                // becomes the error that is signalled instead.
                val e: Throwable = try {
                    val call = (source as Callable<*>).call()
                    ObjectChecks.requireNonNull(call, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.")
                    call as Throwable
                } catch (throwable: Throwable) {
                    throwIfFatal(throwable)
                    throwable
                }
                // onSubscribe must come before onError under the observer contract.
                observer.onSubscribe(DisposedToken.INSTANCE)
                observer.onError(e)
            }

            1 -> {
                val disposable = FavoriteHotelsSource(ObjectChecks.emptyAction)
                observer.onSubscribe(disposable)
                // Disposal is checked before the call, after a failure and before success. An
                // observer that disposes in onSubscribe or during call() then gets no signal.
                if (!disposable.isDisposed()) {
                    val value = try {
                        val call2 = (source as Callable<*>).call()
                        ObjectChecks.requireNonNull(call2, "The callable returned a null value")
                        call2
                    } catch (throwable: Throwable) {
                        throwIfFatal(throwable)
                        if (!disposable.isDisposed()) {
                            observer.onError(throwable)
                            return
                        }
                        // Once disposed, the observer can no longer take the error, so it goes to
                        // onUndeliverableError instead of being silently lost.
                        onUndeliverableError(throwable)
                        return
                    }
                    if (!disposable.isDisposed()) {
                        observer.onSuccess(value)
                    }
                }
            }

            else -> {
                val emitter = PresenterFactory(observer)
                observer.onSubscribe(emitter)
                try {
                    val handler = source as ProxyHandler
                    // The handler's target is called with the emitter. A null result makes
                    // checkNotNull throw, and that error goes through the emitter like any other
                    // thrown error.
                    val result = (handler.target as (Any) -> Any?).invoke(emitter)
                    checkNotNull(result) { "invoke(...) must not be null" }
                } catch (throwable2: Throwable) {
                    throwIfFatal(throwable2)
                    emitter.signalError(throwable2)
                }
            }
        }
    }
}
