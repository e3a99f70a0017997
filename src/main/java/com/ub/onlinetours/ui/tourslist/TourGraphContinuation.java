/*
 * Resumes ToursListPresenter.getTourGraph after a suspension, storing the value it was resumed
 * with and flagging label so the call continues from its saved state.
 */
package com.ub.onlinetours.ui.tourslist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TourGraphContinuation extends ContinuationImpl {
    public final ToursListPresenter presenter;
    public Object result;
    public int label;

    public TourGraphContinuation(ToursListPresenter toursListPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = toursListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resumption, so whatever getTourGraph needs
        // afterwards has to come from this continuation.
        return this.presenter.getTourGraph(null, this);
    }
}
