/*
 * Holds the suspended state of TalnoTroPresenter.setError between resumptions: invokeSuspend
 * stores the resumed value in result, sets label's sign bit, and re-enters setError with this
 * continuation, passing null as the first argument.
 */
package com.ub.onlinetours.ui.main.talnotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetErrorContinuation extends ContinuationImpl {
    public Exception error;
    public Object result;
    public int label;
    public final TalnoTroPresenter this$0;

    public SetErrorContinuation(TalnoTroPresenter talnoTroPresenter, Continuation c) {
        super(c);
        this.this$0 = talnoTroPresenter;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setError(null, this);
    }
}
