package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

/**
 * Records each call in viewCommands before forwarding it to the attached views, so a detached view
 * can receive it later.
 */
public final class ITouristsView$$State
        extends MvpViewState
        implements ITouristsView {
    @Override
    public final void accept(SearchViewModel viewModel) {
        MainView$$State$OnSettingsLoadErrorCommand onSettingsLoadErrorCommand = new MainView$$State$OnSettingsLoadErrorCommand(viewModel);

        // Runs even when no view is attached. This keeps viewModel queued until a view attaches.
        viewCommands.beforeApply(onSettingsLoadErrorCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((ITouristsView) i.next()).accept(viewModel);
        }

        viewCommands.afterApply(onSettingsLoadErrorCommand);
    }

    @Override
    public final void setAgeList(List ageList) {
        IAddReview$$State$UpdateCommand updateCommand = new IAddReview$$State$UpdateCommand(ageList, 11);

        // The age list reference is stored unchanged in the command and replayed to any view that
        // attaches later.
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((ITouristsView) i.next()).setAgeList(ageList);
        }

        viewCommands.afterApply(updateCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onShowProgressDialog() {
        for (Object view : views) {
            ((ITouristsView) view).onShowProgressDialog();
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((ITouristsView) view).onHideProgressDialog();
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((ITouristsView) view).updateFavoritesCounter(count);
        }
    }
}
