/*
 * Holds the resume state for ArrivalPresenter.getEmptySearchScreenContent: two list slots, label
 * and result. Each resumption records the delivered result, sets the sign bit of label while
 * keeping its lower bits, and re-enters that method with itself.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class EmptySearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList L$0;
    public ArrayList L$1;
    public int label;
    public Object result;
    public final ArrivalPresenter this$0;

    public EmptySearchContinuation(ArrivalPresenter arrivalPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = arrivalPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getEmptySearchScreenContent(0, this);
    }
}
