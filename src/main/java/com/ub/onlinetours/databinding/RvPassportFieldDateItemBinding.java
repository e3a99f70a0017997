/*
 * Holds a ConstraintLayout root and one InputSelect child so callers reach them through typed
 * fields; the constructor only stores its three arguments, and getRoot returns the stored layout.
 */
package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputSelect;

public final class RvPassportFieldDateItemBinding implements ViewBinding {
    /**
     * Set only through the constructor and never read in this class; nothing here gives it a
     * meaning.
     */
    public final int classId;

    public final ConstraintLayout rootView;

    public final InputSelect textPassportFieldInput;

    public RvPassportFieldDateItemBinding(ConstraintLayout rootView, InputSelect textPassportFieldInput,
            int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.textPassportFieldInput = textPassportFieldInput;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
