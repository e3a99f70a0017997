/*
 * Records and forwards IAddChangeView calls for Moxy. Each method builds a command and lets
 * viewCommands.beforeApply store it under its strategy. When views are attached, it then calls the
 * same method on each one directly before afterApply runs. Argument-less methods share the
 * numbered command with ids 1 to 6. Calls with arguments wrap a lambda in ViewCallCommand that
 * captures the argument, so the call can be replayed to views attached later.
 */
package com.ub.onlinetours.ui.auth.interfaces;

import com.ub.onlinetours.ui.auth.presenters.AddChangeState;

import java.util.Iterator;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IAddChangeView$$State extends MvpViewState<IAddChangeView>
        implements IAddChangeView {
    @Override
    public void onGetCode() {
        // Id 2 must stay paired with IAddChangeView.onGetCode in the shared command's switch, or a
        // replay will call another method or fail its cast.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(2, OneExecutionStateStrategy.class, "onGetCode");
        // Stored before the view check, so a call made while no view is attached is still replayed
        // once one attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            // Returning here skips afterApply, so a one-execution command stays queued until a
            // view receives it.
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onGetCode();
            }

            // Once every attached view has run the call, afterApply lets the one-execution
            // strategy drop the command so it is not replayed again.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onResendCode() {
        // Id 5 maps to onResendCode in the shared command.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(5, OneExecutionStateStrategy.class, "onResendCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onResendCode();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onMerge() {
        // Id 4 replays as onMerge.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(4, OneExecutionStateStrategy.class, "onMerge");
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onMerge();
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void onBlockCode() {
        // Id 1 replays as onBlockCode.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(1, OneExecutionStateStrategy.class, "onBlockCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onBlockCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updateData(AddChangeState state) {
        // AddToEndSingleStrategy keeps only the newest updateData command at the end of the queue,
        // so a view that reattaches gets just the latest state, not each earlier one.
        ViewCallCommand<IAddChangeView> command = new ViewCallCommand<>("updateData", AddToEndSingleStrategy.class, view -> view.updateData(state));
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.updateData(state);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowProgressDialog() {
        // Ids 6 here and 3 in onHideProgressDialog replay the show and hide calls; both are
        // one-execution commands.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(6, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onShowProgressDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideProgressDialog() {
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(3, OneExecutionStateStrategy.class, "onHideProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onHideProgressDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onConfirmCode(String code) {
        // The lambda captures code, so a view attached later receives the same string once.
        ViewCallCommand<IAddChangeView> command = new ViewCallCommand<>("onConfirmCode", OneExecutionStateStrategy.class, view -> view.onConfirmCode(code));
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();
            while(iterator.hasNext()) {
                IAddChangeView view = (IAddChangeView)iterator.next();
                view.onConfirmCode(code);
            }
            this.viewCommands.afterApply(command);
        }
    }

    // BaseView's badge call, which nothing queues: it reaches the views attached now.
    @Override
    public void updateFavoritesCounter(int count) {
        for (IAddChangeView view : this.views) {
            view.updateFavoritesCounter(count);
        }
    }
}
