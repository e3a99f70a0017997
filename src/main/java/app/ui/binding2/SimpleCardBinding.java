/*
 * Wraps a ConstraintLayout root together with a variant number set by whichever constructor built
 * it: the caller's value in the first form, 0 in the form taking a RecyclerView, and 1 in the form
 * taking an image and a RecyclerView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleCardBinding implements ViewBinding {
    /**
     * getRoot does not read it and returns the same root for every variant.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SimpleCardBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                             int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
    }

    /**
     * The overloads differ in parameter types, so passing an int, a list, or an image and a list
     * decides the variant.
     */
    public SimpleCardBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                             @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.variant = 0;
        this.rootLayout = rootLayout;
    }

    public SimpleCardBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                             @NonNull    android.widget.ImageView imageView,
                             @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
