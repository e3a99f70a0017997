package com.ub.onlinetours.ui.auth.presenters;

import app.auth.view.VerificationCodeView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that tells the verification-code view to perform its merge step. It never
 * suspends, so it finishes within one call.
 */
public final class MergeContinuation extends ja.h implements Function2 {
    public final AddChangePresenter presenter;

    public MergeContinuation(AddChangePresenter addChangePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = addChangePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergeContinuation(this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MergeContinuation) create((Jb.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ia.a_2 coroutineSingletons = ia.a_2.COROUTINE_SUSPENDED;
        I2.b_2.K(obj);
        // Read once per run, so a listener detached before this point is not notified.
        final VerificationCodeView listener = this.presenter.getListener();
        if (listener != null) {
            listener.onMerge();
            return Unit.INSTANCE;
        }
        return null;
    }
}
