/*
 * Lets any CoroutineScope create a SuspendLazy whose initializer runs inside that scope.
 */
package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.CoroutineScope

internal fun <T> CoroutineScope.suspendLazy(initializer: suspend CoroutineScope.() -> T): SuspendLazy<T> =
    SuspendLazySuspendingImpl(this, initializer)
