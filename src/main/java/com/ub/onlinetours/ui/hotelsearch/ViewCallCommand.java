package com.ub.onlinetours.ui.hotelsearch;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * One view call as a Moxy command: the view states of the hotel search screens queue it under its
 * strategy and replay it on the views that attach later.
 */
public final class ViewCallCommand<V extends MvpView> extends ViewCommand<V> {
    public interface Call<V> {
        void apply(V view);
    }

    private final Call<V> call;

    /**
     * AddToEndSingleStrategy keeps one command per command class, and every call is this one class:
     * it keeps one per tag (the method's name) instead, as each method's own command class would.
     */
    public ViewCallCommand(String tag, Class<? extends StateStrategy> strategy, Call<V> call) {
        super(tag, strategy == AddToEndSingleStrategy.class ? AddToEndSingleTagStrategy.class : strategy);
        this.call = call;
    }

    @Override
    public void apply(V view) {
        call.apply(view);
    }
}
