/*
 * Carries the paused state of BookingPresenter.loadToursWithFlights across suspensions. On resume
 * it saves the incoming value in result, sets the sign bit of label and calls loadToursWithFlights
 * again with this object, so the saved step drives where execution continues.
 */
package app.booking.coroutines;

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadToursWithFlightsContinuation extends ContinuationImpl {
    /**
     * Typed as the presenter, unlike the generic object slots in the sibling continuations.
     */
    public BookingPresenter L$0;
    public int label;
    public Object result;
    public final BookingPresenter this$0;

    public LoadToursWithFlightsContinuation(BookingPresenter $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadToursWithFlights(this);
    }
}
