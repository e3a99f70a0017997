/*
 * Decodes the image behind a content Uri and encodes it as JPEG, first at quality 80, then at
 * lower quality until the bytes fit within 25 MiB or quality reaches 5.
 */
package image.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream

class CompressImageCoroutine(
    private val context: Context,
    private val uri: Uri
) {

    fun compress(): ByteArray {
        // If BitmapFactory returns null, this throws IllegalStateException with "decode failed".
        val bitmap = checkNotNull(
            BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri))
        ) { "decode failed" }

        val stream = ByteArrayOutputStream()

        var quality = 80
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)

        var bytes = stream.toByteArray()
        if (bytes.size <= MAX_AVATAR_SIZE) return bytes

        // Lower the JPEG quality in steps of 5 until the result fits the size limit
        while (bytes.size > MAX_AVATAR_SIZE && quality > 5) {
            quality -= 5

            // A new stream for each try, so the bytes come only from the latest encoding.
            val outputStream = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

            bytes = outputStream.toByteArray()
        }

        return bytes
    }

    private companion object {
        /**
         * 25 MiB, which is 26,214,400 bytes.
         */
        private const val MAX_AVATAR_SIZE = 25 * 1024 * 1024
    }
}
