/*
 * Wraps a CardView root and records in variant which constructor built it: 0 for the form taking
 * one TextView, 1 for the form taking an inner card, an image and a text.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardLabelBinding implements ViewBinding {
    /**
     * Fixed by the constructor overload and never passed in, so it cannot fall outside 0 and 1.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.cardview.widget.CardView cardView;

    public CardLabelBinding(@NonNull    androidx.cardview.widget.CardView cardView,
                            @NonNull    android.widget.TextView textView) {
        this.variant = 0;
        this.cardView = cardView;
    }

    public CardLabelBinding(@NonNull    androidx.cardview.widget.CardView cardView,
                            @NonNull    androidx.cardview.widget.CardView innerCard,
                            @NonNull    android.widget.ImageView imageView,
                            @NonNull    android.widget.TextView textView) {
        this.variant = 1;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

}
