/*
 * Moxy view state for the profile holder, which decides which profile fragment the attached views
 * show. Both methods record a command before checking for views, call each attached view directly,
 * then finish with afterApply. The recorded commands are instances of command classes from other
 * packages, so what a replay on a later attach does is decided by their apply methods, not by the
 * loops here.
 */
package com.ub.onlinetours.ui.main.profile.interfaces;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ProfileHolderView$$State extends MvpViewState<ProfileHolderView> implements ProfileHolderView {
    @Override
    public final void attachProfileAuthFragment() {
        // The tag and the one-execution strategy are passed in here along with the leading number,
        // which the direct calls below ignore.
        OrdersView$$State$HideShimmerCommand attachProfileAuthFragmentCommand = new OrdersView$$State$HideShimmerCommand(11,
                OneExecutionStateStrategy.class, "attachProfileAuthFragment");
        viewCommands.beforeApply(attachProfileAuthFragmentCommand);

        if (hasNotView()) return;

        for (Iterator<ProfileHolderView> it = views.iterator(); it.hasNext();) {
            ProfileHolderView mvpView = it.next();
            mvpView.attachProfileAuthFragment();
        }

        viewCommands.afterApply(attachProfileAuthFragmentCommand);
    }

    @Override
    public final void attachProfileInfoFragment(ProfileInfoViewModel model) {
        MainView$$State$OnSettingsLoadErrorCommand attachProfileInfoFragmentCommand = new MainView$$State$OnSettingsLoadErrorCommand(model);
        viewCommands.beforeApply(attachProfileInfoFragmentCommand);

        if (hasNotView()) return;

        for (Iterator<ProfileHolderView> it = views.iterator(); it.hasNext();) {
            ProfileHolderView mvpView = it.next();
            mvpView.attachProfileInfoFragment(model);
        }

        viewCommands.afterApply(attachProfileInfoFragmentCommand);
    }
}
