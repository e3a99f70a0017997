package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TalnoTroDetailsView$$State extends MvpViewState<TalnoTroDetailsView> implements TalnoTroDetailsView {
    @Override
    public final void hideShimmer() {
        // Kinds 8 and 9 keep hideShimmer and showShimmer apart inside the shared command class.
        // Both are one-execution, so neither is replayed after it has run.
        OrdersView$$State$HideShimmerCommand hideShimmerCommand = new OrdersView$$State$HideShimmerCommand(8,
                OneExecutionStateStrategy.class, "hideShimmer");
        // With no view attached, the early return skips afterApply. The one-shot command then
        // stays queued and runs when the next view attaches.
        viewCommands.beforeApply(hideShimmerCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroDetailsView> it = views.iterator(); it.hasNext();) {
            TalnoTroDetailsView mvpView = it.next();
            mvpView.hideShimmer();
        }

        viewCommands.afterApply(hideShimmerCommand);
    }

    @Override
    public final void showShimmer() {
        OrdersView$$State$HideShimmerCommand showShimmerCommand = new OrdersView$$State$HideShimmerCommand(9,
                OneExecutionStateStrategy.class, "showShimmer");
        viewCommands.beforeApply(showShimmerCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroDetailsView> it = views.iterator(); it.hasNext();) {
            TalnoTroDetailsView mvpView = it.next();
            mvpView.showShimmer();
        }

        viewCommands.afterApply(showShimmerCommand);
    }

    @Override
    public final void update(List model) {
        // Kind 3 selects update inside the shared update command. The list is passed through as
        // given, including null or empty.
        IAddReview$$State$UpdateCommand updateCommand = new IAddReview$$State$UpdateCommand(model, 3);
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroDetailsView> it = views.iterator(); it.hasNext();) {
            TalnoTroDetailsView mvpView = it.next();
            mvpView.update(model);
        }

        viewCommands.afterApply(updateCommand);
    }
}
