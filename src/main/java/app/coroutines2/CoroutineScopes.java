/*
 * Provides one shared coroutine scope on the IO dispatcher under a supervisor job, so a failing
 * child coroutine does not cancel the scope or its siblings.
 */
package app.coroutines2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class CoroutineScopes {
    public static final CoroutineScope SCOPE;

    static {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        SCOPE = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
    }
}
