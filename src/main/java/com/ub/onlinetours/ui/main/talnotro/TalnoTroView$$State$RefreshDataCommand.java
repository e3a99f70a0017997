package com.ub.onlinetours.ui.main.talnotro;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Shared command: kind 1 is {@link ITourDataView#routeTalnoTroScreen}, any other kind is
 * {@link TalnoTroView#refreshData}.
 */
public final class TalnoTroView$$State$RefreshDataCommand extends ViewCommand {
    public final int commandKind;
    public final TalnoTroModel model;

    /**
     * Kind 1 builds a one-shot routeTalnoTroScreen command. Any other kind builds a refreshData
     * command, whose latest call stays queued for views that attach later.
     */
    public TalnoTroView$$State$RefreshDataCommand(TalnoTroModel model, int commandKind) {
        super(commandKind == 1 ? "routeTalnoTroScreen" : "refreshData",
                commandKind == 1 ? OneExecutionStateStrategy.class : AddToEndSingleStrategy.class);
        this.commandKind = commandKind;
        this.model = model;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // Kind 0 casts to TalnoTroView and every other kind to ITourDataView. The kind must
        // match the view state that queued it, or the cast throws.
        switch (commandKind) {
            case 0:
                ((TalnoTroView) mvpView).refreshData(model);
                return;
            default:
                ((ITourDataView) mvpView).routeTalnoTroScreen(model);
                return;
        }
    }
}
