package com.ub.onlinetours.ui.main.talnotro;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class TalnoTroView$$State extends MvpViewState<TalnoTroView> implements TalnoTroView {
    @Override
    public final void refreshData(TalnoTroModel model) {
        TalnoTroView$$State$RefreshDataCommand refreshDataCommand = new TalnoTroView$$State$RefreshDataCommand(model, 0);
        // The command is queued before the view check, so a refresh sent while no view is attached
        // is still kept and delivered on attach.
        viewCommands.beforeApply(refreshDataCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroView> it = views.iterator(); it.hasNext();) {
            TalnoTroView mvpView = it.next();
            mvpView.refreshData(model);
        }

        // This runs only once every attached view has the model.
        viewCommands.afterApply(refreshDataCommand);
    }
}
