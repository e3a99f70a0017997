package redirect

import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager
import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The in-app review: Play's review flow where the Play Store can run it, else the app's store page.
 */
class RedirectStoreHolder(val redirectStoreManager: RedirectStoreManager) : ReviewManager {
    override fun launchReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                redirectStoreManager.openPlayStore()
            }
        }
    }
}
