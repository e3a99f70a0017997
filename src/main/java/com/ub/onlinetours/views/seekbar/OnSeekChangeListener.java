/*
 * Callback with one method taking a WorkManager Logger.LogcatLogger and one taking none.
 */
package com.ub.onlinetours.views.seekbar;

import androidx.work.Logger;

public interface OnSeekChangeListener {
    void onSeeking(Logger.LogcatLogger logcatLogger);

    void onStopTrackingTouch();
}
