/*
 * A two-argument callback whose behaviour is picked by type. Types 0 to 2 treat the arguments as a
 * list and a checked flag for a BooleanFilterAdapter row. Type 3 forwards a string and a bundle to
 * FavoritesGroupFragment.onRemoveDialogClosed, and any other type forwards them to
 * SubscribeToPriceFragment.onRemoveItemResult. The stored position is passed along in each branch.
 */
package app.hotelsearch.filter;

import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment;
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment;

public final class ToggleGroupAction implements Function2 {
    public final int position;
    public final Object target;
    public final int type;

    /**
     * Arguments are position, then type, then target; the target's class must match the type, or
     * invoke fails with a ClassCastException.
     */
    public ToggleGroupAction(int i, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                BooleanFilterAdapter booleanFilterAdapter = (BooleanFilterAdapter) this.target;
                // The adapter's own onCheckedChange callback gets the list, the row position and
                // the new checked value first; notifyItemChanged then rebinds just that row so it
                // shows the change.
                booleanFilterAdapter.onCheckedChange.invoke(list, Integer.valueOf(this.position), Boolean.valueOf(booleanValue));
                booleanFilterAdapter.notifyItemChanged(this.position);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                BooleanFilterAdapter booleanFilterAdapter = (BooleanFilterAdapter) this.target;
                booleanFilterAdapter.onCheckedChange.invoke(list, Integer.valueOf(this.position), Boolean.valueOf(booleanValue2));
                booleanFilterAdapter.notifyItemChanged(this.position);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) obj;
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                BooleanFilterAdapter booleanFilterAdapter = (BooleanFilterAdapter) this.target;
                booleanFilterAdapter.onCheckedChange.invoke(list, Integer.valueOf(this.position), Boolean.valueOf(booleanValue3));
                booleanFilterAdapter.notifyItemChanged(this.position);
                return Unit.INSTANCE;
            }
            case 3:
                return FavoritesGroupFragment.onRemoveDialogClosed((FavoritesGroupFragment) this.target, this.position, (String) obj, (Bundle) obj2);
            default:
                // Every type other than 0 to 3 lands here, so target must then be a
                // SubscribeToPriceFragment.
                return SubscribeToPriceFragment.onRemoveItemResult((SubscribeToPriceFragment) this.target, this.position, (String) obj, (Bundle) obj2);
        }
    }
}
