package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the title and subtitle views of one arrival list row; every field is final.
 */
public final class RvArrivalItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvArrivalSubtitle;

    public final TextView tvArrivalTitle;

    public RvArrivalItemBinding(ConstraintLayout rootView, TextView tvArrivalSubtitle,
                                 TextView tvArrivalTitle) {
        this.rootView = rootView;
        this.tvArrivalSubtitle = tvArrivalSubtitle;
        this.tvArrivalTitle = tvArrivalTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
