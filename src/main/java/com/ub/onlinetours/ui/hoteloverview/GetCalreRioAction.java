/*
 * Suspend lambda that launches the CalreRio load for one offer id on the given presenter, through
 * a counter keyed by the presenter's flowId. It does not wait for the load. An Exception other
 * than cancellation is logged and turned into a state update on the presenter, so such failures
 * end in Unit rather than propagating.
 */
package com.ub.onlinetours.ui.hoteloverview;

import android.util.Log;

import app.favorites.UsageTracker;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GetCalreRioAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $offerId;
    public final HotelOverviewPresenter $this_runCounted;

    public GetCalreRioAction(HotelOverviewPresenter hotelOverviewPresenter, String str, Continuation continuation) {
        super(2, continuation);
        this.$this_runCounted = hotelOverviewPresenter;
        this.$offerId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance with the same presenter and offer id; the scope
        // argument is not stored.
        return new GetCalreRioAction(this.$this_runCounted, this.$offerId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GetCalreRioAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final HotelOverviewPresenter hotelOverviewPresenter = this.$this_runCounted;
        final String str = this.$offerId;
        try {
            ConcurrentHashMap concurrentHashMap = UsageTracker.flowCounters;
            // Only exceptions thrown synchronously while getting the counter or starting the
            // launch reach the catch blocks below.
            UsageTracker.getOrCreateCounter(hotelOverviewPresenter.flowId).launch(new LoadCalreRioAction(hotelOverviewPresenter, str, null));
        } catch (CancellationException e) {
            // Rethrown so that cancellation is neither logged as an error nor turned into an error
            // state.
            throw e;
        } catch (Exception e2) {
            Log.e("HotelOverviewPresenter", "startGetCalreRio failed", e2);
            // Replaces the presenter's state with a copy of the current one; the failure is
            // reported through state instead of being thrown.
            hotelOverviewPresenter.setState(HotelOverviewState.copy$default(hotelOverviewPresenter.getState(), null, false, false, true, null, 95));
        }
        return Unit.INSTANCE;
    }
}
