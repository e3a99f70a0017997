/*
 * Runnable for deferred InputText work. The index is fixed at construction, and each run performs
 * the same single task on the stored text.
 */
package app.ui.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ub.onlinetours.views.inputs.InputText;

/** Runs one of the {@link InputText} tasks, chosen by index: showing the soft keyboard or one of two updates. */
public final class InputTextTask implements Runnable {

    public final int index;
    public final InputText text;

    public InputTextTask(InputText text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (index) {
            // Index 0 requests the soft keyboard for the text's inner input view rather than the
            // wrapper itself.
            case 0: {
                int flag = InputText.FLAG_NONE;
                Object systemService = text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The instanceof test yields null when the service is missing or of another type,
                // and in that case the keyboard request is skipped without error.
                InputMethodManager imService = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (imService != null) {
                    // SHOW_IMPLICIT marks the request as not coming from an explicit user action.
                    imService.showSoftInput(text.getInput(), InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            case 1:
                InputText.refreshPrefix(text);
                break;
            // Every index other than 0 and 1, negatives included, ends up applying the left icon
            // padding.
            default:
                InputText.applyLeftIconPadding(text);
                break;
        }
    }
}
