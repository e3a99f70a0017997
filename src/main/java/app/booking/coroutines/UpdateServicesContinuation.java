/*
 * Holds the paused state of the presenter's updateServices and re-enters it through the static
 * accessor on BookingPresenter. Unlike the other presenter continuations, it wraps a finished
 * value in kotlin.Result before returning it.
 */
package app.booking.coroutines;

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateServicesContinuation extends ContinuationImpl {
    public Object L$0;
    /**
     * A Throwable slot lets a caught exception survive a suspension.
     */
    public Throwable L$1;
    public int label;
    public Object result;
    public final BookingPresenter this$0;

    public UpdateServicesContinuation(BookingPresenter $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object access$updateServices_KWTtemM = BookingPresenter._access$updateServices_KWTtemM(this.this$0, null, this);
        // The suspended marker is passed straight back unchanged, so the caller suspends too. Any
        // other return is treated as a completed value and boxed in a Result.
        if (access$updateServices_KWTtemM == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return access$updateServices_KWTtemM;
        }
        return new Result(access$updateServices_KWTtemM);
    }
}
