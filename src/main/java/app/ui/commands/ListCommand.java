/*
 * Passes a raw List to one of seventeen view methods on different view interfaces, selected by an
 * integer type code. The constructor derives the command's Moxy tag and strategy from the code,
 * and apply casts the view and picks the call by the same code. Elements are never checked here,
 * so the list must hold what the target expects; for type 0 that is SavedTouristResponseModel
 * items for TouristsView.onLoadTourists.
 */
package app.ui.commands;

import archive.ArchiveView;
import app.talnotro.TalnoTroDetailsView;
import cancellation.CancellationBookingView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import favorites.FavoritesListView;
import favorites.FilterSelectionListener;
import app.main.viewcommands.MainView;
import app.mvp.commands2.TourOrderView;
import app.mvp.commands3.ReviewFormView;
import app.mvp.views.DepartureListView;
import app.mvp.views.SearchParamsView;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ListCommand extends ViewCommand {
    // Selects the tag, the strategy and the view method that receives the list
    public final int type;

    /**
     * The reference given to the constructor is handed to the view as-is; a command kept in the
     * view state replays this same list object.
     */
    public final List items;

    /**
     * super must run before the fields are assigned, which is why the tag and strategy come from
     * static helpers that read only the type argument.
     */
    public ListCommand(List items, int type) {
        super(tagOf(type), strategyOf(type));
        this.type = type;
        this.items = items;
    }

    /**
     * Tags are shared: update for 4, 6, 13 and 16, openNumberPhone for 5 and 7, and onUpdateList
     * for 10 and 11. Codes outside 0 to 16 take type 0's tag.
     */
    private static String tagOf(int type) {
        switch (type) {
            case 0:
                return "onLoadTourists";
            case 1:
                return "onUploadBanners";
            case 2:
                return "onUploadCollection";
            case 3:
                return "showMainHistory";
            case 4:
                return "update";
            case 5:
                return "openNumberPhone";
            case 6:
                return "update";
            case 7:
                return "openNumberPhone";
            case 8:
                return "updateDataArchive";
            case 9:
                return "updateDataNotArchive";
            case 10:
                return "onUpdateList";
            case 11:
                return "onUpdateList";
            case 12:
                return "onUpdateSelectedFilters";
            case 13:
                return "update";
            case 14:
                return "onUpdateDepartureList";
            case 15:
                return "setAgeList";
            case 16:
                return "update";
        }
        return "onLoadTourists";
    }

    /**
     * OneExecutionStateStrategy commands are dropped after one execution; AddToEndSingleStrategy
     * and AddToEndSingleTagStrategy ones stay in the view state and replay on reattach, the
     * latter replacing only a command with the same tag. Unlisted types fall back to
     * AddToEndSingleStrategy.
     */
    private static Class<? extends StateStrategy> strategyOf(int type) {
        // Types 4, 5, 7 and 13 to 16 run once, and 0 to 3, 6 and 8 to 12 use the tag strategy. For
        // example, a second type 8 command (tag updateDataArchive) replaces the first in the
        // archive view's state. A type 9 command, tagged updateDataNotArchive, is left in place,
        // so both lists replay on reattach.
        switch (type) {
            case 0:
                return AddToEndSingleTagStrategy.class;
            case 1:
                return AddToEndSingleTagStrategy.class;
            case 2:
                return AddToEndSingleTagStrategy.class;
            case 3:
                return AddToEndSingleTagStrategy.class;
            case 4:
                return OneExecutionStateStrategy.class;
            case 5:
                return OneExecutionStateStrategy.class;
            case 6:
                return AddToEndSingleTagStrategy.class;
            case 7:
                return OneExecutionStateStrategy.class;
            case 8:
                return AddToEndSingleTagStrategy.class;
            case 9:
                return AddToEndSingleTagStrategy.class;
            case 10:
                return AddToEndSingleTagStrategy.class;
            case 11:
                return AddToEndSingleTagStrategy.class;
            case 12:
                return AddToEndSingleTagStrategy.class;
            case 13:
                return OneExecutionStateStrategy.class;
            case 14:
                return OneExecutionStateStrategy.class;
            case 15:
                return OneExecutionStateStrategy.class;
            case 16:
                return OneExecutionStateStrategy.class;
        }
        return AddToEndSingleStrategy.class;
    }

    /**
     * Types 5 and 6 both reach TourOrderView but differ in lifetime: openNumberPhone runs once,
     * while update is kept by its tag. The default branch handles 16 and any unlisted code by
     * casting to TalnoTroDetailsView, and a view lacking the matching interface gets a
     * ClassCastException.
     */
    @Override
    public final void apply(MvpView viewObject) {
        switch (this.type) {
            case 0:
                ((TouristsView) viewObject).onLoadTourists(this.items);
                break;
            case 1:
                ((MainView) viewObject).onUploadBanners(this.items);
                break;
            case 2:
                ((MainView) viewObject).onUploadCollection(this.items);
                break;
            case 3:
                ((MainView) viewObject).showMainHistory(this.items);
                break;
            case 4:
                ((CancellationBookingView) viewObject).update(this.items);
                break;
            case 5:
                ((TourOrderView) viewObject).openNumberPhone(this.items);
                break;
            case 6:
                ((TourOrderView) viewObject).update(this.items);
                break;
            case 7:
                ((ToursGroupView) viewObject).openNumberPhone(this.items);
                break;
            case 8:
                ((ArchiveView) viewObject).updateDataArchive(this.items);
                break;
            case 9:
                ((ArchiveView) viewObject).updateDataNotArchive(this.items);
                break;
            case 10:
                ((FilterSelectionListener) viewObject).onUpdateList(this.items);
                break;
            case 11:
                ((FavoritesListView) viewObject).onUpdateList(this.items);
                break;
            case 12:
                ((FavoritesListView) viewObject).onUpdateSelectedFilters(this.items);
                break;
            case 13:
                ((ReviewFormView) viewObject).update(this.items);
                break;
            case 14:
                ((DepartureListView) viewObject).onUpdateDepartureList(this.items);
                break;
            case 15:
                ((SearchParamsView) viewObject).setAgeList(this.items);
                break;
            default:
                ((TalnoTroDetailsView) viewObject).update(this.items);
                break;
        }
    }
}
