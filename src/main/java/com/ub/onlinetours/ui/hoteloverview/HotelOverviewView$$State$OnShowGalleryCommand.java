/*
 * Packs three view calls that carry an int and one extra value into one Moxy command, chosen by
 * classId. The first constructor builds the search-filter call and the second builds the gallery
 * or hotel-switch calls, and apply casts the view and the stored value to match.
 */
package com.ub.onlinetours.ui.hoteloverview;

import com.ub.onlinetours.ui.filters.dialogs.SearchType;
import com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView;
import com.ub.onlinetours.ui.searchparams.interfaces.ToursSearchBottomDialogView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Shared command: 0 = onShowGallery, 1 = onSearchChangeToHotel, 2 = updateApplyButton
public final class HotelOverviewView$$State$OnShowGalleryCommand extends ViewCommand {
    public final int classId;
    /**
     * Holds a SearchType when built by the first constructor and a String otherwise; apply casts
     * it by classId, so a mismatched pair throws ClassCastException.
     */
    public final Object flowId;
    public final int hotelId;

    public HotelOverviewView$$State$OnShowGalleryCommand(int hotelId, SearchType searchType) {
        // Unlike the other two calls, updateApplyButton stays queued after apply and is replayed
        // on re-attach.
        super("updateApplyButton", AddToEndSingleStrategy.class);
        this.classId = 2;
        this.hotelId = hotelId;
        this.flowId = searchType;
    }

    public HotelOverviewView$$State$OnShowGalleryCommand(int hotelId, String flowId, int classId) {
        super(classId == 1 ? "onSearchChangeToHotel" : "onShowGallery", OneExecutionStateStrategy.class);
        this.classId = classId;
        this.hotelId = hotelId;
        this.flowId = flowId;
    }

    @Override
    public final void apply(MvpView view) {
        switch (this.classId) {
            case 0: {
                ((HotelOverviewView) view).onShowGallery(this.hotelId, (String)this.flowId);
                return;
            }
            case 1: {
                ToursSearchBottomDialogView toursSearchBottomDialogView = (ToursSearchBottomDialogView) view;
                toursSearchBottomDialogView.onSearchChangeToHotel(this.hotelId, (String)this.flowId);
                return;
            }
            default: 
        }
        // Reached for classId 2, and for any value other than 0 or 1.
        IHotelSearchFilterView hotelSearchFilterView = (IHotelSearchFilterView) view;
        hotelSearchFilterView.updateApplyButton(this.hotelId, (SearchType)this.flowId);
    }
}
