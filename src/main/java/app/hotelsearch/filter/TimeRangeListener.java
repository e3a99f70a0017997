/*
 * Serves two roles chosen by what the constructor receives. As a RangeChangeListener it takes a
 * DepartureTimeViewHolder and an ItemTimeRange. Each seek-bar move stores the new start and end
 * indexes, refreshes the title text, and records a SelectedTimeRangeModel at index in the holder's
 * selectedTimes. It then reports the filter to the holder's listener as selected or removed. As a
 * GuardedTask it takes an Uploader and a TransportContext and asks the Uploader's WorkScheduler to
 * schedule that context.
 */
package app.hotelsearch.filter;

import filtering.FilterListener;
import app.rangeseekbar.RangeChangeListener;
import app.tracking.ViewUtils;
import app.transport.TransportContext;
import app.transport.scheduling.Uploader;
import app.transport.scheduling.WorkScheduler;
import app.transport.sync.GuardedTask;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ub.onlinetours.R;
import com.ub.onlinetours.ui.hotelsearch.models.ItemTimeRange;
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel;
import com.ub.onlinetours.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import app.di.component.AppComponentRegistry;

import java.util.Collection;
import java.util.List;

public final class TimeRangeListener implements RangeChangeListener, GuardedTask {
    public final Object owner;
    public final Object timeRange;
    public final int index;

    public TimeRangeListener(int i, Object obj, Object obj2) {
        this.owner = obj;
        this.timeRange = obj2;
        this.index = i;
    }

    @Override // app.rangeseekbar.RangeChangeListener
    public void onRangeChanged(Number number, Number number2) {
        DepartureTimeViewHolder departureTimeViewHolder = (DepartureTimeViewHolder) this.owner;
        ViewUtils.handleInteraction(((CrystalRangeSeekbar) departureTimeViewHolder.binding.startInput).getContext());
        departureTimeViewHolder.startIndex = number.intValue();
        int intValue = number2.intValue();
        departureTimeViewHolder.endIndex = intValue;
        ((TextView) departureTimeViewHolder.binding.titleView).setText(((LinearLayout) departureTimeViewHolder.binding.root).getContext().getString(R.string.label_time_range_seek_bar, DepartureTimeViewHolder.formatTime(departureTimeViewHolder.startIndex), DepartureTimeViewHolder.formatTime(intValue)));
        ItemTimeRange item = (ItemTimeRange) this.timeRange;
        String key = item.getParams().getKey();
        // A filter with no key is stored under the empty string.
        if (key == null) {
            key = "";
        }
        SelectedTimeRangeModel selectedTimeRangeModel = new SelectedTimeRangeModel(key, DepartureTimeViewHolder.formatTime(departureTimeViewHolder.startIndex), departureTimeViewHolder.startIndex, DepartureTimeViewHolder.formatTime(departureTimeViewHolder.endIndex), departureTimeViewHolder.endIndex);
        List list;
        // Grow the list until the slot for this index exists
        while (true) {
            list = departureTimeViewHolder.selectedTimes;
            if (list.size() > this.index) {
                break;
            }
            // Padding reuses the new model, so with an empty list and index 2 it is added three
            // times (sizes 1, 2, 3) before the set below overwrites slot 2.
            list.add(selectedTimeRangeModel);
        }
        list.set(this.index, selectedTimeRangeModel);
        Iterable iterable = list;
        FilterListener filterListener = departureTimeViewHolder.listener;
        // The list holds at least the entry just set, so the loop runs. If every entry spans 0 to
        // slotCount, the filter is removed; the first entry that does not ends the loop by
        // reporting the whole list as selected. For example, with slotCount 24, ranges 0–24 and
        // 0–24 remove it, while 0–24 and 6–24 select it.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                SelectedTimeRangeModel selectedTimeRangeModel2 = (SelectedTimeRangeModel) element;
                // A range covering the whole day does not restrict the filter
                if (selectedTimeRangeModel2 != null && selectedTimeRangeModel2.getTimeFromInInt() == 0 && selectedTimeRangeModel2.getTimeToInInt() == departureTimeViewHolder.slotCount) {
                    continue;
                }
                if (filterListener != null) {
                    AppComponentRegistry.filterSelected(filterListener, item.getFilterKey(), departureTimeViewHolder.selectedTimes, null, null, 12);
                }
                return;
            }
        }
        if (filterListener != null) {
            filterListener.filterRemoved(item.getFilterKey(), "");
        }
    }

    @Override // app.transport.sync.GuardedTask
    public Object execute() {
        ((WorkScheduler) ((Uploader) this.owner).scheduler).schedule((TransportContext) this.timeRange, this.index + 1, false);
        return null;
    }
}
