/*
 * Runs an initializer as a lazily started async job in the supplied scope and shares one result
 * with every caller.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class SuspendLazySuspendingImpl<T>(
    coroutineScope: CoroutineScope,
    initializer: suspend CoroutineScope.() -> T
) : SuspendLazy<T> {

    // Started only on the first await.
    private val deferred: Deferred<T> =
        coroutineScope.async(start = CoroutineStart.LAZY, block = initializer)

    /**
     * Every caller awaits the same Deferred, so the initializer runs at most once, and a thrown
     * failure is rethrown to each caller.
     */
    override suspend fun invoke(): T = deferred.await()
}
