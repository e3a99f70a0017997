package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.di.services.api.models.response.ResortResponce;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method records its command in viewCommands first and then calls each attached view.
 * Commands that the strategy keeps are replayed when a view attaches.
 */
public final class IResortView$$State
        extends MvpViewState
        implements IResortView {
    @Override
    public final void onHideProgressDialog() {
        ToursGroupView$$State$ShowErrorCommand viewCommand = new ToursGroupView$$State$ShowErrorCommand(2, OneExecutionStateStrategy.class, "onHideProgressDialog");

        // Recorded before the early return, so with no view attached the hide call waits in the
        // queue instead of being dropped.
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IResortView) i.next()).onHideProgressDialog();
        }

        // Reached only after every attached view has run the call. The strategy decides here
        // whether the command stays queued.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onLoadResorts(ResortResponce resortResponce) {
        MainView$$State$OnSettingsLoadErrorCommand onSettingsLoadErrorCommand = new MainView$$State$OnSettingsLoadErrorCommand(resortResponce);

        // The response object is held by the command until it is applied, including while no view
        // is attached.
        viewCommands.beforeApply(onSettingsLoadErrorCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IResortView) i.next()).onLoadResorts(resortResponce);
        }

        viewCommands.afterApply(onSettingsLoadErrorCommand);
    }

    /**
     * Carries no arguments, so the command holds only its strategy and tag.
     */
    @Override
    public final void onRemoveLastSelectedItem() {
        ToursGroupView$$State$ShowErrorCommand viewCommand = new ToursGroupView$$State$ShowErrorCommand(3, OneExecutionStateStrategy.class, "onRemoveLastSelectedItem");

        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IResortView) i.next()).onRemoveLastSelectedItem();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onShowProgressDialog() {
        ToursGroupView$$State$ShowErrorCommand viewCommand = new ToursGroupView$$State$ShowErrorCommand(4, OneExecutionStateStrategy.class, "onShowProgressDialog");

        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IResortView) i.next()).onShowProgressDialog();
        }

        viewCommands.afterApply(viewCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((IResortView) view).updateFavoritesCounter(count);
        }
    }
}
