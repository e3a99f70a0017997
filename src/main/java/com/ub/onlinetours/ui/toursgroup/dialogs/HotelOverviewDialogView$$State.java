package com.ub.onlinetours.ui.toursgroup.dialogs;

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView$$State$OnInfoLoadedCommand;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call goes to viewCommands and to every attached dialog view, so a view that attaches later
 * can still receive it.
 */
public final class HotelOverviewDialogView$$State extends MvpViewState implements HotelOverviewDialogView {
    @Override
    public final void onHideProgressDialog() {
        // OneExecutionStateStrategy means the command is delivered once and is not replayed after
        // that.
        ToursGroupView$$State$ShowErrorCommand value = new ToursGroupView$$State$ShowErrorCommand(13, OneExecutionStateStrategy.class, "onHideProgressDialog");
        // This runs even with no view attached, so the command is still handed to viewCommands.
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((HotelOverviewDialogView) view).onHideProgressDialog();
            }
            // This runs only after attached views got the call; with no view attached it is
            // skipped.
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void onInfoLoaded(HotelOverviewViewModel viewModel) {
        HotelOverviewView$$State$OnInfoLoadedCommand value = new HotelOverviewView$$State$OnInfoLoadedCommand(viewModel, 2);
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((HotelOverviewDialogView) view).onInfoLoaded(viewModel);
            }
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void onShowProgressDialog() {
        ToursGroupView$$State$ShowErrorCommand value = new ToursGroupView$$State$ShowErrorCommand(14, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((HotelOverviewDialogView) view).onShowProgressDialog();
            }
            this.viewCommands.afterApply(value);
        }
    }
}
