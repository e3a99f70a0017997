/*
 * Moxy command that stores the arguments of one onLoadArrivals call and replays them on an
 * ArrivalsView. With OneExecutionStateStrategy it runs once and is then dropped from the view
 * state, so a view attaching later does not receive it again.
 */
package app.mvp.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OnLoadArrivalsCommand extends ViewCommand {
    public final List arrivals;
    public final boolean clearExisting;
    public final String query;

    public OnLoadArrivalsCommand(List arrivals, boolean clearExisting, String query) {
        super("onLoadArrivals", OneExecutionStateStrategy.class);
        this.arrivals = arrivals;
        this.clearExisting = clearExisting;
        this.query = query;
    }

    @Override
    public final void apply(MvpView arrivalsView) {
        // Throws ClassCastException if applied to a view that is not an ArrivalsView.
        ArrivalsView obj = (ArrivalsView) arrivalsView;
        String query = this.query;
        obj.onLoadArrivals(arrivals, clearExisting, query);
    }
}
