/*
 * Callback for a unit of work that receives either its result or a cancellation notice.
 */
package app.widgets;

import androidx.work.t_2;

public interface WorkObserver {
    void onResult(t_2 result);
    void onCancelled();
}
