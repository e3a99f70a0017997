/*
 * Holds a CardView together with the ImageView and TextView inside it, so callers reach those
 * views through fields, and getRoot hands back the card itself as the top-level view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardBinding2 implements ViewBinding {
    /**
     * Copied from the constructor argument as given; no range is checked here.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.cardview.widget.CardView cardView;

    @androidx.annotation.NonNull
    public final    android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final    android.widget.TextView textView;

    public CardBinding2(@NonNull    androidx.cardview.widget.CardView cardView,
                        @NonNull    android.widget.ImageView imageView,
                        @NonNull    android.widget.TextView textView,
                        int variant) {
        this.variant = variant;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

}
