package downloads

/**
 * Downloads a document (a loyalty-programme file, an order voucher) to the device's Downloads
 * through the system download manager.
 */
interface DownloaderManager : com.ub.onlinetours.di.manager.download.DownloaderManager {
    /** Does nothing without a URL. */
    fun downloadFile(fileUrl: String?, fileName: String)
}
