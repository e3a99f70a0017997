/*
 * Click listener for a selected-filter chip in a FilterAdapter: a click passes the chip's
 * SelectedFilterModel to the adapter's FilterRemoveListener, if one is set.
 */
package app.hotelsearch.filter;

import android.view.View;

import app.hotelsearch.listeners.FilterRemoveListener;

import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel;

public final class ChipClickListener implements View.OnClickListener {
    public final FilterAdapter owner;
    public final SelectedFilterModel selectedFilter;
    /**
     * Chooses the switch branch in onClick; each value of type leads to the same onChipClick call.
     */
    public final int type;

    public ChipClickListener(FilterAdapter filterAdapter, SelectedFilterModel selectedFilterModel, int i) {
        this.type = i;
        this.owner = filterAdapter;
        this.selectedFilter = selectedFilterModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The listener is read from the adapter at click time, so one assigned after this
                // listener was built is still used; when it is null the click is dropped.
                FilterRemoveListener filterRemoveListener = this.owner.listener;
                if (filterRemoveListener != null) {
                    filterRemoveListener.onChipClick(this.selectedFilter);
                    return;
                }
                return;
            default:
                FilterRemoveListener filterRemoveListener2 = this.owner.listener;
                if (filterRemoveListener2 != null) {
                    filterRemoveListener2.onChipClick(this.selectedFilter);
                    return;
                }
                return;
        }
    }
}
