/*
 * Wraps a MainActivity and a kind code as a Kotlin no-argument function, so one class can serve as
 * three different callbacks. The choice between them is made on each invoke.
 */
package com.ub.onlinetours.ui.main;

import kotlin.jvm.functions.Function0;

// Runs the MainActivity action selected by kind and returns its result.
public final class MainActivitySupplier implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivitySupplier(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 are matched exactly. Every other value, including negatives, falls through
        // to requestTalnoTro.
        switch (this.kind) {
            case 0:
                return MainActivity.onChangeStageDismissed(this.activity);
            case 1:
                return MainActivity.providePresenter(this.activity);
            default:
                return MainActivity.requestTalnoTro(this.activity);
        }
    }
}
