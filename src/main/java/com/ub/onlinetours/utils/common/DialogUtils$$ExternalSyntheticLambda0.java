/*
 * One click listener class stands for several dialog button handlers, selected by the $r8$classId
 * given at construction. Each case dismisses the AlertDialog in f$1 and invokes the onClick of the
 * DialogButtonParams in f$0; the cases differ in which comes first and in whether a null f$0 is
 * tolerated.
 */
package com.ub.onlinetours.utils.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtils$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int $r8$classId;
    public final AlertDialog f$1;
    public final DialogButtonParams f$0;

    public DialogUtils$$ExternalSyntheticLambda0(AlertDialog alertDialog, DialogButtonParams dialogButtonParams, int i) {
        this.$r8$classId = i;
        this.f$1 = alertDialog;
        this.f$0 = dialogButtonParams;
    }

    /**
     * Takes the same three values in the other argument order and fills the same fields, so either
     * constructor gives the same behavior for a given id.
     */
    public DialogUtils$$ExternalSyntheticLambda0(DialogButtonParams dialogButtonParams, AlertDialog alertDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = dialogButtonParams;
        this.f$1 = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            // Runs the action while the dialog is still showing, then closes it; a null f$0 only
            // closes the dialog.
            case 0: {
                DialogButtonParams dialogButtonParams = this.f$0;
                if (dialogButtonParams != null) {
                    dialogButtonParams.onClick.invoke();
                }
                this.f$1.dismiss();
                return;
            }
            // Closes first, then runs the action; f$0 must be non-null here, since it is
            // dereferenced unchecked.
            case 1:
                this.f$1.dismiss();
                this.f$0.onClick.invoke();
                return;
            // Same order as case 1, but a null f$0 only closes the dialog.
            case 2: {
                this.f$1.dismiss();
                DialogButtonParams dialogButtonParams = this.f$0;
                if (dialogButtonParams != null) {
                    dialogButtonParams.onClick.invoke();
                }
                return;
            }
            // Case 3 and every unlisted id run the action first and then close, with no null check
            // on f$0.
            case 3:
                this.f$0.onClick.invoke();
                this.f$1.dismiss();
                return;
            default:
                this.f$0.onClick.invoke();
                this.f$1.dismiss();
                return;
        }
    }
}
