/*
 * Relays onUpdateList to the attached fast-filter views while recording the call as a command for
 * later replay.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class HotelSearchFastFilterView$$State extends MvpViewState<HotelSearchFastFilterView> implements HotelSearchFastFilterView {

    @Override
    public final void onUpdateList(List list) {
        HotelSearchFastFilterView$$State$OnUpdateListCommand command = new HotelSearchFastFilterView$$State$OnUpdateListCommand(list);
        // Queued before the attachment check, so a view that attaches later still receives this
        // list.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        HotelSearchFastFilterView view;
        // The body fetches the next view and the update clause then calls it, so each attached
        // view gets the list.
        for (Iterator iterator = views.iterator(); iterator.hasNext(); view.onUpdateList(list)) {
            view = (HotelSearchFastFilterView) iterator.next();
        }

        viewCommands.afterApply(command);
    }
}
