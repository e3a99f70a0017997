/*
 * Holds the CardView root of a hotel map marker for view binding and returns it from getRoot.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MarkerHotelBinding implements ViewBinding {

    /**
     * Set to 0 by the four-argument constructor and to 1 by the two-argument one, so it records
     * which constructor built the object; getRoot does not read it.
     */
    public final int classId;

    public final CardView rootView;

    public MarkerHotelBinding(CardView rootView, CardView hotaName, ImageView pin,
                              TextView tvHotelName) {
        this.classId = 0;
        this.rootView = rootView;
    }

    public MarkerHotelBinding(CardView rootView, TextView tvHotelName) {
        this.classId = 1;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
