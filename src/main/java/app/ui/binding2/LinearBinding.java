package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout linearLayout;

    public LinearBinding(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                         @NonNull    android.widget.LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
