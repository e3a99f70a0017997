/*
 * Maps each upstream item through mapper to a CompletableSource and subscribes to those sources
 * one at a time. Downstream completes only when upstream is done and the queue is empty. active
 * stays true while a source runs; inner clears it and calls drain, which polls the next item. The
 * class's own counter lets only one thread run drain's loop, and errors gathers failures. prefetch
 * decides when an error ends the stream: 1 at once, 2 when no source is running, and any other
 * value only after upstream is done and the queue is drained.
 */
package rx.completable;

import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatCompletableObserver extends AtomicInteger implements Observer, Disposable {
    public volatile boolean active;
    public volatile boolean cancelled;
    public volatile boolean done;
    public final I9.a_2 downstream;
    public final ConcatInnerObserver inner;
    public final int bufferSize;
    public final Y9.b_2 errors;
    public final Function mapper;
    public final int prefetch;
    /**
     * queue and upstream are set in onSubscribe; onNext, drain and dispose use them, so
     * onSubscribe must come first.
     */
    public O9.f_2 queue;
    public Disposable upstream;

    public ConcatCompletableObserver(I9.a_2 downstream, Function function, int prefetch, int bufferSize) {
        this.downstream = downstream;
        this.mapper = function;
        this.prefetch = prefetch;
        this.bufferSize = bufferSize;
        this.errors = new Y9.b_2();
        this.inner = new ConcatInnerObserver(this, 0);
    }

    public final void drain() {
        // Counter example: a first call moves it from 0 to 1 and loops, and a concurrent call
        // moves it from 1 to 2 and returns. The looping thread then decrements 2 to 1, runs once
        // more, and leaves at 0.
        if (getAndIncrement() != 0) {
            return;
        }
        AtomicReference<Throwable> atomicReference = this.errors;
        int i = this.prefetch;
        while (true) {
            if (this.cancelled) {
                this.queue.clear();
                return;
            }
            if (!this.active) {
                // With prefetch 2, a recorded error ends the stream as soon as no source is
                // running, leaving queued items unmapped.
                if (i == 2 && atomicReference.get() != null) {
                    this.cancelled = true;
                    this.queue.clear();
                    this.downstream.onError(Y9.f_2.b(atomicReference));
                    return;
                }
                boolean isDone = this.done;
                CompletableSource completableSource = null;
                try {
                    // isDone is read before polling: if it was already true, every item was
                    // already queued, so an empty poll really means the end.
                    Object poll = this.queue.poll();
                    if (poll != null) {
                        Object apply = this.mapper.apply(poll);
                        N9.h.b(apply, "The mapper returned a null CompletableSource");
                        completableSource = (CompletableSource) apply;
                    }
                } catch (Throwable th) {
                    // A throw from mapper or from the null-result check cancels everything: the
                    // queue is cleared, upstream is disposed, the throwable joins errors, and
                    // downstream gets the combined error.
                    i3.e_2.G(th);
                    this.cancelled = true;
                    this.queue.clear();
                    this.upstream.dispose();
                    atomicReference.getClass();
                    Y9.f_2.a(atomicReference, th);
                    this.downstream.onError(Y9.f_2.b(atomicReference));
                    return;
                }
                boolean isEmpty = completableSource == null;
                // Example: upstream done, an empty queue and no running source end with
                // onComplete, or with onError if an error was gathered under a prefetch other than
                // 1 or 2.
                if (isDone && isEmpty) {
                    this.cancelled = true;
                    Throwable error = Y9.f_2.b(atomicReference);
                    if (error != null) {
                        this.downstream.onError(error);
                        return;
                    } else {
                        this.downstream.onComplete();
                        return;
                    }
                }
                if (!isEmpty) {
                    this.active = true;
                    completableSource.a(this.inner);
                }
            }
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        ConcatInnerObserver concatInnerObserver = this.inner;
        concatInnerObserver.getClass();
        M9.b_2.a(concatInnerObserver);
        // The queue is cleared here only if no drain loop is running; a running loop sees
        // cancelled on its next pass and clears the queue itself.
        if (getAndIncrement() == 0) {
            this.queue.clear();
        }
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public void onError(Throwable th) {
        AtomicReference<Throwable> atomicReference = this.errors;
        atomicReference.getClass();
        if (!Y9.f_2.a(atomicReference, th)) {
            I2.b_2.w(th);
            return;
        }
        // With prefetch 1, upstream failure stops at once: the running source's observer goes to
        // M9.b_2.a, and the error is sent unless Y9.f_2.b returned Y9.f_2.a.
        if (this.prefetch == 1) {
            this.cancelled = true;
            ConcatInnerObserver concatInnerObserver = this.inner;
            concatInnerObserver.getClass();
            M9.b_2.a(concatInnerObserver);
            atomicReference.getClass();
            Throwable error = Y9.f_2.b(atomicReference);
            if (error != Y9.f_2.a) {
                this.downstream.onError(error);
            }
            if (getAndIncrement() == 0) {
                this.queue.clear();
                return;
            }
            return;
        }
        this.done = true;
        drain();
    }

    @Override
    public void onNext(Object obj) {
        // A null item is not queued but still triggers drain.
        if (obj != null) {
            this.queue.offer(obj);
        }
        drain();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (M9.b_2.g(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof O9.b_2) {
                O9.b_2 queueDisposable = (O9.b_2) disposable;
                // Fusion answer 1 is treated as finished input: done is set and drain runs at
                // once. Answer 2 uses the upstream as the queue and waits for onNext calls, and
                // any other answer gets a V9.d_2 queue of bufferSize.
                int fusionMode = queueDisposable.b(3);
                if (fusionMode == 1) {
                    this.queue = queueDisposable;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    drain();
                    return;
                }
                if (fusionMode == 2) {
                    this.queue = queueDisposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            this.queue = new V9.d_2(this.bufferSize);
            this.downstream.onSubscribe(this);
        }
    }
}
