/*
 * Carries a TalnoTroModel to one of two views, selected by commandType. The tag and replay
 * strategy are fixed in the constructor, and apply later casts the view according to the same
 * value.
 */
package app.main.viewcommands;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.main.talnotro.TalnoTroView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * commandType 0 routes to the bonus miles screen on a MainView; 1 refreshes data on a
 * TalnoTroView.
 */
public final class RouteOrRefreshTalnoTroCommand extends ViewCommand {
    public final int commandType;
    public final TalnoTroModel milesModel;

    public RouteOrRefreshTalnoTroCommand(TalnoTroModel milesModel, int commandType) {
        // Only 1 gets the refreshData tag with add-to-end-single, which keeps just the latest
        // refresh for replay. Any other value gets the routing tag with one-execution.
        super(commandType == 1 ? "refreshData" : "routeTalnoTroScreen", (Class) (commandType == 1 ? AddToEndSingleStrategy.class : OneExecutionStateStrategy.class));
        this.commandType = commandType;
        this.milesModel = milesModel;
    }

    @Override
    public final void apply(MvpView index) {
        // Only 0 routes. Every other value takes the refresh path and requires the view to be a
        // TalnoTroView, or the cast throws.
        switch (this.commandType) {
            case 0:
                ((MainView) index).routeTalnoTroScreen(this.milesModel);
                return;
            default:
                ((TalnoTroView) index).refreshData(this.milesModel);
                return;
        }
    }
}
