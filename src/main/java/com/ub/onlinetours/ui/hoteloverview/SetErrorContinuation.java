/*
 * Saves setError's coroutine state across a suspension. When resumed, invokeSuspend stores the
 * value in result and calls setError again with this object, which carries the label and the saved
 * presenter reference.
 */
package com.ub.onlinetours.ui.hoteloverview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetErrorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public HotelOverviewPresenter overviewPresenter;
    public final HotelOverviewPresenter presenter;

    public SetErrorContinuation(HotelOverviewPresenter hotelOverviewPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = hotelOverviewPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of the suspended setError
        this.label |= Integer.MIN_VALUE;
        return this.presenter.setError(null, this);
    }
}
