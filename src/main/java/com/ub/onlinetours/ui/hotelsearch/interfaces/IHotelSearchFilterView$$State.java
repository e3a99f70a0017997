package com.ub.onlinetours.ui.hotelsearch.interfaces;

import com.ub.onlinetours.ui.filters.dialogs.SearchType;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView$$State$OnShowGalleryCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

/**
 * Every method records its command in viewCommands, returns early when no view is attached,
 * otherwise calls each view, then finishes the command.
 */
public final class IHotelSearchFilterView$$State extends MvpViewState<IHotelSearchFilterView> implements IHotelSearchFilterView {

    @Override
    public final void onUpdateList(List list) {
        IHotelSearchFilterView$$State$OnUpdateListCommand command = new IHotelSearchFilterView$$State$OnUpdateListCommand(list);
        // Queued before hasNotView, so the list is kept for a view that attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        IHotelSearchFilterView view;
        // view is assigned in the body, then the update clause calls it, so every attached view is
        // called once per list.
        for (Iterator iterator = views.iterator(); iterator.hasNext(); view.onUpdateList(list)) {
            view = (IHotelSearchFilterView) iterator.next();
        }

        // Reached only when at least one view is attached, because the early return skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public final void onUpdateSelectedFilters(ArrayList <Object> list) {
        IAddReview$$State$UpdateCommand command = new IAddReview$$State$UpdateCommand(2,list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        IHotelSearchFilterView view;
        for (Iterator iterator = views.iterator(); iterator.hasNext(); view.onUpdateSelectedFilters(list)) {
            view = (IHotelSearchFilterView) iterator.next();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setLoaderButton(boolean  isShow) {
        PaymentView$$State$OnShowProgressBarCommand command = new PaymentView$$State$OnShowProgressBarCommand(isShow, 2);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        IHotelSearchFilterView view;
        for (Iterator iterator = views.iterator(); iterator.hasNext(); view.setLoaderButton(isShow)) {
            view = (IHotelSearchFilterView) iterator.next();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void updateApplyButton(int count, SearchType searchType) {
        HotelOverviewView$$State$OnShowGalleryCommand command = new HotelOverviewView$$State$OnShowGalleryCommand(count, searchType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        IHotelSearchFilterView view;
        // count and searchType reach every attached view unchanged.
        for (Iterator iterator = views.iterator(); iterator.hasNext(); view.updateApplyButton(count, searchType)) {
            view = (IHotelSearchFilterView) iterator.next();
        }

        viewCommands.afterApply(command);
    }
}
