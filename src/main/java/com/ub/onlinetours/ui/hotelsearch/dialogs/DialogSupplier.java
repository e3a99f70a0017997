/*
 * Wraps a dialog and a fixed kind as a Kotlin no-argument function. Each invoke calls a static
 * dialog method and returns what that method produces.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs;

import kotlin.jvm.functions.Function0;

// Supplies an object from the fast filter dialog selected by kind.
public final class DialogSupplier implements Function0 {
    public final int kind;
    public final HotelSearchFastFilterDialog dialog;

    public DialogSupplier(HotelSearchFastFilterDialog hotelSearchFastFilterDialog, int i) {
        this.kind = i;
        this.dialog = hotelSearchFastFilterDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields createCurrentFilterAdapter's result and all other kinds yield
        // createPresenter's, so the returned Object's type depends on kind.
        switch (this.kind) {
            case 0:
                return HotelSearchFastFilterDialog.createCurrentFilterAdapter(this.dialog);
            default:
                return HotelSearchFastFilterDialog.createPresenter(this.dialog);
        }
    }
}
