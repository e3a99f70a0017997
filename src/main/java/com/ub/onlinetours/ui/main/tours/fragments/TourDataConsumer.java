/*
 * Routes a PermissionPartition result to one of two fragment types. The held Fragment is cast by
 * variant to either TourDataFragment or SubscribeToPriceDialog, and the matching static callback
 * receives it.
 */
package com.ub.onlinetours.ui.main.tours.fragments;

import androidx.fragment.app.Fragment;

import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialog;

import app.permissions.PermissionPartition;

public final class TourDataConsumer {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final Fragment fragment;

    public TourDataConsumer(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    public final void accept(PermissionPartition permissionPartition) {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        // The cast follows variant. Variant 0 requires a TourDataFragment and any other value
        // requires a SubscribeToPriceDialog; otherwise the cast throws ClassCastException.
        switch (variant) {
            case 0:
                TourDataFragment.onDepartureResult((TourDataFragment) fragment, permissionPartition);
                return;
            default:
                SubscribeToPriceDialog.onDepartureSheetCallback((SubscribeToPriceDialog) fragment, permissionPartition);
                return;
        }
    }
}
