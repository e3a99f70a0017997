package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the ConstraintLayout root and the CardView bottomFloatPanel; both are final and set once.
 */
public final class RvHotelListMapButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final CardView bottomFloatPanel;

    public RvHotelListMapButtonBinding(ConstraintLayout rootView, CardView bottomFloatPanel) {
        this.rootView = rootView;
        this.bottomFloatPanel = bottomFloatPanel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
