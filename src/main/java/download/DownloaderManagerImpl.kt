package download

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import app.prefs.PreferenceService
import downloads.DownloaderManager

/**
 * Downloads a document that a banner, a hotel page or an order links to through the system download
 * manager, which shows its progress and the finished file in a notification.
 */
class DownloaderManagerImpl(
    private val context: Context,
    private val preferenceService: PreferenceService,
) : DownloaderManager {

    private var completeReceiver: BroadcastReceiver? = null

    fun download(updatedAt: String?, url: String, title: String?): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title ?: Uri.parse(url).lastPathSegment)
            .setDescription(updatedAt)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /**
     * An order's document (its update time tells versions apart); once the download completes, the
     * file opens in the app that views it. One document is followed at a time.
     */
    fun startDownload(updatedAt: Int, url: String, title: String?) {
        val id = download(updatedAt.toString(), url, title)
        unregister()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != id) return
                unregister()
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val file = manager.getUriForDownloadedFile(id) ?: return
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, file)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                } catch (e: ActivityNotFoundException) {
                    // Nothing on the device opens this file; it stays in the downloads.
                }
            }
        }
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
        )
        completeReceiver = receiver
    }

    /** Stops following the document being downloaded; the download itself goes on. */
    fun unregister() {
        completeReceiver?.let { context.unregisterReceiver(it) }
        completeReceiver = null
    }

    fun release() = unregister()

    override fun downloadFile(updatedAt: Int, url: String, title: String) = startDownload(updatedAt, url, title)

    override fun downloadFile(fileUrl: String?, fileName: String) {
        fileUrl ?: return
        download(null, fileUrl, fileName)
    }
}
