package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RvToursListHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvTitle;

    /**
     * Header row: a LinearLayout root holding one title TextView, stored as given.
     */
    public RvToursListHeaderBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
