package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Single-layout binding without kind. getRoot always returns the ConstraintLayout root, and
 * listView is held separately.
 */
public final class ColumnLayoutBinding implements ViewBinding {
    public final LinearLayout listView;
    public final ConstraintLayout rootView;

    public ColumnLayoutBinding(ConstraintLayout rootView, LinearLayout listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
