/*
 * One command class carries two strings for several view interfaces, and an integer id picks the
 * Moxy tag, the state strategy and the method that apply calls. The constructor derives the tag
 * and strategy through two static lookups before storing the fields. apply then switches on the
 * same id to cast the view and forward the strings.
 */
package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.ui.booking.interfaces.BookingView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Shared two-string command; commandId selects the view method it replays.
 */
public final class OrderDetailsView$$State$SetTitleCommand extends ViewCommand {
    /**
     * Ids 0 to 8 are mapped. The cast in apply must match what the attached view implements, or it
     * throws ClassCastException.
     */
    public final int commandId;

    public final String textTitle;

    public final String textSubtitle;

    public OrderDetailsView$$State$SetTitleCommand(String textTitle, String textSubtitle, int commandId) {
        // super must run first, so the tag and strategy come from static helpers that see only the
        // argument.
        super(commandName(commandId), commandStrategy(commandId));
        this.commandId = commandId;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public final void apply(MvpView mvpView) {
        switch (commandId) {
            case 0: {
                ((OrderDetailsView) mvpView).setTitle(textTitle, textSubtitle);
                break;
            }
            case 1: {
                ((BookingView) mvpView).showSnackBarNotification(textTitle, textSubtitle);
                break;
            }
            case 2: {
                ((OrderDetailsView) mvpView).openHotelScreen(textTitle, textSubtitle);
                break;
            }
            case 3: {
                ((SubscribeToPriceDialogView) mvpView).setContacts(textTitle, textSubtitle);
                break;
            }
            case 4: {
                ((SubscribeToPriceDialogView) mvpView).setErrorNotification(textTitle, textSubtitle);
                break;
            }
            case 5: {
                ((SubscribeToPriceDialogView) mvpView).setInputError(textTitle, textSubtitle);
                break;
            }
            case 6: {
                ((SubscribeToPriceDialogView) mvpView).showErrorNotFoundDialog(textTitle, textSubtitle);
                break;
            }
            case 7: {
                ((SubscribeToPriceDialogView) mvpView).success(textTitle, textSubtitle);
                break;
            }
            // Id 8 lands here, and so does any unmapped id such as 9. Such an id still gets the
            // "setTitle" tag and OneExecutionStateStrategy from the helpers.
            default: {
                ((ToursGroupView) mvpView).showSnackBarNotification(textTitle, textSubtitle);
                break;
            }
        }
    }

    /**
     * Ids 1 and 8 share "showSnackBarNotification", while 0 and every other unlisted id fall
     * through to "setTitle".
     */
    private static String commandName(int commandId) {
        switch (commandId) {
            case 1: {
                return "showSnackBarNotification";
            }
            case 2: {
                return "openHotelScreen";
            }
            case 3: {
                return "setContacts";
            }
            case 4: {
                return "setErrorNotification";
            }
            case 5: {
                return "setInputError";
            }
            case 6: {
                return "showErrorNotFoundDialog";
            }
            case 7: {
                return "success";
            }
            case 8: {
                return "showSnackBarNotification";
            }
        }
        return "setTitle";
    }

    /**
     * Only the two snackbar ids, 1 and 8, get SkipStrategy, which Moxy never queues. A snackbar
     * fired with no view attached is therefore lost rather than shown later.
     */
    private static Class<? extends StateStrategy> commandStrategy(int commandId) {
        switch (commandId) {
            case 1: {
                return SkipStrategy.class;
            }
            case 8: {
                return SkipStrategy.class;
            }
        }
        return OneExecutionStateStrategy.class;
    }
}
