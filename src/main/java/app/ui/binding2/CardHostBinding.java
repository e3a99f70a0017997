package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardHostBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    androidx.cardview.widget.CardView cardView;

    public CardHostBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                           @NonNull    androidx.cardview.widget.CardView cardView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
