/*
 * Holds a ConstraintLayout root with five TextViews, all supplied by the caller. It is built only
 * through its constructor, which takes views the caller has already found, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    /**
     * Stored as given with no range check; this class never branches on it, unlike bindings whose
     * getRoot switches on variant.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView secondText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView thirdText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView fourthText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView fifthText;

    public DetailBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                         @NonNull    android.widget.TextView firstText,
                         @NonNull    android.widget.TextView secondText,
                         @NonNull    android.widget.TextView thirdText,
                         @NonNull    android.widget.TextView fourthText,
                         @NonNull    android.widget.TextView fifthText,
                         int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root does not depend on variant, so every instance reports the same top-level view
        // type.
        return rootLayout;
    }

}
