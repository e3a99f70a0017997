/*
 * Keeps the resume state for ArrivalPresenter.getArrival. On resumption it stores the delivered
 * result, sets the sign bit of label and calls getArrival again, passing itself as the
 * continuation.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import kotlin.coroutines.Continuation;

public final class ArrivalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ArrivalPresenter this$0;

    public ArrivalContinuation(ArrivalPresenter arrivalPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = arrivalPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getArrival(null, 0, 0, this);
    }
}
