/*
 * Wraps a captured function as a java.util.function.Predicate that dispatches on kind. A kind of 0
 * calls ResortPresenter.testRemoveFromSelected, and any other value calls testAddToSelected; both
 * receive the function and the tested value. test casts the function to ConsentIntentCallback, so
 * it must also be one.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import callbacks.ConsentIntentCallback;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ResortPresenterPredicate implements Predicate {
    public final int kind;
    public final Function1 lambda$0;

    public ResortPresenterPredicate(int i, Function1 function) {
        this.kind = i;
        this.lambda$0 = function;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return ResortPresenter.testRemoveFromSelected((ConsentIntentCallback) this.lambda$0, value);
            default:
                return ResortPresenter.testAddToSelected((ConsentIntentCallback) this.lambda$0, value);
        }
    }
}
