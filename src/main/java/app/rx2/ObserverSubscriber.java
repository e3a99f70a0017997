/*
 * Relays signals from an upstream source to an RxJava Observer held as downstream by
 * DeferredDisposable. It hands itself to the downstream as the Disposable, so disposing it also
 * disposes the stored upstream. A terminal signal goes through only while none of the bits in 54
 * are set in the state read with get().
 */
package app.rx2;

import app.auth.ResultKt;
import app.rx.base.DeferredDisposable;
import app.rx.disposables.DisposableChecks;
import app.rx.observers.CompletionObserver;
import app.rx.observers.ValueObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObserverSubscriber extends DeferredDisposable implements CompletionObserver, ValueObserver {
    public Disposable disposable;
    public final int type;

    public ObserverSubscriber(Observer observer, int i) {
        super(observer);
        this.type = i;
    }

    @Override
    public void onComplete() {
        // 54 masks the state bits after which the downstream must not be signalled again
        if ((get() & 54) == 0) {
            // Setting state 2, one of the bits in 54 (2 + 4 + 16 + 32), before signalling makes
            // any later onComplete or onError see a nonzero mask.
            lazySet(2);
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.type) {
            case 0:
                if ((get() & 54) != 0) {
                    // A terminal event arriving after the state is set goes to
                    // ResultKt.reportError instead of reaching the downstream.
                    ResultKt.reportError(th);
                    return;
                } else {
                    lazySet(2);
                    this.downstream.onError(th);
                    return;
                }
            default:
                if ((get() & 54) != 0) {
                    ResultKt.reportError(th);
                    return;
                } else {
                    lazySet(2);
                    this.downstream.onError(th);
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 0:
                // validate compares the stored upstream with the new one; only when it passes is
                // the upstream kept and this object handed downstream.
                if (DisposableChecks.validate(this.disposable, disposable)) {
                    this.disposable = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableChecks.validate(this.disposable, disposable)) {
                    this.disposable = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override // app.rx.base.DeferredDisposable, io.reactivex.disposables.Disposable
    public final void dispose() {
        switch (this.type) {
            case 0:
                // Relies on onSubscribe having already stored the upstream disposable.
                super.dispose();
                this.disposable.dispose();
                return;
            default:
                super.dispose();
                this.disposable.dispose();
                return;
        }
    }
}
