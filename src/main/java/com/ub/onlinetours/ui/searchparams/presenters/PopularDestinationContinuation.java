/*
 * Holds the resume state for ArrivalPresenter.getPopularDestinationList, including two list slots,
 * label and result. Resuming saves the incoming result, sets the sign bit of label without
 * touching its lower bits, and calls the method again with zero and this object.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class PopularDestinationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList L$0;
    public ArrayList L$1;
    public int label;
    public Object result;
    public final ArrivalPresenter this$0;

    public PopularDestinationContinuation(ArrivalPresenter arrivalPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = arrivalPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPopularDestinationList(0, this);
    }
}
