package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.prefs.PreferenceService
import com.ub.onlinetours.di.manager.download.DownloaderManager

/**
 * Downloads a document that a banner or a hotel page links to through the system download manager, which
 * shows its progress and the finished file in a notification.
 */
class DownloaderManagerImpl(
    private val context: Context,
    private val preferenceService: PreferenceService,
) : DownloaderManager {

    fun download(updatedAt: String?, url: String, title: String?) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title ?: Uri.parse(url).lastPathSegment)
            .setDescription(updatedAt)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
