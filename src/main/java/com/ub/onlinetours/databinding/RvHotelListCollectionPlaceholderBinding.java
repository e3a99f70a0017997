package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Placeholder row: a ConstraintLayout root and a LinearLayout named button, not a Button widget.
 */
public final class RvHotelListCollectionPlaceholderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout button;

    public RvHotelListCollectionPlaceholderBinding(ConstraintLayout rootView,
                                                    LinearLayout button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
