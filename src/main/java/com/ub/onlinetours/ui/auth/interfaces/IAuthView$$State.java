/*
 * Records and forwards IAuthView calls for Moxy, so a sign-in screen that is recreated or
 * reattached still gets them. Every queued method builds a command and has
 * viewCommands.beforeApply store it. It returns when no view is attached; otherwise it calls the
 * method on each attached view before afterApply. Argument-less calls reuse the shared numbered
 * command with ids 0 and 7 to 12. Calls with an Intent, state or summary capture it in a
 * ViewCallCommand lambda.
 */
package com.ub.onlinetours.ui.auth.interfaces;

import android.content.Intent;

import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse;
import com.ub.onlinetours.ui.auth.presenters.SignInState;

import java.util.Iterator;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IAuthView$$State extends MvpViewState<IAuthView>
        implements IAuthView {
    @Override
    public void onGetCode() {
        // Id 0 is this interface's onGetCode; IAddChangeView's onGetCode uses id 2, so the two ids
        // are not interchangeable.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(0, OneExecutionStateStrategy.class, "onGetCode");
        // Queued before the view check, so a call made while the screen is detached is still
        // delivered on attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            // Without a view, afterApply is skipped and the one-execution command waits in the
            // queue for the next attached view.
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onGetCode();
            }

            // Runs only after all attached views got the call; the one-execution strategy then
            // removes the command so a later attach does not repeat it.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onAlreadyRegistered() {
        // Id 7 replays onAlreadyRegistered.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(7, OneExecutionStateStrategy.class, "onAlreadyRegistered");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onAlreadyRegistered();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onResendCode() {
        // Id 11 replays onResendCode, not 5 or 16, which belong to the other two views.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(11, OneExecutionStateStrategy.class, "onResendCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onResendCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onBlockCode() {
        // Id 8 replays onBlockCode.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(8, OneExecutionStateStrategy.class, "onBlockCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onBlockCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updateData(SignInState state) {
        // With AddToEndSingleStrategy, a newer updateData replaces the queued one, so a reattached
        // view is given only the latest SignInState.
        ViewCallCommand<IAuthView> command = new ViewCallCommand<>("updateData", AddToEndSingleStrategy.class, view -> view.updateData(state));
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.updateData(state);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onConfirmCode() {
        // Id 9 replays onConfirmCode.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(9, OneExecutionStateStrategy.class, "onConfirmCode");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onConfirmCode();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void launchSmsConsentIntent(Intent intent) {
        // The intent is captured, so if no view is attached it is handed over once on the next
        // attach and then dropped.
        ViewCallCommand<IAuthView> command = new ViewCallCommand<>("launchSmsConsentIntent", OneExecutionStateStrategy.class, view -> view.launchSmsConsentIntent(intent));
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.launchSmsConsentIntent(intent);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetSummary(ProfileSummaryResponse profileSummaryResponse) {
        // The lambda holds the summary response until a view receives it once.
        ViewCallCommand<IAuthView> command = new ViewCallCommand<>("onGetSummary", OneExecutionStateStrategy.class, view -> view.onGetSummary(profileSummaryResponse));
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onGetSummary(profileSummaryResponse);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onShowProgressDialog() {
        // Ids 12 here and 10 in onHideProgressDialog replay the show and hide calls.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(12, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onShowProgressDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onHideProgressDialog() {
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(10, OneExecutionStateStrategy.class, "onHideProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                IAuthView view = (IAuthView)iterator.next();
                view.onHideProgressDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    // RegistrationView's calls, which nothing queues: they reach the views attached now.
    @Override
    public void onShowCaptcha() {
        // With no view attached, the loop does nothing and the call is lost.
        for (IAuthView view : this.views) {
            view.onShowCaptcha();
        }
    }

    @Override
    public void onCodeResended() {
        for (IAuthView view : this.views) {
            view.onCodeResended();
        }
    }

    /**
     * Like the calls above, this badge count bypasses viewCommands, so a view attached afterwards
     * does not receive it.
     */
    @Override
    public void updateFavoritesCounter(int count) {
        for (IAuthView view : this.views) {
            view.updateFavoritesCounter(count);
        }
    }
}
