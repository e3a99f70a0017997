package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with one layout and no kind. getRoot always returns the LinearLayout root, and both text
 * views are fixed at construction.
 */
public final class TitleRowBinding implements ViewBinding {
    public final TextView bibalTool;
    public final LinearLayout rootView;
    public final TextView toolbar;

    public TitleRowBinding(LinearLayout rootView, TextView bibalTool, TextView toolbar) {
        this.rootView = rootView;
        this.bibalTool = bibalTool;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
