package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * References for one popular-direction row: two icon views, ivClosed and ivQuarantine, plus name
 * and subtitle texts. Fields are final and set only in the constructor.
 */
public final class RvArrivalPopularDirectionItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivClosed;

    public final ImageView ivQuarantine;

    public final TextView tvPopularDestinationName;

    public final TextView tvPopularDestinationSubtitle;

    public RvArrivalPopularDirectionItemBinding(ConstraintLayout rootView, ImageView ivClosed,
                                                 ImageView ivQuarantine, TextView tvPopularDestinationName,
                                                 TextView tvPopularDestinationSubtitle) {
        this.rootView = rootView;
        this.ivClosed = ivClosed;
        this.ivQuarantine = ivQuarantine;
        this.tvPopularDestinationName = tvPopularDestinationName;
        this.tvPopularDestinationSubtitle = tvPopularDestinationSubtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
