/*
 * Applies a multi-value choice, given as a list of strings plus a boolean flag, to one filter item
 * of a view holder. In each mode an empty list reports the key as removed with an empty string and
 * clears the item to null. Any other list, null included, reports the list and flag as selected
 * and stores CollectionsKt.e0 of the list, or null for a null list. Each mode then calls e(c()) on
 * the holder's adapter s when one is set and returns Unit.INSTANCE. The second argument is never
 * read.
 */
package app.filters;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.di.component.AppComponentRegistry;
import app.tracking.ViewUtils;
import callbacks.ContactActionCallback;
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem;
import filtering.FilterListener;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * mode fixes the casts of owner and filterItem: 0 expects AccrualType with a chips item, 1
 * TalnoTroFragmentCompanion with a list item, any other value StarsListViewHolder with a stars
 * item. A mismatch fails with ClassCastException.
 */
public final class FilterSelectionHandler implements ContactActionCallback {
    public final int mode;
    public final FilterViewHolder owner;
    public final SearchFiltersItem filterItem;

    public FilterSelectionHandler(FilterViewHolder owner, SearchFiltersItem filterItem, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.filterItem = filterItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                List<String> list = (List) obj;
                // Unboxing the third argument throws NullPointerException if it is null, before
                // any filter state changes.
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                AccrualType this$0 = (AccrualType) this.owner;
                SearchFiltersItem.MultipleBooleanChipsFilterItem filterItem = (SearchFiltersItem.MultipleBooleanChipsFilterItem) this.filterItem;
                // Example: an empty list with flag true removes the key and sets null. The list
                // ["a", "b"] with flag true goes to the else branch and reaches filterSelected
                // with that list and TRUE. A null list also takes the else branch.
                if (list != null && list.isEmpty()) {
                    FilterListener removedListener = this$0.filterCallback;
                    if (removedListener != null) {
                        removedListener.filterRemoved(filterItem.getKey(), "");
                    }
                    filterItem.setValue(null);
                } else {
                    FilterListener addedListener = this$0.filterCallback;
                    if (addedListener != null) {
                        AppComponentRegistry.filterSelected(addedListener, filterItem.getKey(), list, Boolean.valueOf(booleanValue), null, 8);
                    }
                    // A null list reaches filterSelected as null and leaves the item's value null.
                    filterItem.setValue(list != null ? CollectionsKt.e0(list) : null);
                }
                // The adapter call follows both branches and is skipped only when s is null.
                Adapter w_2 = this$0.s;
                if (w_2 != null) {
                    w_2.e(this$0.c());
                }
                return Unit.INSTANCE;
            case 1:
                List<String> list2 = (List) obj;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                TalnoTroFragmentCompanion this$02 = (TalnoTroFragmentCompanion) this.owner;
                SearchFiltersItem.MultipleBooleanListFilterItem filterItem2 = (SearchFiltersItem.MultipleBooleanListFilterItem) this.filterItem;
                // Same rules as mode 0, applied to a TalnoTroFragmentCompanion holder and a list
                // filter item.
                if (list2 != null && list2.isEmpty()) {
                    FilterListener removedListener2 = this$02.filterCallback;
                    if (removedListener2 != null) {
                        removedListener2.filterRemoved(filterItem2.getKey(), "");
                    }
                    filterItem2.setValue(null);
                } else {
                    FilterListener addedListener2 = this$02.filterCallback;
                    if (addedListener2 != null) {
                        AppComponentRegistry.filterSelected(addedListener2, filterItem2.getKey(), list2, Boolean.valueOf(booleanValue2), null, 8);
                    }
                    filterItem2.setValue(list2 != null ? CollectionsKt.e0(list2) : null);
                }
                Adapter w_22 = this$02.s;
                if (w_22 != null) {
                    w_22.e(this$02.c());
                }
                return Unit.INSTANCE;
            default:
                List<String> list3 = (List) obj;
                boolean booleanValue3 = ((Boolean) obj3).booleanValue();
                StarsListViewHolder starsListViewHolder = (StarsListViewHolder) this.owner;
                // Only this stars mode records a filter interaction, using the context of the
                // binding's content view.
                ViewUtils.onFilterInteraction(starsListViewHolder.binding.contentView.getContext());
                SearchFiltersItem.StarsListFilterItem starsListFilterItem = (SearchFiltersItem.StarsListFilterItem) this.filterItem;
                // Unlike modes 0 and 1, the listener is read once before the branch, so both
                // branches use that one reference.
                FilterListener filterListener = starsListViewHolder.filterCallback;
                if (list3 != null && list3.isEmpty()) {
                    if (filterListener != null) {
                        filterListener.filterRemoved(starsListFilterItem.getKey(), "");
                    }
                    starsListFilterItem.setValue(null);
                } else {
                    if (filterListener != null) {
                        AppComponentRegistry.filterSelected(filterListener, starsListFilterItem.getKey(), list3, Boolean.valueOf(booleanValue3), null, 8);
                    }
                    starsListFilterItem.setValue(list3 != null ? CollectionsKt.e0(list3) : null);
                }
                Adapter w_23 = starsListViewHolder.s;
                if (w_23 != null) {
                    w_23.e(starsListViewHolder.c());
                }
                return Unit.INSTANCE;
        }
    }
}
