/*
 * A Completable that maps each item of source to a CompletableSource through mapper and runs those
 * sources in order, each one finishing before the next starts.
 */
package rx.completable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ConcatMapCompletable extends Completable {
    public final int bufferSize;
    public final Function mapper;
    public final int prefetch;
    public final Observable source;

    public ConcatMapCompletable(Observable observable, Function function, int prefetch, int bufferSize) {
        this.source = observable;
        this.mapper = function;
        this.prefetch = prefetch;
        this.bufferSize = bufferSize;
    }

    // Subscribes upstream with a concatenating observer unless the shortcut already handled the observer.
    @Override // io.reactivex.Completable
    public final void c(I9.a_2 observer) {
        boolean handled = com.bumptech.glide.d_2.I(this.source, this.mapper, observer);
        if (handled) {
            return;
        }
        // prefetch and bufferSize pass unchanged to ConcatCompletableObserver, where prefetch sets
        // when errors end the stream and bufferSize sizes the queue it creates when upstream does
        // not fuse.
        this.source.subscribe(new ConcatCompletableObserver(observer, this.mapper, this.prefetch, this.bufferSize));
    }
}
