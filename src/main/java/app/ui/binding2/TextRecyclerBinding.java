package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A text and a RecyclerView under a LinearLayout root. Unlike RecyclerTextBinding, it has no
 * variant and its root is not a ConstraintLayout.
 */
public final class TextRecyclerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView textView;

    @androidx.annotation.NonNull
    public final    androidx.recyclerview.widget.RecyclerView recyclerView;

    public TextRecyclerBinding(@NonNull    android.widget.LinearLayout rootLayout,
                               @NonNull    android.widget.TextView textView,
                               @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView) {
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
