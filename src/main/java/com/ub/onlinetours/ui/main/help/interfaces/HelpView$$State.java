package com.ub.onlinetours.ui.main.help.interfaces;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.help.presenter.HelpViewModel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class HelpView$$State extends MvpViewState<HelpView> implements HelpView {
    @Override
    public final void update(HelpViewModel model) {
        MainView$$State$OnSettingsLoadErrorCommand updateCommand = new MainView$$State$OnSettingsLoadErrorCommand(model);
        // This shared command takes only the model and no kind. It is queued before the view
        // check, so an update sent while detached is delivered on attach.
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) return;

        for (Iterator<HelpView> it = views.iterator(); it.hasNext();) {
            HelpView mvpView = it.next();
            mvpView.update(model);
        }

        viewCommands.afterApply(updateCommand);
    }
}
