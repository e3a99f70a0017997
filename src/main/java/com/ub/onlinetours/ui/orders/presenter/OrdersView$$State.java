/*
 * Moxy view state for the orders screen. Each presenter call becomes a command that is first
 * handed to the command queue, then run on every attached view, then reported back so the queue
 * can apply its strategy. Shimmer and scroll calls reuse the shared no-argument command with fixed
 * ids, list updates reuse the shared list command, and progress and counter calls wrap a lambda in
 * ViewCallCommand.
 */
package com.ub.onlinetours.ui.orders.presenter;

import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;

import java.util.List;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OrdersView$$State extends MvpViewState<OrdersView> implements OrdersView {

    @Override
    public void setFirstPositionReturningBack() {
        // Id 21 makes a later replay call setFirstPositionReturningBack; under
        // OneExecutionStateStrategy the call runs once, on the views attached now or on the next
        // view to attach.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(21, OneExecutionStateStrategy.class, "setFirstPositionReturningBack");
        // The command is registered before the view check so that it is queued even when no view
        // is attached and can be replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersView view : views) {
            // Attached views are called directly rather than through command.apply, so the command
            // only serves the queue's bookkeeping.
            view.setFirstPositionReturningBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showShimmer() {
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(22, OneExecutionStateStrategy.class, "showShimmer");
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersView view : views) {
            view.showShimmer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideShimmer() {
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(0, OneExecutionStateStrategy.class, "hideShimmer");
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersView view : views) {
            view.hideShimmer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateDataArchive(List mOrdersModelList) {
        // The command carries the list as received, with selector 8 here and 9 in
        // updateDataNotArchive keeping the two list updates apart.
        IAddReview$$State$UpdateCommand command = new IAddReview$$State$UpdateCommand(mOrdersModelList, 8);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersView view : views) {
            view.updateDataArchive(mOrdersModelList);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateDataNotArchive(List mOrdersModelList) {
        IAddReview$$State$UpdateCommand command = new IAddReview$$State$UpdateCommand(mOrdersModelList, 9);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersView view : views) {
            view.updateDataNotArchive(mOrdersModelList);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void onShowProgressDialog() {
        // AddToEndSingleStrategy keeps only the most recent command with this tag at the end of
        // the queue, so a late view replays the last onShowProgressDialog call once rather than
        // every one.
        ViewCallCommand<OrdersView> command = new ViewCallCommand<>("onShowProgressDialog", AddToEndSingleStrategy.class, view -> view.onShowProgressDialog());
        apply(command);
    }

    @Override
    public void onHideProgressDialog() {
        ViewCallCommand<OrdersView> command = new ViewCallCommand<>("onHideProgressDialog", AddToEndSingleStrategy.class, view -> view.onHideProgressDialog());
        apply(command);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        ViewCallCommand<OrdersView> command = new ViewCallCommand<>("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
        apply(command);
    }

    /**
     * Follows the same order as the methods above: queue first, stop if no view, run on each view,
     * then call afterApply so the strategy can drop or keep the command.
     */
    private void apply(ViewCallCommand<OrdersView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrdersView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }
}
