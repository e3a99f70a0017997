/*
 * Runnable that dispatches one stored Function0 by kind. Kind 0 passes it to
 * ToursGroupFragment.runFunctionSafely, kind 1 invokes it directly, and any other kind casts it
 * and hands it to PaymentActivity.f.
 */
package com.ub.onlinetours.ui.toursgroup;

import kotlin.jvm.functions.Function0;

import ru.cloudpayments.sdk.ui.PaymentActivity;

public final class FunctionRunnable implements Runnable {

    public final int kind;

    public final Function0 function;

    public FunctionRunnable(
            final int kind,
            final Function0 function
    ) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ToursGroupFragment.runFunctionSafely(function);
                break;
            case 1:
                function.invoke();
                break;
            default:
                // The cast throws ClassCastException unless the stored function is a
                // _handleGooglePaySuccess$runnable$1.
                PaymentActivity.f((_handleGooglePaySuccess$runnable$1) function);
        }
    }

}
