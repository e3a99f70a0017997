package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Single-layout binding with no kind. getRoot always returns the ConstraintLayout, and listView is
 * held as a separate LinearLayout.
 */
public final class SplitLayoutBinding implements ViewBinding {
    public final LinearLayout listView;
    public final ConstraintLayout rootView;

    public SplitLayoutBinding(ConstraintLayout rootView, LinearLayout listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
