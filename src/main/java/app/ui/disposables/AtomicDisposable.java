/*
 * Disposable built on an AtomicReference, with two modes fixed by the constructor. Given a value
 * (kind 0), it holds a Runnable that dispose runs once and then clears, and it counts as disposed
 * once the reference is null. Built without one (kind 1), it leaves storing and disposing a held
 * Disposable to RxJava's DisposableHelper.
 */
package app.ui.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;

public final class AtomicDisposable extends AtomicReference implements Disposable {

    public final int kind;

    public AtomicDisposable()
    {kind = 1;}
    public AtomicDisposable(Object value) {
        super(value);
        kind = 0;
    }

    @Override
    public String toString() {
        switch(kind) {
            default: return super.toString();
            case 0: return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
        }

    }

    @Override
    public void dispose() {
        switch(kind) {
            default: {
                DisposableHelper.dispose(this);
                break;
            }

            case 0: {
                if(get() != null) {
                    // getAndSet lets only one of several concurrent dispose calls receive the
                    // Runnable, so it runs at most once; the held value must be a Runnable or the
                    // cast throws.
                    Object r = getAndSet(null);
                    if (r != null) {
                        ((Runnable)r).run();
                    }
                }
                break;
            }
        }

    }

    public boolean isDisposed() {
        switch(kind) {
            default: return DisposableHelper.isDisposed((Disposable)get());
            // A kind 0 instance built with null counts as disposed from the start.
            case 0: return get() == null;
        }

    }
}
