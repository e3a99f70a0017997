/*
 * Runnable that applies one InputSelect update to the given select. Index 0 adjusts the left icon.
 */
package app.ui.util;

import com.ub.onlinetours.views.inputs.InputSelect;

/** Runs one of the {@link InputSelect} updates, chosen by index. */
public final class InputSelectTask implements Runnable {

    public final int index;
    public final InputSelect select;

    public InputSelectTask(InputSelect select, int index) {
        this.index = index;
        this.select = select;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                InputSelect.adjustLeftIcon(select);
                break;
            // Any index other than 0, negatives included, applies the prefix.
            default:
                InputSelect.applyPrefix(select);
                break;
        }
    }
}
