/*
 * Builds h lazily on first use and puts the file under noBackupFilesDir when a name is given,
 * useNoBackup is set and the SDK is Lollipop or later. close acts only if h was created.
 */
package app.sqlite

import android.content.Context
import android.os.Build
import java.io.File
import app.sqlite.h

class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    val callback: Ra.e_2,
    val useNoBackup: Boolean
) : s0.c_2 {
    val lazyDelegate: Lazy<h> = lazy {
        if (name == null || !useNoBackup || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            h(context, name, callback).also {
                // readOnly is declared below, but the lazy body runs after construction, so it
                // already holds false here.
                it.c = readOnly
            }
        } else {
            val noBackupFile = File(context.noBackupFilesDir, name)
            h(context, noBackupFile.absolutePath, callback)
        }
    }
    val readOnly = false
    var closed = false

    fun getWritableDatabase(): s0.a_2 {
        return lazyDelegate.value.a(true)
    }

    override fun close() {
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.close()
        }
    }
}
