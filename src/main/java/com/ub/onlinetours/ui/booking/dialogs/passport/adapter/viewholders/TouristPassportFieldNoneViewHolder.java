/*
 * Passport-field row with no behaviour of its own; it passes the view and 0 to its parent.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.adapter.viewholders;

import android.view.View;

public final class TouristPassportFieldNoneViewHolder extends TouristPassportFieldViewHolder {
    public TouristPassportFieldNoneViewHolder(View itemView) {
        super(itemView, 0);
    }
}
