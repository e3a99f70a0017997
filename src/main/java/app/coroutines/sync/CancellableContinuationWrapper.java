/*
 * Adapts a ResumableContinuation for a waiter on a SemaphoreOwner, forwarding most continuation
 * calls unchanged. The two resume paths differ from plain forwarding: each swaps in a
 * ReleaseOnCancellation handler bound to the owner and this wrapper. Each also writes state into
 * the owner through ownerUpdater, so the owner is recorded when the waiter is resumed.
 */
package app.coroutines.sync;

import app.coroutines.CancellationWaiter;
import app.coroutines.Dispatcher;
import app.coroutines.ResumableContinuation;

import app.coroutines.internal.Marker;
import app.coroutines.internal.SlotSegment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class CancellableContinuationWrapper implements CancellableContinuation, CancellationWaiter {
    public final SemaphoreOwner owner;
    public final ResumableContinuation delegate;
    /**
     * Set to null in the constructor; it is the value written into the owner when this waiter is
     * resumed.
     */
    public final Object state;

    public CancellableContinuationWrapper(SemaphoreOwner semaphoreOwner, ResumableContinuation resumableContinuation) {
        this.owner = semaphoreOwner;
        this.delegate = resumableContinuation;
        this.state = null;
    }

    @Override // app.coroutines.CancellationWaiter
    public final void registerCancellation(SlotSegment slotSegment, int i) {
        this.delegate.registerCancellation(slotSegment, i);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void c(Dispatcher dispatcher, Object obj) {
        // Resume values are expected to be Unit; any other value fails the cast.
        Unit unit = (Unit) obj;
        this.delegate.c(dispatcher, unit);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final boolean d(Throwable th) {
        return this.delegate.d(th);
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        // Reads the context field of the delegate, so this wrapper runs in the same coroutine
        // context.
        return this.delegate.context;
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void i(Function1 function1, Object obj) {
        Unit unit = (Unit) obj;
        // The owner is recorded before resuming, so code running once the delegate resumes already
        // sees it.
        SemaphoreOwner.ownerUpdater.set(this.owner, this.state);
        ReleaseOnCancellation releaseOnCancellation = new ReleaseOnCancellation(this.owner, this, 0);
        this.delegate.i(releaseOnCancellation, unit);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void j(Function1 function1) {
        this.delegate.j(function1);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final Marker l(Throwable th) {
        return this.delegate.l(th);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final void m(Object obj) {
        this.delegate.m(obj);
    }

    @Override // kotlinx.coroutines.CancellableContinuation
    public final Marker k(Function1 function1, Object obj) {
        Unit unit = (Unit) obj;
        SemaphoreOwner semaphoreOwner = this.owner;
        ReleaseOnCancellation releaseOnCancellation = new ReleaseOnCancellation(semaphoreOwner, this, 1);
        // tryResumeImpl returns a marker only when the resume is claimed; the owner is updated
        // just in that case, so a failed attempt leaves it untouched.
        Marker marker = this.delegate.tryResumeImpl(releaseOnCancellation, unit);
        if (marker != null) {
            SemaphoreOwner.ownerUpdater.set(semaphoreOwner, this.state);
        }
        return marker;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
