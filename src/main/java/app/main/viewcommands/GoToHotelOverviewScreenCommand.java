/*
 * Records one goToHotelOverviewScreen call so Moxy's view state can deliver it to a MainView. It
 * is registered under that method's tag with the one-execution strategy, so it runs once and is
 * not replayed when a view reattaches.
 */
package app.main.viewcommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class GoToHotelOverviewScreenCommand extends ViewCommand {
    public final String checkIn;
    public final String checkOut;
    public final String destination;
    public final int hotelId;

    public GoToHotelOverviewScreenCommand(int hotelId, String checkIn, String checkOut, String destination) {
        super("goToHotelOverviewScreen", OneExecutionStateStrategy.class);
        this.hotelId = hotelId;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.destination = destination;
    }

    /**
     * The cast to MainView throws ClassCastException if this command is applied to any other view
     * type.
     */
    @Override
    public final void apply(MvpView index) {
        ((MainView) index).goToHotelOverviewScreen(this.hotelId, this.checkIn, this.checkOut, this.destination);
    }
}
