/*
 * Holds caller-supplied references to a ConstraintLayout root, one ImageView and one TextView,
 * plus an int kind; getRoot hands that root back as the binding's view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    // layout variant; every variant has the same root
    public final int kind;
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView text;

    /**
     * Stores the given views as they are, with no lookup or null check, so the caller must pass
     * views taken from the matching layout.
     */
    public ImageTextItemBinding(
            ConstraintLayout rootView,
            ImageView image,
            TextView text,
            int kind
    ) {
        this.kind = kind;
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
