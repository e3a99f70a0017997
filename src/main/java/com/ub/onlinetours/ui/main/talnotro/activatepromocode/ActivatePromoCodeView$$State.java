/*
 * Sits between the promo-code presenter and its attached views, recording each call as a command
 * and forwarding it to every attached view. Each method follows the same order: build a command,
 * pass it to viewCommands.beforeApply, return early if no view is attached, call the same method
 * on each view, then call afterApply. Because beforeApply runs before the view check, a command is
 * recorded even when no view is attached, and the command's strategy decides whether it is kept
 * for a view that attaches later.
 */
package com.ub.onlinetours.ui.main.talnotro.activatepromocode;

import com.ub.onlinetours.ui.main.talnotro.activatepromocode.models.PromoCodeViewModel;
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel;

import app.mvp.commands.DataUpdateCommand;

import app.mvp.commands3.FavoritesCounterCommand;

import dialogcommands.ProgressDialogCommand;

import promocode.PromoCodeView;
import promocode.SuccessActivatedCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ActivatePromoCodeView$$State extends MvpViewState<PromoCodeView> implements PromoCodeView {

    @Override
    public void accept(PromoCodeViewModel promoCodeViewModel) {
        DataUpdateCommand dataUpdateCommand = new DataUpdateCommand(promoCodeViewModel);
        viewCommands.beforeApply(dataUpdateCommand);

        // Returning after beforeApply, not before it, keeps the command stored with no view
        // attached; afterApply is then skipped for this call.
        if (hasNotView()) return;

        for (PromoCodeView view : views) {
            view.accept(promoCodeViewModel);
        }

        viewCommands.afterApply(dataUpdateCommand);
    }

    @Override
    public void updateFavoritesCounter(int counter) {
        FavoritesCounterCommand favoritesCounterCommand = new FavoritesCounterCommand(counter, 1);
        viewCommands.beforeApply(favoritesCounterCommand);

        if (hasNotView()) return;

        for (PromoCodeView view : views) {
            view.updateFavoritesCounter(counter);
        }

        viewCommands.afterApply(favoritesCounterCommand);
    }

    @Override
    public void onHideProgressDialog() {
        // Hide and show share the ProgressDialogCommand class and are told apart by the number and
        // method name passed here; both use OneExecutionStateStrategy.
        ProgressDialogCommand hideProgressDialogCommand = new ProgressDialogCommand(17, OneExecutionStateStrategy.class, "onHideProgressDialog");
        viewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView()) return;

        for (PromoCodeView view : views) {
            view.onHideProgressDialog();
        }

        viewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void onShowProgressDialog() {
        ProgressDialogCommand showProgressDialogCommand = new ProgressDialogCommand(18, OneExecutionStateStrategy.class, "onShowProgressDialog");
        viewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) return;

        for (PromoCodeView view : views) {
            view.onShowProgressDialog();
        }

        viewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void successActivated(ProfileInfoViewModel.TalnoTro talnoTro) {
        SuccessActivatedCommand successActivatedCommand = new SuccessActivatedCommand(talnoTro);
        viewCommands.beforeApply(successActivatedCommand);

        if (hasNotView()) return;

        for (PromoCodeView view : views) {
            view.successActivated(talnoTro);
        }

        viewCommands.afterApply(successActivatedCommand);
    }
}
