/*
 * Holds the duration and pause state of one snackbar, referencing its content only weakly so the
 * record never keeps the content alive.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference contentRef;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, AppBarOffsetListener content) {
        this.contentRef = new WeakReference<>(content);
        this.duration = duration;
    }
}
