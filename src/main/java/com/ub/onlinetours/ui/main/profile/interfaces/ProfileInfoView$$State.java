/*
 * Moxy view state for the profile info view, with the single call update. The model is wrapped in
 * a command and handed to viewCommands before the view check; with no view attached the method
 * returns after recording it, and otherwise each view gets update(model) directly before
 * afterApply.
 */
package com.ub.onlinetours.ui.main.profile.interfaces;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class ProfileInfoView$$State extends MvpViewState<ProfileInfoView> implements ProfileInfoView {
    @Override
    public final void update(ProfileViewModel model) {
        MainView$$State$OnSettingsLoadErrorCommand updateCommand = new MainView$$State$OnSettingsLoadErrorCommand(model);
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) return;

        for (Iterator<ProfileInfoView> it = views.iterator(); it.hasNext();) {
            ProfileInfoView mvpView = it.next();
            mvpView.update(model);
        }

        viewCommands.afterApply(updateCommand);
    }
}
