package com.ub.onlinetours.ui.toursgroup;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadedCommand;
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView$$State$SetTitleCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each view call as a command, so screens that attach later or reattach get pending
 * commands replayed.
 */
public final class ToursGroupView$$State extends MvpViewState<ToursGroupView> implements ToursGroupView {
    @Override
    public void onShowTours(ToursGroupViewModel viewState) {
        Iterator it;
        // The command class is shared from the main screen package. Its apply, not this file,
        // decides that onShowTours runs.
        ViewCommand onShowToursCommand = new MainView$$State$OnSettingsLoadErrorCommand(viewState);
        // The command is registered even with no view attached, so it is replayed when one
        // attaches.
        this.viewCommands.beforeApply(onShowToursCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).onShowTours(viewState);
            }
            // Reached only after delivery. With one-execution commands, this drops the command so
            // that it does not fire twice.
            this.viewCommands.afterApply(onShowToursCommand);
        }
    }

    @Override
    public void openTouristDataScreen(TourGroupItem item, GroupAnalyticsModel analyticsModel) {
        Iterator it;
        // The item and analytics model ride in a shared command class, whose apply must route them
        // to openTouristDataScreen.
        ViewCommand openTouristDataScreenCommand = new MainView$$State$OnSettingsLoadedCommand(item, analyticsModel);
        this.viewCommands.beforeApply(openTouristDataScreenCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).openTouristDataScreen(item, analyticsModel);
            }
            this.viewCommands.afterApply(openTouristDataScreenCommand);
        }
    }

    @Override
    public void openBookingScreen(TourGroupItem item, String travelAgencyUrl, GroupAnalyticsModel analyticsModel) {
        Iterator it;
        ViewCommand openBookingScreenCommand = new ToursGroupView$$State$OpenBookingScreenCommand(item, travelAgencyUrl, analyticsModel);
        this.viewCommands.beforeApply(openBookingScreenCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).openBookingScreen(item, travelAgencyUrl, analyticsModel);
            }
            this.viewCommands.afterApply(openBookingScreenCommand);
        }
    }

    @Override
    public void showError() {
        Iterator it;
        // Id 0 selects showError in ShowErrorCommand. The tag string matches that method.
        ViewCommand showErrorCommand = new ToursGroupView$$State$ShowErrorCommand(0, OneExecutionStateStrategy.class, "showError");
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).showError();
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void startProgress() {
        Iterator it;
        // Id 12 selects startProgress on ToursGroupView. A different id would call another
        // screen's method and fail the cast.
        ViewCommand startProgressCommand = new ToursGroupView$$State$ShowErrorCommand(12, OneExecutionStateStrategy.class, "startProgress");
        this.viewCommands.beforeApply(startProgressCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).startProgress();
            }
            this.viewCommands.afterApply(startProgressCommand);
        }
    }

    @Override
    public void openNumberPhone(List phoneNumber) {
        Iterator it;
        // Selector 12 belongs to the shared update command and is unrelated to id 12 in
        // ShowErrorCommand.
        ViewCommand openNumberPhoneCommand = new IAddReview$$State$UpdateCommand(phoneNumber, 12);
        this.viewCommands.beforeApply(openNumberPhoneCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).openNumberPhone(phoneNumber);
            }
            this.viewCommands.afterApply(openNumberPhoneCommand);
        }
    }

    /**
     * Required by NotificationView and recorded like every other call, so a snackbar requested
     * while detached still appears after attach.
     */
    @Override
    public void showSnackBarNotification(String title, String message) {
        Iterator it;
        // Selector 8 is interpreted by the shared command's apply, which must call
        // showSnackBarNotification with both strings.
        ViewCommand showSnackBarNotificationCommand = new OrderDetailsView$$State$SetTitleCommand(title, message, 8);
        this.viewCommands.beforeApply(showSnackBarNotificationCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((ToursGroupView) it.next()).showSnackBarNotification(title, message);
            }
            this.viewCommands.afterApply(showSnackBarNotificationCommand);
        }
    }
}
