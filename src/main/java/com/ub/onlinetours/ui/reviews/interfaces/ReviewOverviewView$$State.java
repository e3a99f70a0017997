package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.hotelgallery.CalreRioViewCommand;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewModel;

import app.ui.commands.FlagCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import mvpcommands.ProgressDialogCommand;

import mvpviews.FavoritesCounterCommand;
import app.mvp.commands3.CalreRioView;

import app.mvp.commands.DataUpdateCommand;

/**
 * Same record-then-forward pattern as the gallery state, for CalreRioView. beforeApply always
 * runs, so a call made with no view attached is still recorded.
 */
public class ReviewOverviewView$$State extends MvpViewState<CalreRioView> implements CalreRioView {


    @Override
    public void onHideProgressDialog() {
        ProgressDialogCommand onHideProgressDialogCommand
                = new ProgressDialogCommand(14, OneExecutionStateStrategy.class, "onHideProgressDialog");
        viewCommands.beforeApply(onHideProgressDialogCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.onHideProgressDialog();
        }

        viewCommands.afterApply(onHideProgressDialogCommand);
    }



    @Override
    public void onShowBottomPanelProgress() {
        ProgressDialogCommand onShowBottomPanelProgressCommand
                = new ProgressDialogCommand(15, OneExecutionStateStrategy.class, "onShowBottomPanelProgress");
        viewCommands.beforeApply(onShowBottomPanelProgressCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.onShowBottomPanelProgress();
        }

        viewCommands.afterApply(onShowBottomPanelProgressCommand);
    }



    @Override
    public void onShowProgressDialog() {
        ProgressDialogCommand onShowProgressDialogCommand
                = new ProgressDialogCommand(16, OneExecutionStateStrategy.class, "onShowProgressDialog");
        viewCommands.beforeApply(onShowProgressDialogCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.onShowProgressDialog();
        }

        viewCommands.afterApply(onShowProgressDialogCommand);
    }



    @Override
    public void onCalreRioLoaded(CalreRio calreRio) {
        CalreRioViewCommand onCalreRioLoadedCommand
                = new CalreRioViewCommand(calreRio, 3);
        viewCommands.beforeApply(onCalreRioLoadedCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.onCalreRioLoaded(calreRio);
        }

        viewCommands.afterApply(onCalreRioLoadedCommand);
    }



    @Override
    public void setShimmer(boolean z) {
        // The flag z goes both into the recorded command and to each current view.
        FlagCommand setShimmerCommand
                = new FlagCommand(z, 12);
        viewCommands.beforeApply(setShimmerCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.setShimmer(z);
        }

        viewCommands.afterApply(setShimmerCommand);
    }


    @Override
    public void updateFavoritesCounter(int i) {
        FavoritesCounterCommand updateFavoritesCounterCommand
                = new FavoritesCounterCommand(i, 0);
        viewCommands.beforeApply(updateFavoritesCounterCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.updateFavoritesCounter(i);
        }

        viewCommands.afterApply(updateFavoritesCounterCommand);
    }

    @Override
    public void updateReview(ReviewModel reviewModel) {
        // The review model is wrapped in the same DataUpdateCommand type that the gallery state
        // uses for update.
        DataUpdateCommand updateReviewCommand
                = new DataUpdateCommand(reviewModel);
        viewCommands.beforeApply(updateReviewCommand);

        if (hasNotView()) return;

        for (CalreRioView view : views) {
            view.updateReview(reviewModel);
        }

        viewCommands.afterApply(updateReviewCommand);
    }
}
