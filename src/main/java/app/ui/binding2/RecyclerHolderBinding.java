package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with a RecyclerView and a child ItemHeaderBinding reached through
 * containerBinding. getRoot returns only the outer LinearLayout.
 */
public final class RecyclerHolderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final    ItemHeaderBinding containerBinding;

    public RecyclerHolderBinding(@NonNull    android.widget.LinearLayout rootLayout,
                                 @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView,
                                 @NonNull    ItemHeaderBinding containerBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.containerBinding = containerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
