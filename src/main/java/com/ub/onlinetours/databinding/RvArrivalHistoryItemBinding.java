package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of one arrival-history list row; every field is final and set once
 * in the constructor.
 */
public final class RvArrivalHistoryItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView8;

    public final ImageView removeButton;

    public final TextView tvHistoryArrivalName;

    public final TextView tvHistoryDepartureName;

    public final TextView tvPopularDestinationSubtitle;

    /**
     * Arguments are stored as given; nothing here checks for null.
     */
    public RvArrivalHistoryItemBinding(ConstraintLayout rootView, ImageView imageView8,
                                        ImageView removeButton, TextView tvHistoryArrivalName, TextView tvHistoryDepartureName,
                                        TextView tvPopularDestinationSubtitle) {
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.removeButton = removeButton;
        this.tvHistoryArrivalName = tvHistoryArrivalName;
        this.tvHistoryDepartureName = tvHistoryDepartureName;
        this.tvPopularDestinationSubtitle = tvPopularDestinationSubtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
