package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Views for one child entry: age chips, age label, remove icon and an error text. Every field is
 * final and assigned once in the constructor.
 */
public final class RvChildTouristItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ChipGroup ageChipList;

    public final ImageView remove;

    public final TextView textError;

    public final TextView tvAge;

    public final TextView tvChild;

    public RvChildTouristItemBinding(ConstraintLayout rootView, ChipGroup ageChipList,
                                      ImageView remove, TextView textError, TextView tvAge, TextView tvChild) {
        this.rootView = rootView;
        this.ageChipList = ageChipList;
        this.remove = remove;
        this.textError = textError;
        this.tvAge = tvAge;
        this.tvChild = tvChild;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
