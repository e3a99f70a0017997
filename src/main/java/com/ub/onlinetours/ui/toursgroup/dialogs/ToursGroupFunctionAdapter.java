/*
 * Returns from invoke the value of one of two static delegate accessors on a
 * ToursGroupFastFilterDialog: the filter adapter delegate for type 0 and the provider delegate for
 * every other type.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import kotlin.jvm.functions.Function0;

public final class ToursGroupFunctionAdapter implements Function0 {
    public final int type;
    public final ToursGroupFastFilterDialog dialog;

    public ToursGroupFunctionAdapter(ToursGroupFastFilterDialog toursGroupFastFilterDialog, int i) {
        this.type = i;
        this.dialog = toursGroupFastFilterDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ToursGroupFastFilterDialog.filterAdapterDelegate(this.dialog);
            default:
                return ToursGroupFastFilterDialog.providerDelegate(this.dialog);
        }
    }
}
