/*
 * Holds a ConstraintLayout root with a TextView and a RecyclerView, built only through its
 * constructor with a variant the caller chooses; getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    /**
     * Stored as given with no check; getRoot ignores it, so every variant shares one root type.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView textView;

    @androidx.annotation.NonNull
    public final    androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerTextBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                               @NonNull    android.widget.TextView textView,
                               @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView,
                               int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
