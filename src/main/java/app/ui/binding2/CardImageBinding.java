/*
 * Pairs a CardView root with one ImageView. kind comes from the caller, but getRoot returns
 * rootView for every value, so kind only records which layout produced the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int kind;
    public final CardView rootView;
    public final ImageView bibalTool;

    /**
     * Does no lookups or checks; callers supply views they have already found.
     */
    public CardImageBinding(CardView rootView, ImageView bibalTool, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.bibalTool = bibalTool;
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
            case 3:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
