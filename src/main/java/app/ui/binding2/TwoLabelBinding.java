/*
 * Holds a ConstraintLayout root and two TextViews with a variant the caller supplies, built only
 * through its constructor; getRoot returns that root whatever the variant.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView secondText;

    /**
     * The parameter named constraintLayout becomes rootLayout, and variant is stored without any
     * range check.
     */
    public TwoLabelBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                           @NonNull    android.widget.TextView firstText,
                           @NonNull    android.widget.TextView secondText,
                           int variant) {
        this.variant = variant;
        this.rootLayout = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
