/*
 * Listens to tab changes of a rating filter's tab layout and turns the chosen tab into the filter
 * value. On selection, tabItem.d is compared with the last index of the item's params list. An
 * index within the list selects that entry's id, and anything past it clears the filter. The
 * listener is told in both cases, and the item's value is updated to match. The selected tab's
 * starsTitle then gets the highlighted style and updateSubtitle runs, while unselecting restores
 * the plain title style.
 */
package app.filters;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.di.component.AppComponentRegistry;
import app.tracking.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.R;
import com.ub.onlinetours.di.services.api.models.response.BooleanItem;
import com.ub.onlinetours.di.services.api.models.response.BooleanListParams;
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem;
import filtering.FilterListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RatingTabListener implements p4.d_2 {
    public final RatingFilterViewHolder owner;

    public RatingTabListener(RatingFilterViewHolder ratingFilterViewHolder) {
        this.owner = ratingFilterViewHolder;
    }

    // Tab selected: applies the rating of the selected tab, or clears the filter past the last rating.
    @Override // p4.d_2
    public final void a(p4.g_2 tabItem) {
        List<BooleanItem> list;
        BooleanItem booleanItem;
        String selectedId;
        View findViewById;
        if (tabItem != null) {
            Log.e("TAB_SELECT", "SELECT");
            RatingFilterViewHolder this$0 = this.owner;
            ViewUtils.onFilterInteraction(((TabLayout) this$0.binding.tabLayout).getContext());
            int i = tabItem.d;
            SearchFiltersItem.RatingListFilterItem ratingListFilterItem = this$0.item;
            BooleanListParams params = ratingListFilterItem != null ? ratingListFilterItem.getParams() : null;
            // With a three-entry list, lastIndex is 2, so indices 0 to 2 select and 3 clears; an
            // empty list gives -1, so every tab clears. A missing item, params or list gives 0, so
            // index 0 still takes the select branch, with a null id.
            int lastIndex = (params == null || (list = params.getList()) == null) ? 0 : CollectionsKt.getLastIndex(list);
            FilterListener filterListener = this$0.listener;
            String str = "";
            if (i <= lastIndex) {
                SearchFiltersItem.RatingListFilterItem ratingListFilterItem2 = this$0.item;
                // Any null link in this chain leaves selectedId null, and that null is then both
                // sent to the listener and stored.
                if (ratingListFilterItem2 == null || (params = ratingListFilterItem2.getParams()) == null || (list = params.getList()) == null || (booleanItem = list.get(tabItem.d)) == null) {
                    selectedId = null;
                } else {
                    selectedId = booleanItem.getId();
                }
                if (filterListener != null) {
                    SearchFiltersItem.RatingListFilterItem ratingListFilterItem3 = this$0.item;
                    // A missing item or key falls back to the empty key "".
                    if (ratingListFilterItem3 == null || (str = ratingListFilterItem3.getKey()) == null) {
                        str = "";
                    }
                    AppComponentRegistry.filterSelected(filterListener, str, selectedId, Boolean.TRUE, null, 8);
                }
                SearchFiltersItem.RatingListFilterItem ratingListFilterItem4 = this$0.item;
                if (ratingListFilterItem4 != null) {
                    ratingListFilterItem4.setValue(selectedId);
                }
            } else {
                if (filterListener != null) {
                    SearchFiltersItem.RatingListFilterItem ratingListFilterItem5 = this$0.item;
                    if (ratingListFilterItem5 == null || (str = ratingListFilterItem5.getKey()) == null) {
                        str = "";
                    }
                    filterListener.filterRemoved(str, "");
                }
                SearchFiltersItem.RatingListFilterItem ratingListFilterItem6 = this$0.item;
                if (ratingListFilterItem6 != null) {
                    ratingListFilterItem6.setValue(null);
                }
            }
            View view = tabItem.e;
            // If the tab has no view, or no starsTitle inside it, the style change is skipped
            // without error.
            TextView textView = (view == null || (findViewById = view.findViewById(R.id.starsTitle)) == null) ? null : (TextView) findViewById;
            if (textView != null) {
                textView.setTextAppearance(R.style.TextViewStyle_Title4_Highlighted);
            }
            // updateSubtitle runs after the item's value was changed, in both branches.
            this$0.updateSubtitle();
        }
    }

    // Tab unselected: restores the normal title style.
    @Override // p4.d_2
    public final void b(p4.g_2 tabItem) {
        View findViewById;
        if (tabItem != null) {
            View view = tabItem.e;
            TextView textView = (view == null || (findViewById = view.findViewById(R.id.starsTitle)) == null) ? null : (TextView) findViewById;
            if (textView != null) {
                textView.setTextAppearance(R.style.TextViewStyle_Title4);
            }
        }
    }
}
