/*
 * Records and forwards IMergeView calls for Moxy. Each queued method has viewCommands.beforeApply
 * store its command and returns early when no view is attached. Otherwise it calls the method on
 * each attached view and then afterApply. Argument-less calls replay through ids 13 to 17 of the
 * shared numbered command. updateData captures its MergeState in a ViewCallCommand lambda.
 */
package com.ub.onlinetours.ui.auth.interfaces;

import com.ub.onlinetours.ui.auth.presenters.MergeState;

import java.util.Iterator;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IMergeView$$State extends MvpViewState<IMergeView>
        implements IMergeView {
    @Override
    public void onBlockCode() {
        // Id 13 replays onBlockCode; it must match the IMergeView case in the shared command's
        // switch.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(13, OneExecutionStateStrategy.class, "onBlockCode");
        // Stored first, so a call made with no view attached is replayed on the next attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            // Returning skips afterApply, leaving the one-execution command queued for a later
            // view.
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IMergeView view = (IMergeView)iterator.next();
                view.onBlockCode();
            }

            // afterApply lets the one-execution strategy drop the command once the attached views
            // have run it.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updateData(MergeState state) {
        // AddToEndSingleStrategy keeps only the latest updateData, so after a reattach the view
        // sees the newest MergeState rather than a sequence of them.
        ViewCallCommand<IMergeView> command = new ViewCallCommand<>("updateData", AddToEndSingleStrategy.class, view -> view.updateData(state));
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IMergeView view = (IMergeView)iterator.next();
                view.updateData(state);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onConfirmCode() {
        // Id 14 replays onConfirmCode.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(14, OneExecutionStateStrategy.class, "onConfirmCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IMergeView view = (IMergeView)iterator.next();
                view.onConfirmCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onResendCode() {
        // Id 16 replays onResendCode.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(16, OneExecutionStateStrategy.class, "onResendCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IMergeView view = (IMergeView)iterator.next();
                view.onResendCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowProgressDialog() {
        // Ids 17 here and 15 in onHideProgressDialog replay the show and hide calls, both as
        // one-execution commands.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(17, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IMergeView view = (IMergeView)iterator.next();
                view.onShowProgressDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideProgressDialog() {
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(15, OneExecutionStateStrategy.class, "onHideProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IMergeView view = (IMergeView)iterator.next();
                view.onHideProgressDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    // BaseView's badge call, which nothing queues: it reaches the views attached now.
    @Override
    public void updateFavoritesCounter(int count) {
        // With no view attached, this loop does nothing and the count is not kept for later.
        for (IMergeView view : this.views) {
            view.updateFavoritesCounter(count);
        }
    }
}
