/*
 * Carries two typed arguments to one of three view methods through Moxy's view state. Each
 * constructor fixes the tag, the strategy and the type code, and apply later casts the arguments
 * back and calls the method. The verify and cloud-payment commands replay on reattach, while the
 * settings command runs once.
 */
package app.ui.commands;

import android.os.Bundle;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.ui.booking.models.ElderlyInsuranceNotificationData;
import com.ub.onlinetours.ui.booking.models.PayScreenData;
import com.ub.onlinetours.ui.main.SettingsView;
import com.ub.onlinetours.ui.main.help.models.SettingsData;

import app.ui.mvp.CheckoutView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DataCommand extends ViewCommand {
    // Set by the constructor used; selects the view method in apply
    public final int type;

    /**
     * Stored as Object so one class serves all three constructors; apply casts it back to that
     * constructor's parameter type, so each pairing must stay in step with its case.
     */
    public final Object first;

    public final Object second;

    public DataCommand(Order first, ElderlyInsuranceNotificationData second) {
        super("onVerifySuccess", AddToEndSingleStrategy.class);
        this.type = 0;
        this.first = first;
        this.second = second;
    }

    public DataCommand(PayScreenData first, String second) {
        super("openCloudPayment", AddToEndSingleStrategy.class);
        this.type = 1;
        this.first = first;
        this.second = second;
    }

    public DataCommand(Bundle first, SettingsData second) {
        super("onSettingsLoaded", OneExecutionStateStrategy.class);
        this.type = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Only the constructors set type, so it is 0, 1 or 2, and the default branch is the settings
     * case; the view must implement the matching interface or the cast throws ClassCastException.
     */
    @Override
    public final void apply(MvpView viewObject) {
        switch (this.type) {
            case 0:
                ((TouristScreenView) viewObject).onVerifySuccess((Order) this.first,
                        (ElderlyInsuranceNotificationData) this.second);
                break;
            case 1:
                ((CheckoutView) viewObject).openCloudPayment((PayScreenData) this.first, (String) this.second);
                break;
            default:
                ((SettingsView) viewObject).onSettingsLoaded((Bundle) this.first, (SettingsData) this.second);
                break;
        }
    }
}
