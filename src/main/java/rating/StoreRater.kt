/*
 * Sends the user to this app's store page through the store app's market link, and falls back to
 * the web page when no activity can handle that link.
 */
package rating

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager

import com.ub.utils.LogUtils

class StoreRater constructor(context: Context) :
    RedirectStoreManager {
    val context: Context

    init {
        this.context = context
    }

    override fun openPlayStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.packageName)
        )
        intent.setPackage("com.android.vending")
        // The context may not be an Activity, and starting an activity from such a context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) { //Verifies if the Google Play is available
            context.startActivity(intent)
        } else {
            // Only this fallback is guarded, so a failure here is logged and the user stays where
            // they were.
            try {
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(goToMarket)
            } catch (e: Exception) {
                LogUtils.e("error", e.message, e)
            }
        }
    }

}
