/*
 * A click listener shared by several snack bar actions, each picked by the $r8$classId given at
 * construction, that calls the stored Function0 when its view is clicked. Only id 0 changes the
 * clicked view first: it disables it, makes it non-clickable and dims it to half opacity before
 * invoking. Every other id, unlisted ones included through default, just invokes.
 */
package com.ub.onlinetours.utils.extension;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SnackBarExtensionsKt$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int $r8$classId;
    public final Function0 f$0;

    public SnackBarExtensionsKt$$ExternalSyntheticLambda1(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // disable the button before running the action so it can't be pressed twice
                view.setEnabled(false);
                view.setClickable(false);
                view.setAlpha(0.5f);
                // Nothing here re-enables the view, so after one click it stays dimmed and
                // inactive unless other code restores it.
                this.f$0.invoke();
                return;
            // Ids 1 through 10 and the default all do the same thing, so which of these branches
            // runs does not change the result.
            case 1:
                this.f$0.invoke();
                return;
            case 2:
                this.f$0.invoke();
                return;
            case 3:
                this.f$0.invoke();
                return;
            case 4:
                this.f$0.invoke();
                return;
            case 5:
                this.f$0.invoke();
                return;
            case 6:
                this.f$0.invoke();
                return;
            case 7:
                this.f$0.invoke();
                return;
            case 8:
                this.f$0.invoke();
                return;
            case 9:
                this.f$0.invoke();
                return;
            case 10:
                this.f$0.invoke();
                return;
            default:
                this.f$0.invoke();
                return;
        }
    }
}
