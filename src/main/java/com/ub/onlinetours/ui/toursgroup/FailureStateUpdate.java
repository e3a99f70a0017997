/*
 * Suspend block that replaces the presenter's result state after a failed group-tour search. The
 * presenter and response are captured at construction. invoke builds a fresh instance bound to the
 * given continuation and runs invokeSuspend with Unit, which does not suspend and returns Unit.
 * That step passes the current state to ToursGroupResultState.copy with the response's items,
 * flight hints, hints, operators, notification and available services, two empty lists and the
 * text "failure". The returned state is stored back on the presenter.
 */
package com.ub.onlinetours.ui.toursgroup;

import com.ub.onlinetours.di.services.api.models.response.GroupTourResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FailureStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements Function2 {

    public final ToursGroupPresenter presenter;

    public final GroupTourResponse response;

    public FailureStateUpdate(
            ToursGroupPresenter obj,
            GroupTourResponse objects,
            Continuation continuation
    ) {
        super(2, continuation);
        presenter = obj;
        this.response = objects;
    }

    @Override
    public final Continuation create(
            Object x,
            Continuation continuation
    ) {
        return new FailureStateUpdate(presenter, response, continuation);
    }

    @Override
    public final Object invoke(
            Object x,
            Object y
    ) {
        // create runs first so that the instance executing invokeSuspend is tied to continuation
        // y. x is only cast to a coroutine scope and is otherwise unused, so a non-scope argument
        // throws ClassCastException.
        return ((FailureStateUpdate) create(
                (kotlinx.coroutines.CoroutineScope) x,
                (Continuation) y
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object x
    ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if x holds a failure result, so a failed resume stops before the presenter
        // state is touched.
        kotlin.ResultKt.throwOnFailure(x);

        ToursGroupPresenter pr = presenter;
        ToursGroupResultState copy = ToursGroupResultState.copy(
                (presenter).getResultState(),
                true, true, null, null, null,
                kotlin.collections.CollectionsKt.emptyList(),
                (response).getItems(),
                (response).getFlightHints(),
                (response).getHints(),
                (response).getOperators(),
                (response).getNotification(),
                (response).getAvailableServices(),
                kotlin.collections.CollectionsKt.emptyList(), null, false, null,
                false, "failure", null, null, 1818681
        );
        (pr).setResultState(copy);
        return Unit.INSTANCE;
    }

}
