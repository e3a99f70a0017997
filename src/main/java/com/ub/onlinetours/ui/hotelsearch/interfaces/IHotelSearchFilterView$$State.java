/*
 * Relays calls to the search-filter view. Each overridden method wraps its call in a lambda and
 * hands it to run, together with a tag and the add-to-end-single strategy. run builds a
 * ViewCallCommand, records it in the view-state queue and applies it to each attached view, so a
 * recorded call can be replayed to a view that attaches later.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import com.ub.onlinetours.ui.filters.dialogs.SearchType;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class IHotelSearchFilterView$$State extends MvpViewState<IHotelSearchFilterView> implements IHotelSearchFilterView {

    /**
     * Shared path for every method here: the tag names the call, and the strategy governs how the
     * command is kept in the queue.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<IHotelSearchFilterView> call) {
        ViewCallCommand<IHotelSearchFilterView> command = new ViewCallCommand<>(tag, strategy, call);
        // Queued before hasNotView, so the call is kept for a view that attaches later.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IHotelSearchFilterView view : views) {
            command.apply(view);
        }
        // Not reached when no view is attached, so afterApply runs only after the command has been
        // applied to the attached views.
        viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateList(List list) {
        run("onUpdateList", AddToEndSingleStrategy.class, view -> view.onUpdateList(list));
    }

    @Override
    public void onUpdateSelectedFilters(ArrayList<Object> list) {
        run("onUpdateSelectedFilters", AddToEndSingleStrategy.class, view -> view.onUpdateSelectedFilters(list));
    }

    @Override
    public void setLoaderButton(boolean isShow) {
        run("setLoaderButton", AddToEndSingleStrategy.class, view -> view.setLoaderButton(isShow));
    }

    @Override
    public void updateApplyButton(int count, SearchType searchType) {
        run("updateApplyButton", AddToEndSingleStrategy.class, view -> view.updateApplyButton(count, searchType));
    }

    /**
     * The progress-dialog and favorites methods are inherited view methods; they are queued and
     * relayed the same way.
     */
    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", AddToEndSingleStrategy.class, IHotelSearchFilterView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", AddToEndSingleStrategy.class, IHotelSearchFilterView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
