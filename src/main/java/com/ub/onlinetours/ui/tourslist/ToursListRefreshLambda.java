/*
 * Applies a refreshed tours response to the presenter's result state inside a coroutine. The
 * presenter, response and list are captured at construction; invoke creates a copy bound to the
 * given continuation and starts it with Unit. invokeSuspend takes the previous state, fills in the
 * response's items and hints (empty lists when null), the search status and offer notifications,
 * the presenter's search state with its recomputed selected parameters, and the captured list,
 * then publishes the copy with setResultState.
 */
package com.ub.onlinetours.ui.tourslist;

import com.ub.onlinetours.di.services.api.models.response.HintItem;
import com.ub.onlinetours.di.services.api.models.response.OfferNotificationsResponse;
import com.ub.onlinetours.di.services.api.models.response.ToursListItemModel;
import com.ub.onlinetours.di.services.api.models.response.ToursListResponse;
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState;
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToursListRefreshLambda extends SuspendLambda implements Function2 {
    public final ToursListPresenter presenter;
    public final ToursListResponse response;
    public final List list;

    public ToursListRefreshLambda(ToursListPresenter toursListPresenter, ToursListResponse toursListResponse, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.presenter = toursListPresenter;
        this.response = toursListResponse;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a fresh lambda bound to the new continuation but holding the same
        // presenter, response and list.
        return new ToursListRefreshLambda(this.presenter, this.response, (ArrayList) this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToursListRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is thrown here, before the presenter is read or
        // changed.
        ResultKt.throwOnFailure(obj);
        ToursListPresenter presenter = this.presenter;
        ToursListResultState resultState = presenter.getResultState();
        ToursListResponse response = this.response;
        List<ToursListItemModel> data = response.getData();
        // Missing data is replaced by the shared EmptyList, so later readers of the state see an
        // empty list rather than null.
        List items = data == null ? EmptyList.INSTANCE : data;
        SearchParametersState searchParametersState = presenter.searchState;
        // The selection is rebuilt from presenter.searchState each run, so it matches the search
        // state at the moment of the update.
        ArrayList<HotelSearchState.StateSelectedParameter> selectedParameters = presenter.getSelectedParameters(presenter.searchState);
        List<HintItem> hints = response.getHints();
        List hintItems = hints == null ? EmptyList.INSTANCE : hints;
        String status = response.getSearch().getStatus();
        OfferNotificationsResponse offerNotifications = response.getOfferNotifications();
        // Counting resultState as the first argument, the eighth argument is true here, whereas
        // ToursListAppendLambda passes false in that slot and a different trailing int; the items,
        // list and hints take the same positions in both.
        presenter.setResultState(ToursListResultState.copy(resultState, null, items, null, searchParametersState, selectedParameters, false, true, null, this.list, null, null, null, hintItems, status, offerNotifications, null, null, 102053));
        return Unit.INSTANCE;
    }
}
