/*
 * Moxy view state for the tours group screen: every ToursGroupView method passes a tag, a strategy
 * and a lambda to run. run wraps them in a ViewCallCommand, queues it, and applies it to every
 * attached view. It then calls afterApply, so the strategy decides what stays for later attaches.
 * Tags must be unique per method, because AddToEndSingleStrategy replaces queued commands by tag.
 */
package com.ub.onlinetours.ui.toursgroup;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.main.help.models.SettingsElementData;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Records each view call as a command, so screens that attach later or reattach get pending
 * commands replayed as each method's strategy says: the latest tour group (and its latest filtered
 * update) is kept, the snackbar is skipped while detached, every other call runs at most once.
 */
public final class ToursGroupView$$State extends MvpViewState<ToursGroupView> implements ToursGroupView {

    /**
     * Shared path for all calls; the order beforeApply, live apply, afterApply matters because
     * strategies add on the first step and may remove on the last.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ToursGroupView> call) {
        ViewCallCommand<ToursGroupView> command = new ViewCallCommand<>(tag, strategy, call);
        // Runs before the attach check, so a detached state still records the command under its
        // strategy. SkipStrategy keeps nothing.
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        // Calls go through the command rather than the view method, so live calls and replays run
        // the same lambda.
        for (ToursGroupView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onShowTours(ToursGroupViewModel toursGroup) {
        // AddToEndSingleStrategy drops any earlier "onShowTours" command, so after two calls a new
        // view gets only the second toursGroup.
        run("onShowTours", AddToEndSingleStrategy.class, view -> view.onShowTours(toursGroup));
    }

    @Override
    public void onUpdateFilteredTours(ToursGroupViewModel toursGroup) {
        // The separate tag keeps the latest filtered update alongside the latest full list, rather
        // than one replacing the other.
        run("onUpdateFilteredTours", AddToEndSingleStrategy.class, view -> view.onUpdateFilteredTours(toursGroup));
    }

    @Override
    public void onShowProgressDialog() {
        // Show and hide progress each run once; if both happen while detached, both replay in
        // order on attach.
        run("onShowProgressDialog", OneExecutionStateStrategy.class, ToursGroupView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, ToursGroupView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        // Only the latest count is kept; for example calls with 3 then 5 leave one command
        // replaying 5.
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }

    @Override
    public void startProgress() {
        run("startProgress", OneExecutionStateStrategy.class, ToursGroupView::startProgress);
    }

    @Override
    public void showError() {
        run("showError", OneExecutionStateStrategy.class, ToursGroupView::showError);
    }

    @Override
    public void changeFocusToStart() {
        run("changeFocusToStart", OneExecutionStateStrategy.class, ToursGroupView::changeFocusToStart);
    }

    @Override
    public void shareLink(String link) {
        run("shareLink", OneExecutionStateStrategy.class, view -> view.shareLink(link));
    }

    @Override
    public void openBookingScreen(TourGroupItem item, String screenSlug, GroupAnalyticsModel analyticsModel) {
        // screenSlug is captured as given and passed through as the second argument.
        run("openBookingScreen", OneExecutionStateStrategy.class, view -> view.openBookingScreen(item, screenSlug, analyticsModel));
    }

    @Override
    public void showSnackBarNotification(String message, String id) {
        // SkipStrategy keeps nothing in the queue, so a snackbar requested while no view is
        // attached is lost.
        run("showSnackBarNotification", SkipStrategy.class, view -> view.showSnackBarNotification(message, id));
    }

    @Override
    public void openNumberPhone(List<SettingsElementData> contacts) {
        // Under AddToEndSingleStrategy this stays queued after running, so each reattach calls
        // openNumberPhone again with the latest contacts list.
        run("openNumberPhone", AddToEndSingleStrategy.class, view -> view.openNumberPhone(contacts));
    }
}
