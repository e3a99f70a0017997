/*
 * Wraps a LinearLayout root with a RecyclerView and a title TextView, plus a classId that the
 * caller passes in; getRoot returns the root whatever classId holds.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RvFilterTypeStartBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final RecyclerView otherCheckboxes;

    public final TextView title;

    public final int classId;

    public RvFilterTypeStartBinding(LinearLayout rootView, RecyclerView otherCheckboxes,
                                    TextView title, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.otherCheckboxes = otherCheckboxes;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Every branch returns rootView, so classId has no effect on the result.
        switch (classId) {
            default:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
        }
    }
}
