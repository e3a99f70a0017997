/*
 * A view holder that adds nothing, passing its view straight up.
 */
package com.ub.onlinetours.ui.toursgroup.adapters;

import android.view.View;

public final class PlaceholderViewHolder extends TourGroupScreenViewHolder {

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
