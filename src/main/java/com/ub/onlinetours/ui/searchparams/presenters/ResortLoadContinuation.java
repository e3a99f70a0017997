/*
 * Applies one ResortLoadingState to the ResortPresenter view as a two-argument suspend block.
 * invoke builds a fresh copy through create and runs invokeSuspend. invokeSuspend shows or hides
 * the progress dialog according to isLoading, then passes any response to onLoadResorts on the
 * view state.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import kotlinx.coroutines.CoroutineScope;

import app.mvp.views.ResortsView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResortLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ResortLoadingState $loadingState;
    public final ResortPresenter this$0;

    public ResortLoadContinuation(ResortLoadingState resortLoadingState, ResortPresenter resortPresenter, Continuation continuation) {
        super(2, continuation);
        this.$loadingState = resortLoadingState;
        this.this$0 = resortPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view call, so on failure the dialog does
        // not change and no resorts are loaded.
        kotlin.ResultKt.throwOnFailure(result);
        ResortLoadingState loadingState = this.$loadingState;
        ResortPresenter resortPresenter = this.this$0;
        if (loadingState.isLoading) {
            ((ResortsView) resortPresenter.getViewState()).onShowProgressDialog();
        } else {
            ((ResortsView) resortPresenter.getViewState()).onHideProgressDialog();
        }
        // The state is read through the field again; it is the same object as the local. A null
        // response skips onLoadResorts, so a state that only signals loading just toggles the
        // dialog.
        if (this.$loadingState.response != null) {
            ((ResortsView) this.this$0.getViewState()).onLoadResorts(this.$loadingState.response);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the copy captures the same state and presenter.
        return new ResortLoadContinuation(this.$loadingState, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResortLoadContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
