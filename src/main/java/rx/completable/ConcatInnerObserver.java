/*
 * Serves as the inner observer for several parent operators, and mode fixes which type this.parent
 * is cast to and which of its fields each signal touches. Mode 0 reports to
 * ConcatCompletableObserver, clearing active on completion so the next queued source can start. In
 * onError, modes 1 and 2 report to S9.d_2, 3 to r1_2, and 4 and any other value to s1_2. The
 * object itself, an AtomicReference, is what onSubscribe passes on: to M9.b_2.c for modes 0 to 2,
 * and to M9.b_2.e otherwise.
 */
package rx.completable;

import T9.r1_2;
import T9.s1_2;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatInnerObserver extends AtomicReference implements I9.a_2, I9.d_2, I9.k_2 {
    public final int mode;
    public final AtomicInteger parent;

    public ConcatInnerObserver(AtomicInteger parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override // I9.a_2
    public void onComplete() {
        switch (this.mode) {
            // Clearing active before drain lets drain poll and subscribe the next mapped source;
            // while active stays true, drain skips straight to its counter check.
            case 0:
                ConcatCompletableObserver concatCompletableObserver = (ConcatCompletableObserver) this.parent;
                concatCompletableObserver.active = false;
                concatCompletableObserver.drain();
                return;
            case 1:
                S9.d_2 concatMapObserver = (S9.d_2) this.parent;
                concatMapObserver.k = 0;
                concatMapObserver.a();
                return;
            case 3:
                r1_2 completableMergeObserver = (r1_2) this.parent;
                // After f is set, the follow-up call runs only when e is already true; otherwise
                // nothing more happens here.
                completableMergeObserver.f = true;
                if (completableMergeObserver.e) {
                    com.bumptech.glide.d_2.v(completableMergeObserver.a, completableMergeObserver, completableMergeObserver.d);
                    return;
                }
                return;
            default:
                s1_2 valueMergeObserver = (s1_2) this.parent;
                // a() runs only when getAndIncrement saw 0, so two completing threads never both
                // enter it from here.
                valueMergeObserver.i = 2;
                if (valueMergeObserver.getAndIncrement() == 0) {
                    valueMergeObserver.a();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                ConcatCompletableObserver concatCompletableObserver = (ConcatCompletableObserver) this.parent;
                Y9.b_2 errors = concatCompletableObserver.errors;
                errors.getClass();
                // If Y9.f_2.a returns false, the throwable is not handled by the parent and goes
                // to I2.b_2.w instead.
                if (Y9.f_2.a(errors, th)) {
                    // With prefetch 1, the whole stream ends now: it cancels, disposes upstream,
                    // and emits the gathered error unless it equals Y9.f_2.a. The queue is cleared
                    // only if no drain loop holds the counter.
                    if (concatCompletableObserver.prefetch == 1) {
                        concatCompletableObserver.cancelled = true;
                        concatCompletableObserver.upstream.dispose();
                        Y9.b_2 errors2 = concatCompletableObserver.errors;
                        errors2.getClass();
                        Throwable error = Y9.f_2.b(errors2);
                        if (error != Y9.f_2.a) {
                            concatCompletableObserver.downstream.onError(error);
                        }
                        if (concatCompletableObserver.getAndIncrement() == 0) {
                            concatCompletableObserver.queue.clear();
                            return;
                        }
                        return;
                    }
                    // For any other prefetch, the failed source counts as finished: active is
                    // cleared and drain moves on, reporting the error at the point its prefetch
                    // rule allows.
                    concatCompletableObserver.active = false;
                    concatCompletableObserver.drain();
                    return;
                }
                I2.b_2.w(th);
                return;
            case 1:
                // Modes 1 and 2 share this body: after a recorded error, g is disposed unless f is
                // 3, and k returns to 0 before a() runs.
                S9.d_2 concatMapObserver = (S9.d_2) this.parent;
                Y9.b_2 errors3 = concatMapObserver.d;
                errors3.getClass();
                if (Y9.f_2.a(errors3, th)) {
                    if (concatMapObserver.f != 3) {
                        concatMapObserver.g.dispose();
                    }
                    concatMapObserver.k = 0;
                    concatMapObserver.a();
                    return;
                }
                I2.b_2.w(th);
                return;
            case 2:
                S9.d_2 concatMapObserver2 = (S9.d_2) this.parent;
                Y9.b_2 errors4 = concatMapObserver2.d;
                errors4.getClass();
                if (Y9.f_2.a(errors4, th)) {
                    if (concatMapObserver2.f != 3) {
                        concatMapObserver2.g.dispose();
                    }
                    concatMapObserver2.k = 0;
                    concatMapObserver2.a();
                    return;
                }
                I2.b_2.w(th);
                return;
            case 3:
                // Mode 3 does not consult an error holder: it passes b to M9.b_2.a, then hands the
                // error with a, the parent and d onward.
                r1_2 completableMergeObserver = (r1_2) this.parent;
                M9.b_2.a(completableMergeObserver.b);
                com.bumptech.glide.d_2.w(completableMergeObserver.a, th, completableMergeObserver, completableMergeObserver.d);
                return;
            case 4:
                s1_2 valueMergeObserver = (s1_2) this.parent;
                Y9.b_2 errors5 = valueMergeObserver.d;
                errors5.getClass();
                // Mode 4 and any other mode record the error in d, pass c to M9.b_2.a, and call
                // a() only when the counter was 0.
                if (Y9.f_2.a(errors5, th)) {
                    M9.b_2.a(valueMergeObserver.c);
                    if (valueMergeObserver.getAndIncrement() == 0) {
                        valueMergeObserver.a();
                        return;
                    }
                    return;
                }
                I2.b_2.w(th);
                return;
            default:
                s1_2 valueMergeObserver2 = (s1_2) this.parent;
                Y9.b_2 errors6 = valueMergeObserver2.d;
                errors6.getClass();
                if (Y9.f_2.a(errors6, th)) {
                    M9.b_2.a(valueMergeObserver2.c);
                    if (valueMergeObserver2.getAndIncrement() == 0) {
                        valueMergeObserver2.a();
                        return;
                    }
                    return;
                }
                I2.b_2.w(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                M9.b_2.c(this, disposable);
                return;
            case 1:
                M9.b_2.c(this, disposable);
                return;
            case 2:
                M9.b_2.c(this, disposable);
                return;
            case 3:
                M9.b_2.e(this, disposable);
                return;
            case 4:
                M9.b_2.e(this, disposable);
                return;
            default:
                M9.b_2.e(this, disposable);
                return;
        }
    }

    @Override // I9.d_2
    public void onSuccess(Object obj) {
        // Only modes 1, 2 and 4 have their own cases; every other mode casts parent to s1_2.
        switch (this.mode) {
            case 1:
                // Modes 1 and 2 store the value in j and set k to 2 ahead of the call to a().
                S9.d_2 concatMapObserver = (S9.d_2) this.parent;
                concatMapObserver.j = obj;
                concatMapObserver.k = 2;
                concatMapObserver.a();
                return;
            case 2:
                S9.d_2 concatMapObserver2 = (S9.d_2) this.parent;
                concatMapObserver2.j = obj;
                concatMapObserver2.k = 2;
                concatMapObserver2.a();
                return;
            case 4:
                s1_2 valueMergeObserver = (s1_2) this.parent;
                // Fast path: moving the counter from 0 to 1 means no other thread is inside, so
                // the value goes straight to b.onNext and i becomes 2. Otherwise the value is
                // parked in f with i = 1, and a() runs only if this call raised the counter from
                // 0.
                if (valueMergeObserver.compareAndSet(0, 1)) {
                    valueMergeObserver.b.onNext(obj);
                    valueMergeObserver.i = 2;
                } else {
                    valueMergeObserver.f = obj;
                    valueMergeObserver.i = 1;
                    if (valueMergeObserver.getAndIncrement() != 0) {
                        return;
                    }
                }
                valueMergeObserver.a();
                return;
            default:
                s1_2 valueMergeObserver2 = (s1_2) this.parent;
                if (valueMergeObserver2.compareAndSet(0, 1)) {
                    valueMergeObserver2.b.onNext(obj);
                    valueMergeObserver2.i = 2;
                } else {
                    valueMergeObserver2.f = obj;
                    valueMergeObserver2.i = 1;
                    if (valueMergeObserver2.getAndIncrement() != 0) {
                        return;
                    }
                }
                valueMergeObserver2.a();
                return;
        }
    }
}
