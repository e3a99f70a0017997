/*
 * Click handler that pairs a DialogButtonParams action with an AlertDialog. The two constructors
 * differ only in argument order and fill the same three final fields.
 */
package app.listeners;

import android.view.View;

/* Runs the button action and dismisses the dialog; kind decides order and null handling. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * This field may be null only for kind 2 and for kinds outside 0–3. The other kinds
     * dereference it without a check.
     */
    public final DialogButtonParams listener;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogClickListener(DialogButtonParams dialogButtonParams, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.listener = dialogButtonParams;
        this.dialog = dialog;
    }

    public DialogClickListener(androidx.appcompat.app.AlertDialog dialog, DialogButtonParams dialogButtonParams, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = dialogButtonParams;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 invoke the action before dismissing, so an exception from invoke leaves
        // the dialog open. Kind 3 and unknown kinds dismiss first. Any value other than 0–3, such
        // as 7, behaves like a null-tolerant dismiss-then-invoke.
        switch (kind) {
            case 0:
                {
                    this.listener.getOnClick().invoke();
                    this.dialog.dismiss();
                    return;
                }
            case 1:
                {
                    this.listener.getOnClick().invoke();
                    this.dialog.dismiss();
                    return;
                }
            case 2:
                {
                    DialogButtonParams params = this.listener;
                    if (params != null) {
                        params.getOnClick().invoke();
                    }
                    this.dialog.dismiss();
                    return;
                }
            case 3:
                {
                    this.dialog.dismiss();
                    this.listener.getOnClick().invoke();
                    return;
                }
            default:
                {
                    this.dialog.dismiss();
                    DialogButtonParams params = this.listener;
                    if (params != null) {
                        params.getOnClick().invoke();
                    }
                    return;
                }
        }
    }
}
