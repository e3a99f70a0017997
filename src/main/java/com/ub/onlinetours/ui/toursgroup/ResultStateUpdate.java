/*
 * Suspend block that stores a new result state on the presenter once a group-tour response
 * arrives. It captures the presenter, the response, two lists and a query string. invoke makes an
 * instance bound to the supplied continuation and runs invokeSuspend with Unit, which does not
 * suspend and returns Unit. The state given to setResultState comes from
 * ToursGroupResultState.copy applied to the current state, together with the response data, both
 * captured lists and the query.
 */
package com.ub.onlinetours.ui.toursgroup;

import com.ub.onlinetours.di.services.api.models.response.GroupTourResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResultStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    public final ToursGroupPresenter presenter;

    public final GroupTourResponse response;

    /**
     * Passed to copy in the slot that FailureStateUpdate fills with an empty list. list1 fills the
     * second such slot.
     */
    public final List list;

    public final List list1;

    public final String query;

    public ResultStateUpdate(
            ToursGroupPresenter obj,
            GroupTourResponse objects,
            List arrayObjects,
            List arrayObjects2,
            String x,
            Continuation continuation) {
        super(2, continuation);
        presenter = obj;
        this.response = objects;
        this.list = arrayObjects;
        list1 = arrayObjects2;
        this.query = x;
    }

    @Override
    public final Continuation create(
            Object x,
            Continuation continuation
    ) {
        return new ResultStateUpdate(
                presenter, response, list, list1, query, continuation
        );
    }

    @Override
    public final Object invoke(
            Object x,
            Object y
    ) {
        // x is cast to a coroutine scope but otherwise ignored. The captured fields are copied
        // into the new instance, so this object's own fields are never changed.
        return ((ResultStateUpdate) create(
                (kotlinx.coroutines.CoroutineScope) x,
                (Continuation) y
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object x
    ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by x before the state is replaced.
        kotlin.ResultKt.throwOnFailure(x);

        ToursGroupPresenter pr = presenter;
        // Unlike the fixed true in the failure path, the third argument comes from
        // presenter.isFailed on the response items, so this flag follows what the response
        // returned.
        ToursGroupResultState copy = ToursGroupResultState.copy(
                (presenter).getResultState(),
                true, (presenter).isFailed((response).getItems()), null, null,
                null, list,
                (response).getItems(),
                (response).getFlightHints(),
                (response).getHints(),
                (response).getOperators(),
                (response).getNotification(),
                (response).getAvailableServices(),
                list1, null, false, null,
                false, query,
                null, null, 1818681
        );
        (pr).setResultState(copy);
        return Unit.INSTANCE;
    }

}
