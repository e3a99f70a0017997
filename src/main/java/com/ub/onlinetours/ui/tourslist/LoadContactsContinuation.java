/*
 * Carries ToursListPresenter.loadContacts across suspensions: on resume it stores the incoming
 * value in result and calls loadContacts again with itself.
 */
package com.ub.onlinetours.ui.tourslist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContactsContinuation extends ContinuationImpl {
    public final ToursListPresenter presenter;
    public Object savedValue;
    public Object result;
    public int label;

    public LoadContactsContinuation(ToursListPresenter toursListPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = toursListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells loadContacts this is a resumption of an existing call, not a
        // fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.loadContacts(this);
    }
}
