package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Single-layout binding with a ConstraintLayout root and title and subtitle texts. It has no
 * variant field, so getRoot always returns rootLayout.
 */
public final class TwoTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView subtitleText;

    public TwoTextBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                          @NonNull    android.widget.TextView titleText,
                          @NonNull    android.widget.TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
