/*
 * One command class shared by six view types whose methods each take a single int. classId selects
 * the tag, the strategy and which view method apply calls.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsView;
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupView;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

@SuppressWarnings({"PMD.ClassNamingConventions", "PMD.ClassWithOnlyPrivateConstructorsShouldBeFinal", "PMD.SignatureDeclareThrowsException",
        "PMD.NullAssignment", "PMD.EmptyMethodInAbstractClassShouldBeAbstract"})
public final class HotelMapView$$State$UpdateFavoritesCounterCommand extends ViewCommand {
    public final int classId;
    public final int count;
    
    public HotelMapView$$State$UpdateFavoritesCounterCommand(final int pCount, final int pClassId) {
        // super must run before any field is assigned. So the tag and strategy are worked out from
        // the constructor argument by static helpers, not read from classId.
        super(tagFor(pClassId), strategyFor(pClassId));
        classId = pClassId;
        count = pCount;
    }
    
    // Ids 1 and 2 share the singular tag updateFavoriteCounter, and 5 gets onUpdateTouristItem.
    // Ids 0, 3, 4 and any other value get updateFavoritesCounter.
    private static String tagFor(final int pClassId) {
        switch (pClassId) {
            case 5:
                return "onUpdateTouristItem";
            case 0:
                return "updateFavoritesCounter";
            case 2:
            case 1:
                return "updateFavoriteCounter";
            default:
                return "updateFavoritesCounter";
        }
    }
    
    // Only id 5 keeps its command as the latest state under AddToEndSingleStrategy. Every other id
    // is one-shot.
    private static Class<? extends StateStrategy> strategyFor(final int pClassId) {
        switch (pClassId) {
            case 5:
                return AddToEndSingleStrategy.class;
            default:
                return OneExecutionStateStrategy.class;
        }
    }
    
    @Override
    public final void apply(final MvpView mvpView) {
        // Example: id 3 with count 7 calls HotelOverviewView.updateFavoritesCounter(7). Any id
        // outside 0 to 4, not just 5, falls to the default and is cast to TouristsDataView.
        switch (classId) {
            default:
                ((TouristsDataView) mvpView).onUpdateTouristItem(count);
                break;
            case 4:
                ((HotelSearchView) mvpView).updateFavoritesCounter(count);
                break;
            case 3:
                ((HotelOverviewView) mvpView).updateFavoritesCounter(count);
                break;
            case 2:
                ((FavoritesGroupView) mvpView).updateFavoriteCounter(count);
                break;
            case 1:
                ((FavoriteDetailsView) mvpView).updateFavoriteCounter(count);
                break;
            case 0:
                ((HotelMapView) mvpView).updateFavoritesCounter(count);
                break;
        }
    }
}
