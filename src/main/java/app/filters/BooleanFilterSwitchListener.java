/*
 * Reacts to a toggle of one boolean filter switch. It records a filter interaction for the
 * switch's context. When checked, it reports the filter's key as selected with TRUE and stores
 * true in the item; when unchecked, it reports the key as removed and stores null. If owner has no
 * filterCallback, only the item's value changes.
 */
package app.filters;

import app.di.component.AppComponentRegistry;
import app.tracking.ViewUtils;
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem;
import com.ub.onlinetours.views.switches.SwitchView;
import filtering.FilterListener;
import switches.OnSwitchCheckedListener;

public final class BooleanFilterSwitchListener implements OnSwitchCheckedListener {
    public final AccrualClickListener owner;
    public final SearchFiltersItem.BooleanFilterItem filterItem;

    public BooleanFilterSwitchListener(AccrualClickListener accrualClickListener, SearchFiltersItem.BooleanFilterItem booleanFilterItem) {
        this.owner = accrualClickListener;
        this.filterItem = booleanFilterItem;
    }

    @Override
    public final void onCheckedChanged(SwitchView switchView, boolean isChecked) {
        ViewUtils.onFilterInteraction(switchView != null ? switchView.getContext() : null);
        AccrualClickListener this$0 = this.owner;
        SearchFiltersItem.BooleanFilterItem filterItem = this.filterItem;
        if (isChecked) {
            FilterListener listener = this$0.filterCallback;
            if (listener != null) {
                String key = filterItem.getKey();
                Boolean bool = Boolean.TRUE;
                AppComponentRegistry.filterSelected(listener, key, bool, bool, null, 8);
            }
            filterItem.setValue(true);
        } else {
            FilterListener listener = this$0.filterCallback;
            if (listener != null) {
                listener.filterRemoved(filterItem.getKey(), "");
            }
            // Unchecking stores null rather than false, so the item ends up holding no value at
            // all.
            filterItem.setValue(null);
        }
    }

}
