package redirect

import android.app.Activity

/** The in-app review that the bonus-miles screen asks for (miles are credited for it). */
interface ReviewManager : com.ub.onlinetours.di.manager.review.ReviewManager {
    fun launchReview(activity: Activity)
}
