package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * listView holds a nested ItemCardBinding rather than a view. getRoot always returns this
 * ConstraintLayout root, not the nested binding's root.
 */
public final class FooterPanelBinding implements ViewBinding {
    public final ItemCardBinding listView;
    public final LinearLayout promotionPriceView;
    public final ConstraintLayout rootView;

    public FooterPanelBinding(ConstraintLayout rootView, LinearLayout promotionPriceView, ItemCardBinding listView) {
        this.rootView = rootView;
        this.promotionPriceView = promotionPriceView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
