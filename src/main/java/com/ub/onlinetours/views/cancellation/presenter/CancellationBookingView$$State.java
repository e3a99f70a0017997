/*
 * Each CancellationBookingView method hands run a lambda with its arguments, a tag naming the call
 * and a strategy class. run records the command before delivering it, so one command log serves
 * both current and later views. The strategies are passed here as class literals, not read from
 * the interface's annotations.
 */
package com.ub.onlinetours.views.cancellation.presenter;

import app.order.cancellation.CancelStateModel;
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem;
import java.util.List;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for CancellationBookingView: each view call is queued as one command under its strategy before the
 * attached views get it, so a view that attaches later sees the calls its strategy keeps.
 */
public final class CancellationBookingView$$State extends MvpViewState<CancellationBookingView> implements CancellationBookingView {

    /**
     * beforeApply lets the strategy record the command before delivery. The early return still
     * leaves it recorded, so a view attaching later replays it. afterApply runs only after every
     * attached view got the command, so the strategy can then drop commands that must not repeat.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<CancellationBookingView> call) {
        ViewCallCommand<CancellationBookingView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CancellationBookingView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void update(List<CancellationBookingItem> cancellationItemList) {
        run("update", AddToEndSingleStrategy.class, view -> view.update(cancellationItemList));
    }

    @Override
    public void setCancelState(CancelStateModel state) {
        run("setCancelState", AddToEndSingleStrategy.class, view -> view.setCancelState(state));
    }

    @Override
    public void setShimmer(boolean show) {
        run("setShimmer", AddToEndSingleStrategy.class, view -> view.setShimmer(show));
    }

    @Override
    public void showNetworkErrorDialog() {
        // OneExecutionStateStrategy removes the command in afterApply, so the dialog reaches views
        // once. With no view attached, it waits for the next view to attach.
        run("showNetworkErrorDialog", OneExecutionStateStrategy.class, view -> view.showNetworkErrorDialog());
    }

    /**
     * This call and the next two are inherited through BaseView and are queued the same way under
     * AddToEndSingleStrategy.
     */
    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", AddToEndSingleStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", AddToEndSingleStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
