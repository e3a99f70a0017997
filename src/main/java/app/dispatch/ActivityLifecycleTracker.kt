/*
 * Writes the shared OnlineToursApp.currentActivity field from lifecycle events: create, start and
 * resume each overwrite it with the new activity, and destroy may clear it. Pause, stop and
 * state-save events leave it untouched.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ub.onlinetours.OnlineToursApp
import java.lang.ref.WeakReference

// Keeps a weak reference to the activity that was created, started or resumed last
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        OnlineToursApp.currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        OnlineToursApp.currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        OnlineToursApp.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only when it still points at the destroyed activity, so if B resumed
        // before A is destroyed, the field keeps B.
        if (OnlineToursApp.currentActivity?.get() == activity) {
            OnlineToursApp.currentActivity = null
        }
    }

    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
