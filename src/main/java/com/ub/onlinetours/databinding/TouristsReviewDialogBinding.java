package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Dialog binding: a close icon, a done button and one list, under a LinearLayout root.
 */
public final class TouristsReviewDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final OLTButton doneButton;

    public final RecyclerView recycler;

    /**
     * Stores the four views as given; nothing is null-checked.
     */
    public TouristsReviewDialogBinding(LinearLayout rootView, ImageView closeButton,
            OLTButton doneButton, RecyclerView recycler) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
