/*
 * Wraps a ConstraintLayout root and a classId. The first constructor takes classId from the
 * caller, the other two set it to 2 or 1 according to their parameter lists, and only the root is
 * kept as a field. getRoot returns that root for every classId.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RvFilterTypeUnknownBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final int classId;

    /**
     * classId is stored as given, with no range check; getRoot accepts any value.
     */
    public RvFilterTypeUnknownBinding(ConstraintLayout rootView, int classId) {
        this.classId = classId;
        this.rootView = rootView;
    }

    public RvFilterTypeUnknownBinding(ConstraintLayout rootView, ImageView hotelImage,
                                      RecyclerView listOfImages) {
        this.classId = 2;
        this.rootView = rootView;
    }

    public RvFilterTypeUnknownBinding(ConstraintLayout rootView, RecyclerView featuresList) {
        this.classId = 1;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        // All branches, the default included, return the same rootView, so the switch on classId
        // never changes the outcome.
        switch (classId) {
            default:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
        }
    }
}
