/*
 * Holds a ConstraintLayout root with a title, a subtitle and a RecyclerView, built only through
 * its two constructors. The first takes variant from the caller, while the second fixes variant at
 * 2 and takes the list before the texts.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListBinding2 implements ViewBinding {
    /**
     * Either supplied by the caller or 2; the class never branches on it, so getRoot returns the
     * same root in every case.
     */
    public final int variant;

    @androidx.annotation.NonNull
    public final    androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final    android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final    android.widget.TextView subtitleText;

    @androidx.annotation.NonNull
    public final    androidx.recyclerview.widget.RecyclerView recyclerView;

    public ListBinding2(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                        @NonNull    android.widget.TextView titleText,
                        @NonNull    android.widget.TextView subtitleText,
                        @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView,
                        int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    /**
     * Told apart from the other constructor by count and order: four views and no int, so a call
     * that passes the RecyclerView second resolves here.
     */
    public ListBinding2(@NonNull    androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                        @NonNull    androidx.recyclerview.widget.RecyclerView recyclerView,
                        @NonNull    android.widget.TextView titleText,
                        @NonNull    android.widget.TextView subtitleText) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
