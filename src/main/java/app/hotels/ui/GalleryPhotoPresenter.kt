/*
 * Carries the header, footer, button, divider and text views of a picture-viewer gallery, together
 * with its dismiss callbacks, shared viewer references and context, as a HotelGalleryContract.
 * MultiClickListener's kind 1 branch casts the contract back to this class and reads
 * onDismissAction, dismissListener, viewerRef, pictureViewerRef and context to close the viewer
 * and find the hosting activity.
 */
package app.hotels.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.pictureviewer.PictureViewer
import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryContract
import com.ub.onlinetours.ui.hotelgallery.presenters.CalreRioSubscription
import com.ub.onlinetours.views.buttons.OLTButton
import kotlin.jvm.internal.Ref

class GalleryPhotoPresenter(
    val params: PictureViewerParams,
    val header: View,
    val footer: View,
    val actionButton: OLTButton,
    val topDivider: View,
    val bottomDivider: View,
    val titleView: TextView,
    val subtitleView: TextView,
    val dialogRef: Ref.ObjectRef<*>,
    val onDismissAction: () -> Unit,
    val dismissListener: Cancellable,
    val viewerRef: Ref.ObjectRef<CalreRioSubscription?>,
    val pictureViewerRef: Ref.ObjectRef<PictureViewer?>,
    val context: Context
) : HotelGalleryContract
