/*
 * Moxy view state for the saved-tourists dialog, relaying each call to every attached view.
 * onHideProgressDialog and onLoadTourists first queue a command through beforeApply and return
 * when no view is attached, so the call waits for the next view. After the views run, afterApply
 * is called. onShowProgressDialog and updateFavoritesCounter skip the queue, so with no view
 * attached the loop runs zero times and the call is lost.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.interfaces;

import com.ub.onlinetours.ui.auth.interfaces.IAuthView$$State$OnGetCodeCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Command classes are shared between views; the numeric argument selects which view method they apply.
public final class SavedTouristsView$$State extends MvpViewState implements SavedTouristsView {
    public final void onHideProgressDialog() {
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(18, OneExecutionStateStrategy.class, "onHideProgressDialog");
        // Queued before the no-view check, so a hide call made while detached still reaches the
        // next view that attaches, once.
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((SavedTouristsView) view).onHideProgressDialog();
        this.viewCommands.afterApply(command);
    }

    public final void onShowProgressDialog() {
        // Shown again by every load, so nothing is kept for replay.
        for (Object view : this.views)
            ((SavedTouristsView) view).onShowProgressDialog();
    }

    /**
     * No queue and no view check, so a view that attaches later never receives this count.
     */
    public final void updateFavoritesCounter(int count) {
        for (Object view : this.views)
            ((SavedTouristsView) view).updateFavoritesCounter(count);
    }

    public final void onLoadTourists(List tourists) {
        // The list is held by the command, so a view attached later gets the same tourists through
        // replay.
        IAddReview$$State$UpdateCommand command = new IAddReview$$State$UpdateCommand(tourists, 1);
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((SavedTouristsView) view).onLoadTourists(tourists);
        this.viewCommands.afterApply(command);
    }
}
