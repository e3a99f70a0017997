/*
 * Records one onLoadArrivals call on an IArrivalView as a one-execution Moxy command for later
 * replay.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IArrivalView$$State$OnLoadArrivalsCommand
        extends ViewCommand {
    public final List list;
    public final boolean needShowEmptyContainer;
    public final String ticketType;

    /**
     * The constructor takes ticketType first, while apply passes it last to match the view
     * method's order, so keep both in step when changing either.
     */
    public IArrivalView$$State$OnLoadArrivalsCommand(String ticketType, List list, boolean needShowEmptyContainer) {
        super("onLoadArrivals", OneExecutionStateStrategy.class);
        this.list = list;
        this.needShowEmptyContainer = needShowEmptyContainer;
        this.ticketType = ticketType;
    }

    @Override
    public final void apply(MvpView mvpView) {
        ((IArrivalView) mvpView).onLoadArrivals(list, needShowEmptyContainer, ticketType);
    }
}
