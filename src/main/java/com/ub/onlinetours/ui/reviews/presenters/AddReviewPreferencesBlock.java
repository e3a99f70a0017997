/*
 * Coroutine block for AddReviewPresenter that reads the preferences from the presenter's
 * preference service and returns them as its result. invoke builds a fresh copy through create and
 * runs it with Unit; the body has no suspension point, so it finishes in one step.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import intrinsics.CoroutineState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import runtime.KotlinRuntime;

import scope.TaskScope;

public final class AddReviewPreferencesBlock extends SuspendLambda implements Function2 {
    public final AddReviewPresenter presenter;

    public AddReviewPreferencesBlock(AddReviewPresenter addReviewPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = addReviewPresenter;
    }

    /**
     * Ignores value and copies only the presenter, because the block captures nothing else.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new AddReviewPreferencesBlock(this.presenter, completion);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddReviewPreferencesBlock) create((TaskScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The incoming result goes through throwIfFailed before the service is read.
     */
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        KotlinRuntime.throwIfFailed(result);
        return this.presenter.getPreferenceService().getPreferences();
    }
}
