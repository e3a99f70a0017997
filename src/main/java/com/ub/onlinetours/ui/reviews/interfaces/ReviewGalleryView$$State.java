package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.hotelgallery.CalreRioViewCommand;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewGalleryViewModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import mvpcommands.ProgressDialogCommand;

import com.ub.onlinetours.ui.reviews.interfaces.ReviewGalleryView;

import app.mvp.commands.DataUpdateCommand;
import viewcommands.FavoritesCounterCommand;

/**
 * Each call is first recorded as a command in viewCommands and then forwarded to every attached
 * view. The command's strategy decides whether it is replayed to views that attach later.
 */
public class ReviewGalleryView$$State extends MvpViewState<ReviewGalleryView> implements ReviewGalleryView {


    @Override
    public void configBottomPanel(CalreRio calreRio) {
        CalreRioViewCommand configBottomPanelCommand
                = new CalreRioViewCommand(calreRio, 2);
        // beforeApply runs before the hasNotView check, so the command is recorded even when no
        // view is attached.
        viewCommands.beforeApply(configBottomPanelCommand);

        // With no view attached this returns early, and afterApply is skipped for this call.
        if (hasNotView()) return;

        for (ReviewGalleryView view : views) {
            view.configBottomPanel(calreRio);
        }

        viewCommands.afterApply(configBottomPanelCommand);
    }



    @Override
    public void onHideProgressDialog() {
        // OneExecutionStateStrategy: the command runs on the views attached now and is not
        // replayed to views that attach later.
        ProgressDialogCommand onHideProgressDialogCommand
                = new ProgressDialogCommand(11, OneExecutionStateStrategy.class, "onHideProgressDialog");
        viewCommands.beforeApply(onHideProgressDialogCommand);

        if (hasNotView()) return;

        for (ReviewGalleryView view : views) {
            view.onHideProgressDialog();
        }

        viewCommands.afterApply(onHideProgressDialogCommand);
    }



    @Override
    public void onShowBottomPanelProgress() {
        // AddToEndSingleStrategy keeps only the newest command with this tag in the queue. A
        // repeated call replaces the earlier one instead of adding another.
        ProgressDialogCommand onShowBottomPanelProgressCommand
                = new ProgressDialogCommand(12, AddToEndSingleStrategy.class, "onShowBottomPanelProgress");
        viewCommands.beforeApply(onShowBottomPanelProgressCommand);

        if (hasNotView()) return;

        for (ReviewGalleryView view : views) {
            view.onShowBottomPanelProgress();
        }

        viewCommands.afterApply(onShowBottomPanelProgressCommand);
    }



    @Override
    public void onShowProgressDialog() {
        ProgressDialogCommand onShowProgressDialogCommand
                = new ProgressDialogCommand(13, OneExecutionStateStrategy.class, "onShowProgressDialog");
        viewCommands.beforeApply(onShowProgressDialogCommand);

        if (hasNotView()) return;

        for (ReviewGalleryView view : views) {
            view.onShowProgressDialog();
        }

        viewCommands.afterApply(onShowProgressDialogCommand);
    }



    @Override
    public void update(ReviewGalleryViewModel reviewGalleryViewModel) {
        DataUpdateCommand updateCommand
                = new DataUpdateCommand(reviewGalleryViewModel);
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) return;

        for (ReviewGalleryView view : views) {
            view.update(reviewGalleryViewModel);
        }

        viewCommands.afterApply(updateCommand);
    }



    @Override
    public void updateFavoritesCounter(int i) {
        FavoritesCounterCommand updateFavoritesCounterCommand
                = new FavoritesCounterCommand(i, 29);
        viewCommands.beforeApply(updateFavoritesCounterCommand);

        if (hasNotView()) return;

        for (ReviewGalleryView view : views) {
            view.updateFavoritesCounter(i);
        }

        viewCommands.afterApply(updateFavoritesCounterCommand);
    }
}
