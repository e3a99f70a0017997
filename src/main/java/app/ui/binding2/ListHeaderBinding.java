/*
 * Pairs a LinearLayout root with a RecyclerView and a TextView. The caller supplies kind and the
 * views, and getRoot returns rootView for every kind, so kind only records the layout variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int kind;
    public final LinearLayout rootView;
    public final RecyclerView seat;
    public final TextView toolbar;

    /**
     * Does no lookups; the caller must already have found the views.
     */
    public ListHeaderBinding(LinearLayout rootView, RecyclerView seat, TextView toolbar, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.seat = seat;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
