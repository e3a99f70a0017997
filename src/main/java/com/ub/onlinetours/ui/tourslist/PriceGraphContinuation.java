/*
 * Lets ToursListPresenter.getPriceGraph suspend and resume: invokeSuspend records the resume
 * value, flags the resumption and calls getPriceGraph again with this continuation.
 */
package com.ub.onlinetours.ui.tourslist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PriceGraphContinuation extends ContinuationImpl {
    public final ToursListPresenter presenter;
    public Object result;
    public int label;
    public ToursListPresenter savedPresenter;

    public PriceGraphContinuation(ToursListPresenter toursListPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = toursListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.getPriceGraph(this);
    }
}
