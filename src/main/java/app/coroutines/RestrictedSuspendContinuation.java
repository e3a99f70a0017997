/*
 * Continuation base for coroutines with restricted suspension: the constructor rejects a
 * completion carrying any other context, and getContext ignores the completion and returns
 * EmptyCoroutineContext.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendContinuation extends BaseContinuation {

    public RestrictedSuspendContinuation(Continuation completion) {
        super(completion);
        // A null completion skips the check, so only a non-null completion with a different
        // context throws.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
