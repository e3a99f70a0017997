/*
 * Sets the AuthPresenter's timer to 60 and notifies the registration view with onCodeResended, in
 * a coroutine body that finishes in one step. invoke creates a copy tied to the given continuation
 * and calls invokeSuspend on it.
 */
package com.ub.onlinetours.ui.auth.presenters;

import app.auth.view.RegistrationView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResendCodeRetryContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthPresenter presenter;

    public ResendCodeRetryContinuation(AuthPresenter authPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = authPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResendCodeRetryContinuation(this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendCodeRetryContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The timer is restarted first and unconditionally, so it runs whether or not a view is
        // present.
        this.presenter.startTimer(60);
        RegistrationView listener = this.presenter.getListener();
        // A missing listener means no callback is made and null is returned.
        if (listener != null) {
            listener.onCodeResended();
            return Unit.INSTANCE;
        }
        return null;
    }
}
