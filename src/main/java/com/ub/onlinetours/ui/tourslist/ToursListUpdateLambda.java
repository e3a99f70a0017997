/*
 * Replaces one list in the presenter's result state as a coroutine body: invokeSuspend takes the
 * current state, recomputes selected parameters from the presenter's search state, and stores a
 * copy carrying the captured list and these values through setResultState.
 */
package com.ub.onlinetours.ui.tourslist;

import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState;
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToursListUpdateLambda extends SuspendLambda implements Function2 {
    public final ToursListPresenter presenter;
    public final List list;

    public ToursListUpdateLambda(ToursListPresenter toursListPresenter, List list, Continuation continuation) {
        super(2, continuation);
        this.presenter = toursListPresenter;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the same presenter and list, bound to the given continuation;
        // invoke then runs it with Unit.
        return new ToursListUpdateLambda(this.presenter, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToursListUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in on resumption is rethrown here before any state change.
        ResultKt.throwOnFailure(obj);
        ToursListPresenter presenter = this.presenter;
        ToursListResultState resultState = presenter.getResultState();
        SearchParametersState searchParametersState = presenter.searchState;
        ArrayList<HotelSearchState.StateSelectedParameter> selectedParameters = presenter.getSelectedParameters(presenter.searchState);
        // The captured list is the fourth argument, counting resultState, not the tenth as in the
        // append and refresh lambdas, and no response fields are supplied.
        presenter.setResultState(ToursListResultState.copy(resultState, null, null, this.list, searchParametersState, selectedParameters, false, false, null, null, null, null, null, null, null, null, null, null, 131043));
        return Unit.INSTANCE;
    }
}
