/*
 * An attachment result holding a uri and its attachment id.
 */
package reviews

import android.net.Uri

data class AttachmentData(
    val uri: Uri,
    val attachmentId: String,
) : AttachmentResult() {
    override fun toString(): String = "Data(uri=$uri, attachmentId=$attachmentId)"
}
