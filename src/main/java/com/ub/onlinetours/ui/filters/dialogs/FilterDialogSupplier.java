/*
 * Wraps a HotelSearchFilterDialog as a no-argument Kotlin function whose invoke() returns an
 * adapter built by one of two static factory methods on the dialog.
 */
package com.ub.onlinetours.ui.filters.dialogs;

import kotlin.jvm.functions.Function0;

public final class FilterDialogSupplier implements Function0 {
    // Selects which of the dialog's factory methods invoke() calls.
    public final int variant;
    public final HotelSearchFilterDialog dialog;

    public FilterDialogSupplier(HotelSearchFilterDialog hotelSearchFilterDialog, int i) {
        this.variant = i;
        this.dialog = hotelSearchFilterDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 yields the current-filter adapter; any other value, such as 1 or -1, yields the
        // selected-filter adapter.
        return this.variant != 0 ? HotelSearchFilterDialog.createSelectedFilterAdapter(this.dialog) : HotelSearchFilterDialog.createCurrentFilterAdapter(this.dialog);
    }
}
