/*
 * Runs one of three unrelated two-argument callbacks chosen by mode, casting source and target to
 * what that mode needs, so a mismatched pair fails with ClassCastException inside invoke. Mode 0
 * applies a string chosen in a single-choice boolean list filter held by a view holder. Mode 1
 * forwards a result key and Bundle to OrderDetailsFragment.handleFragmentResult, and every other
 * mode forwards them to CancellationBookingBottomSheet.handleFragmentResult.
 */
package app.filters;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.di.component.AppComponentRegistry;
import app.tracking.ViewUtils;
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem;
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment;
import com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet;
import filtering.FilterListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterInvoker implements Function2 {
    public final int mode;
    public final Object source;
    public final Object target;

    public FilterInvoker(int mode, Object source, Object target) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                ((Integer) obj2).getClass();
                BooleanFilterViewHolder booleanFilterViewHolder = (BooleanFilterViewHolder) this.source;
                ViewUtils.onFilterInteraction(booleanFilterViewHolder.itemView.getContext());
                SearchFiltersItem.SingleBooleanListFilterItem singleBooleanListFilterItem = (SearchFiltersItem.SingleBooleanListFilterItem) this.target;
                FilterListener filterListener = booleanFilterViewHolder.getFilterCallback();
                if (filterListener != null) {
                    AppComponentRegistry.filterSelected(filterListener, singleBooleanListFilterItem.getKey(), str, Boolean.TRUE, null, 8);
                }
                // The item's value is set after the listener is told, and it is set whether or not
                // a listener exists.
                singleBooleanListFilterItem.setValue(str);
                Adapter w_2 = booleanFilterViewHolder.s;
                if (w_2 != null) {
                    w_2.e(booleanFilterViewHolder.c());
                }
                // Function2 needs a return value, so mode 0 returns Unit.INSTANCE while the other
                // modes return whatever their handler returns.
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Bundle result = (Bundle) obj2;
                return OrderDetailsFragment.handleFragmentResult((List) this.source, (OrderDetailsFragment) this.target, str2, result);
            default:
                String str3 = (String) obj;
                Bundle result2 = (Bundle) obj2;
                return CancellationBookingBottomSheet.handleFragmentResult((CancellationBookingBottomSheet) this.source, (String) this.target, str3, result2);
        }
    }
}
