/*
 * Booking screen items combine the diff contract with an int item type.
 */
package com.ub.onlinetours.ui.booking.interfaces;

import com.ub.onlinetours.utils.base.DiffComparable;

public interface BookingScreenItemType extends DiffComparable {

    int getItemType();


}
