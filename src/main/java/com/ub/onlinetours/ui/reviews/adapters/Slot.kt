/*
 * A gallery slot is either a loaded attachment or a loading placeholder.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.net.Uri

sealed class Slot {

    data class Data(val uri: Uri, val attachmentId: String) : Slot()

    data object Loading : Slot()

}
