/*
 * A picked photo with its uri, whose item id is its index.
 */
package reviews

import android.net.Uri

data class PhotoItem(val index: Int, val uri: Uri) : AddReviewPhotoItem() {
    override fun getItemId(): Int {
        return index
    }

    override fun toString(): String = "Photo(index=$index, uri=$uri)"
}
